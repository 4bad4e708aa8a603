/*
 * Preference shortcuts: a Context reads booleans from util.PreferenceHelper's file, and a Fragment
 * writes any value through PreferenceHelper.put.
 */
package prefs

import android.content.Context
import androidx.fragment.app.Fragment

fun Context.getSpBoolean(key: String, defaultVal: Boolean): Boolean =
    util.PreferenceHelper.getPreferences(this).getBoolean(key, defaultVal)

fun Fragment.putSpValue(key: String, value: Any) = PreferenceHelper.put(this, key, value)
