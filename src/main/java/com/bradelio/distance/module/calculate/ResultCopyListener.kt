/*
 * On long press, copies the shown result to the clipboard when it is non-empty and the
 * LONG_CLICK_TO_COPY_VALUE preference, true by default, is on; only then is the event reported as
 * consumed.
 */
package com.bradelio.distance.module.calculate

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.preference.PreferenceManager
import android.view.View
import android.widget.Toast
import com.bradelio.distance.R

class ResultCopyListener(val fragment: CalculateFragment) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        // Returning false leaves the long press unconsumed, so the view's default long-click
        // handling can still run.
        if (fragment.binding.resultDisplay.text.toString() == "") //No need to copy
            return false

        val prefs =
            PreferenceManager.getDefaultSharedPreferences(fragment.requireContext())
        val longClickToCopy =
            prefs.getBoolean("sampledev.opencalculator.LONG_CLICK_TO_COPY_VALUE", true)

        if (longClickToCopy) {
            val clipboard = fragment.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip label is the resource id written as text
            val clip = ClipData.newPlainText(
                "2131689619",
                fragment.binding.resultDisplay.text
            )
            clipboard.setPrimaryClip(clip)

            // Android 13 (API 33) and later show their own confirmation for clipboard copies, so
            // the toast appears only on API 32 and below.
            if (Build.VERSION.SDK_INT <= 32)
                Toast.makeText(fragment.requireContext(), R.string.copied_to_clipboard, Toast.LENGTH_SHORT)
                    .show()

            return true
        }

        return false
    }
}
