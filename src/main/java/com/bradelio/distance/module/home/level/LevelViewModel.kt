/*
 * Holds pitch and roll in whole degrees as observable values, both zero until LevelFragment writes
 * sensor readings.
 */
package com.bradelio.distance.module.home.level

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bradelio.distance.module.base.MYBaseViewModel

class LevelViewModel(app: Application) : MYBaseViewModel(app) {
    val pitch = MutableLiveData(0)
    val roll = MutableLiveData(0)

}
