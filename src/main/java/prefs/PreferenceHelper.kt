package prefs

import android.content.Context
import androidx.fragment.app.Fragment

/** Reads and writes values in the app's preferences file ([util.PreferenceHelper]). */
object PreferenceHelper {
    fun getInt(context: Context, key: String, defaultVal: Int): Int =
        util.PreferenceHelper.getPreferences(context).getInt(key, defaultVal)

    /** Stores an Int or Boolean. */
    fun put(fragment: Fragment, key: String, value: Any) {
        val editor = util.PreferenceHelper.getPreferences(fragment.requireContext()).edit()
        when (value) {
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
        }
        editor.apply()
    }
}
