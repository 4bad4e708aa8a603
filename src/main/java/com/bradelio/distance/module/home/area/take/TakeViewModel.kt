/*
 * Empty view model for the take screen, adding nothing to its base class.
 */
package com.bradelio.distance.module.home.area.take

import android.app.Application

import com.bradelio.distance.module.base.MYBaseViewModel

class TakeViewModel(app: Application) : MYBaseViewModel(app) {
}
