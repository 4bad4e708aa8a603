// Stand-in for the maker's base view model (com.ahzy.base): an AndroidViewModel that receives its page's arguments.
package com.ahzy.base.arch

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel

open class BaseViewModel(app: Application) : AndroidViewModel(app) {
    /** Called by the page with its arguments before its views are created. */
    open fun handleArguments(savedInstanceState: Bundle?) {}
}
