/*
 * Mine screen view model that adds nothing to the shared base.
 */
package com.bradelio.distance.module.mine

import android.app.Application

import com.ahzy.common.module.mine.AhzyMineViewModel

class MineViewModel(
    app: Application
) : AhzyMineViewModel(app) {


}
