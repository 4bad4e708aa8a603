package util

import android.content.Context
import android.util.TypedValue

/** Converts dp and sp sizes to pixels for the screen of [Context]. */
object DisplayUtil {
    fun dpInt(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    fun spFloat(context: Context, sp: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), context.resources.displayMetrics)
}
