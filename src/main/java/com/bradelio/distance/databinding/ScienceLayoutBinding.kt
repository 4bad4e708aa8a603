/*
 * Attaches one click listener to every key of the science keypad through the data-binding cycle.
 * Setting the listener or calling invalidateAll marks dirty bits under the object's lock and
 * requests a rebind. executeBindings then takes and clears those bits and hands the current
 * listener to all keys.
 */
package com.bradelio.distance.databinding

import android.view.View
import android.widget.Button
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.bradelio.distance.BR

/**
 * Hand-written binding for layout/science_layout, the science keypad included by fragment_calculate: every
 * key (binding_1..binding_35) gets onclickScienceAll. Bits: 0x1 onclickScienceAll, 0x2 full refresh.
 */
class ScienceLayoutBinding private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : ViewDataBinding(bindingComponent, root, 0) {

    /**
     * mapBindings collects 36 views from the layout. The private constructor reads slot 0 and
     * slots 1..35 of that array.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, null, null))

    /** The deg/rad key (scientificButton). */
    val degreeButton: Button = bindings[1] as Button
    val sineButton: Button = bindings[2] as Button
    val cosineButton: Button = bindings[3] as Button
    val tangentButton: Button = bindings[4] as Button
    /**
     * Slots 1..35 are 35 views, and the four named buttons above are among them, so they get the
     * listener too.
     */
    private val keys = bindings.drop(1).map { it as View }
    private var onclickScienceAll: View.OnClickListener? = null
    /**
     * Read and cleared under the same lock in executeBindings, so a bit set after that snapshot is
     * kept for the next pass.
     */
    private var dirty = 0L

    init {
        (bindings[0] as View).tag = null
        keys.forEach { it.tag = null }
        setRootTag(root)
        // Sets the full-refresh bit so the first executeBindings attaches the listener, null until
        // one is set, to every key.
        invalidateAll()
    }

    fun setOnclickScienceAll(onclickScienceAll: View.OnClickListener?) {
        this.onclickScienceAll = onclickScienceAll
        synchronized(this) { dirty = dirty or 0x1L }
        notifyPropertyChanged(BR.onclickScienceAll)
        requestRebind()
    }

    override fun invalidateAll() {
        // Assigns rather than ORs, so a pending 0x1 is dropped; 0x2 leads to the same work in
        // executeBindings.
        synchronized(this) { dirty = 0x2L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirty != 0L }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Any other variable id is declined with false, which tells the caller it is not part of
        // this layout.
        if (variableId != BR.onclickScienceAll) return false
        setOnclickScienceAll(variable as View.OnClickListener?)
        return true
    }

    /**
     * Nothing observable is bound, so no field change ever asks for a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        val flags = synchronized(this) { val f = dirty; dirty = 0L; f }
        // Either bit causes the same work: the current listener, possibly null, is set on all 35
        // keys.
        if (flags and 0x3L != 0L) keys.forEach { it.setOnClickListener(onclickScienceAll) }
    }
}
