package util

import android.content.Context
import android.content.SharedPreferences

/** The app's one preferences file; every preferences helper reads and writes it. */
object PreferenceHelper {
    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
}
