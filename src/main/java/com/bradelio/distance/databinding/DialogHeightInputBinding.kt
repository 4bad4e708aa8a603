/*
 * Binding for the height input dialog. It exposes the height ruler and the sure button, found by
 * their view ids, and takes no variables, so every binding method is a no-op.
 */
package com.bradelio.distance.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.bradelio.distance.R
import com.bradelio.distance.widget.RulerView

/**
 * Hand-written binding for layout/dialog_height_input: the height ruler and the sure button, both
 * looked up by id; the layout binds no expressions.
 */
class DialogHeightInputBinding private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : ViewDataBinding(bindingComponent, root, 0) {

    /**
     * Three slots: the root at 0, with ruler_height and tv_sure at 1 and 2 through sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds))

    val rulerHeight = bindings[1] as RulerView
    val tvSure = bindings[2] as TextView

    init {
        (bindings[0] as View).tag = null
        setRootTag(root)
    }

    override fun invalidateAll() {}

    override fun hasPendingBindings() = false

    override fun setVariable(variableId: Int, variable: Any?) = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun executeBindings() {}

    companion object {
        private val sViewsWithIds = SparseIntArray().apply {
            // These slot numbers must match the indexes that rulerHeight and tvSure read.
            put(R.id.ruler_height, 1)
            put(R.id.tv_sure, 2)
        }
    }
}
