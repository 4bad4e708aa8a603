/*
 * A view model for the reference page whose body is empty, so it has only what MYBaseViewModel
 * provides.
 */
package com.bradelio.distance.module.home.decibelmeter

import android.app.Application
import com.bradelio.distance.module.base.MYBaseViewModel

class StandardViewModel(app: Application) : MYBaseViewModel(app)
