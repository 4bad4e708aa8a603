/*
 * Holds two LiveData switches for the angle page, auto-measure and angle lock, and both start
 * false.
 */
package com.bradelio.distance.module.home.ruler.angle

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bradelio.distance.module.base.MYBaseViewModel

class AngleViewModel(app: Application) : MYBaseViewModel(app) {
    /**
     * 自动测量
     */
    val isAutoMeasure=MutableLiveData(false)

    /**
     * 是否锁定角度
     */
    val isLocked=MutableLiveData(false)
}
