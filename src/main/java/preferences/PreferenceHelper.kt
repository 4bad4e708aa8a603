/*
 * Reads flags through the getSpBoolean extension. Writes go through prefs.PreferenceHelper.put,
 * whose requireContext throws unless the fragment is attached.
 */
package preferences

import android.content.Context
import androidx.fragment.app.Fragment
import prefs.getSpBoolean

/** Boolean flags in the app's preferences file. */
object PreferenceHelper {
    fun getBoolean(context: Context, key: String, defaultVal: Boolean): Boolean = context.getSpBoolean(key, defaultVal)

    fun setBoolean(fragment: Fragment, key: String, value: Boolean) = prefs.PreferenceHelper.put(fragment, key, value)
}
