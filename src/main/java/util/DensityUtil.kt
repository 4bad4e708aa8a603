package util

import android.content.Context

/** Same conversion as [DisplayUtil.dpInt]. */
object DensityUtil {
    fun dpToPx(context: Context, dp: Int): Int = DisplayUtil.dpInt(context, dp)
}
