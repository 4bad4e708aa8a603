/*
 * Binding for activity_main that exposes the tab host. It stores the page and view model it is
 * given but binds no expressions, so no binding work is ever pending.
 */
package com.bradelio.distance.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.ahzy.base.widget.tab.StableFragmentTabHost
import com.bradelio.distance.BR
import com.bradelio.distance.R
import com.bradelio.distance.module.main.MainActivity
import com.bradelio.distance.module.main.MainViewModel

/**
 * Binding for R.layout.activity_main, whose root is the tab host. The page and view model are stored only.
 */
class ActivityMainBinding private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : ViewDataBinding(bindingComponent, root, 0) {

    /**
     * One slot is mapped: slot 0, the root, which is the tab host.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null))

    val tabhost: StableFragmentTabHost = bindings[0] as StableFragmentTabHost
    var viewModel: MainViewModel? = null
    var page: MainActivity? = null

    init {
        // Clears the "layout/activity_main_0" tag that DataBinderMapperImpl checked, before
        // setRootTag links the root to this binding.
        tabhost.tag = null
        setRootTag(root)
    }

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    /**
     * Accepts only viewModel and page; any other id returns false so the caller knows the variable
     * was not taken.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> viewModel = variable as MainViewModel?
            BR.page -> page = variable as MainActivity?
            else -> return false
        }
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {}
}
