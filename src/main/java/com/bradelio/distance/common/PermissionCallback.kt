package com.bradelio.distance.common

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bradelio.distance.R
import permission.PermissionRequest

/** Granted: recording starts. Refused: nothing records and the page says why. */
class PermissionCallback(private val starter: RecorderStarter, private val fragment: Fragment) :
    PermissionRequest.Callback {
    override fun onGranted() {
        starter()
    }

    override fun onDenied() {
        fragment.view?.findViewById<TextView>(R.id.decibel_hint)?.setText(R.string.sensors_decibel_denied)
    }
}
