/*
 * Home screen view model; adds nothing to the base view model.
 */
package com.bradelio.distance.module.home

import android.app.Application
import com.bradelio.distance.module.base.MYBaseViewModel

class HomeViewModel(app: Application) : MYBaseViewModel(app) {

}
