/*
 * Adds no state or behaviour beyond what MYBaseViewModel gives it.
 */
package com.bradelio.distance.module.home.ruler

import android.app.Application
import com.bradelio.distance.module.base.MYBaseViewModel

class RulerMeasureViewModel(app: Application) : MYBaseViewModel(app) {
}
