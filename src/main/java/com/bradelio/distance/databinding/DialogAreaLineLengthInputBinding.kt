/*
 * Binding for the line-length input dialog. It exposes the edit text, spinner, cancel and confirm
 * views, found by their view ids, and binds no variables or expressions.
 */
package com.bradelio.distance.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.bradelio.distance.R

/** Hand-written binding for layout/dialog_area_line_length_input: views looked up by id, nothing bound. */
class DialogAreaLineLengthInputBinding private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : ViewDataBinding(bindingComponent, root, 0) {

    /**
     * Five slots: the root at 0, plus the four views that sViewsWithIds places at 1 to 4.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds))

    val editText: EditText = bindings[1] as EditText
    val spinner: Spinner = bindings[2] as Spinner
    val cancel: TextView = bindings[3] as TextView
    val confirm: TextView = bindings[4] as TextView

    init {
        (bindings[0] as View).tag = null
        setRootTag(root)
        // Requests a rebind, but executeBindings has nothing to do.
        invalidateAll()
    }

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    /**
     * Takes no variables, so every id is refused.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {}

    companion object {
        /**
         * Each slot number here must match the index that the field above reads, or the cast for
         * that field fails.
         */
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.edit_text, 1)
            put(R.id.spinner, 2)
            put(R.id.cancel, 3)
            put(R.id.confirm, 4)
        }
    }
}
