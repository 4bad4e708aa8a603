/*
 * Holds the height, seeded from the "height" preference with 0 when it is unset, and the latest
 * downAngle written by the sensor callback.
 */
package com.bradelio.distance.module.home.distance

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bradelio.distance.module.base.MYBaseViewModel
import prefs.PreferenceHelper

class DistanceViewModel(
    app: Application
): MYBaseViewModel(app) {

    val height = MutableLiveData<Int>(PreferenceHelper.getInt(app , defaultVal = 0 , key = "height"))

    var downAngle = 0
}
