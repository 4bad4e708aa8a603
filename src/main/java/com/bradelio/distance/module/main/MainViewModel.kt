/*
 * Provides the main screen's view model and adds nothing to MYBaseViewModel.
 */
package com.bradelio.distance.module.main

import android.app.Application
import com.bradelio.distance.module.base.MYBaseViewModel

class MainViewModel(app: Application) : MYBaseViewModel(app) {


}
