/*
 * Empty view model for the tutorial page's binding; adds no state.
 */
package com.bradelio.distance.module.home.distance.tutorial

import android.app.Application

class TutorialViewModel(
    app: Application
) : com.bradelio.distance.module.base.MYBaseViewModel(app) {

}
