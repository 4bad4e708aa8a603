/*
 * Keeps the meter's state: a list of integer samples and LiveData for the current, maximum and
 * minimum decibel values, each starting at 0.
 */
package com.bradelio.distance.module.home.decibelmeter

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bradelio.distance.module.base.MYBaseViewModel

class DecibelMeterViewModel(app: Application) : MYBaseViewModel(app) {
    val samples = arrayListOf<Int>()
    val decibel = MutableLiveData<Int>(0)
    val maxDecibel = MutableLiveData<Int>(0)
    val minDecibel = MutableLiveData<Int>(0)
}
