/*
 * Holds goMainFlag, which the VIP fragment checks before opening the main screen.
 */
package com.bradelio.distance.module.vip

import android.app.Application
import android.os.Bundle

import com.ahzy.common.module.mine.vip.AhzyVipViewModel

class VipViewModel(app: Application) : AhzyVipViewModel(app) {
    var goMainFlag: Boolean? = false

    override fun handleArguments(savedInstanceState: Bundle?) {
        // A null bundle gives null, and a missing key gives false.
        goMainFlag = savedInstanceState?.getBoolean("mIsGoMain")
    }
}
