/*
 * Keeps the calculator's three toggles as LiveData: vibration and sound start from the stored
 * booleans under "isv" and "isa", defaulting to true, and shift always starts false. The
 * m-prefixed fields refer to the same LiveData objects, so a write through either name reaches the
 * same observers.
 */
package com.bradelio.distance.module.calculate

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bradelio.distance.module.base.MYBaseViewModel
import preferences.PreferenceHelper

class CalculateViewModel(app: Application) : MYBaseViewModel(app) {

    val vibrationEnabled: MutableLiveData<Boolean> =
        MutableLiveData(PreferenceHelper.getBoolean(app, "isv", true))

    val soundEnabled: MutableLiveData<Boolean> =
        MutableLiveData(PreferenceHelper.getBoolean(app, "isa", true))

    val shiftEnabled: MutableLiveData<Boolean> =
        MutableLiveData(false)

    @JvmField val mIsShowScience = shiftEnabled
    @JvmField val mIsA = soundEnabled
    @JvmField val mIsV = vibrationEnabled
}
