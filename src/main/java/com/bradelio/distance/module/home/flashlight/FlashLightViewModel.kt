/*
 * Holds the torch state that FlashLightFragment reads and flips, starting at false.
 */
package com.bradelio.distance.module.home.flashlight

import android.app.Application
import androidx.lifecycle.MutableLiveData

class FlashLightViewModel(
    app: Application
) : com.bradelio.distance.module.base.MYBaseViewModel(app) {
    val torchOn = MutableLiveData<Boolean>(false)
}
