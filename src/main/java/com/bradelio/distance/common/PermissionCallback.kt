package com.bradelio.distance.common

import androidx.fragment.app.Fragment
import permission.PermissionRequest
import util.showToast

/** Granted: recording starts. Refused: nothing records and a toast says why. */
class PermissionCallback(private val starter: RecorderStarter, private val fragment: Fragment) :
    PermissionRequest.Callback {
    override fun onGranted() {
        starter()
    }

    override fun onDenied() {
        fragment.showToast("未获得权限,无法使用该功能")
    }
}
