package com.bradelio.distance.module.home.relation

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bradelio.distance.module.base.MYBaseViewModel
import util.PreferenceHelper

/**
 * Input starts visible; resultVisible is never set here, so it holds null until assigned.
 */
class RelationViewModel(app: Application) : MYBaseViewModel(app) {

    val resultVisible = MutableLiveData<Boolean>()
    val inputVisible = MutableLiveData<Boolean>()

    init {
        inputVisible.value = true

        PreferenceHelper.getPreferences(app).getInt("CALC_NUM", 0)
    }
}
