/*
 * A no-argument callable that shows a toast on the given fragment saying the permission was
 * refused.
 */
package com.bradelio.distance.module.home.ruler

import util.showToast

class RulerPermissionDeniedAction(private val fragment: RulerMeasureFragment) : () -> Unit {
    override fun invoke() {
        fragment.showToast("未获得权限,无法使用该功能")
    }
}
