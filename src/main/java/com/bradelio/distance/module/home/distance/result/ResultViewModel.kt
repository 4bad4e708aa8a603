/*
 * Reads distance, height and down_angle from the bundle once, when the view model is constructed.
 * Bundle.getInt returns 0 for any key that is missing.
 */
package com.bradelio.distance.module.home.distance.result

import android.app.Application
import android.os.Bundle
import com.bradelio.distance.module.base.MYBaseViewModel

class ResultViewModel(
    app: Application,
    bundle: Bundle
): MYBaseViewModel(app) {

    val distance = bundle.getInt("distance")
    val height = bundle.getInt("height")
    val downAngle = bundle.getInt("down_angle")
}
