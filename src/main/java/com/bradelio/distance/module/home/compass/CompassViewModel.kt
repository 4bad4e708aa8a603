/*
 * Holds the compass text as LiveData, starting at the north label with 0 until a reading arrives.
 */
package com.bradelio.distance.module.home.compass

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bradelio.distance.module.base.MYBaseViewModel

class CompassViewModel(app: Application) : MYBaseViewModel(app) {
    val direction = MutableLiveData<String>("北0")
}
