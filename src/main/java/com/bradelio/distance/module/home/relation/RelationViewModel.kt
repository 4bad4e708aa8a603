/*
 * Holds two LiveData visibility flags for a view; only the input flag starts set, to true.
 */
package com.bradelio.distance.module.home.relation

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bradelio.distance.module.base.MYBaseViewModel

class RelationViewModel(app: Application) : MYBaseViewModel(app) {

    /**
     * Stays null until something sets it.
     */
    val resultVisible = MutableLiveData<Boolean>()
    val inputVisible = MutableLiveData<Boolean>()

    init {
        inputVisible.value = true
    }
}
