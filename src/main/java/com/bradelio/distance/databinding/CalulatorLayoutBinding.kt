/*
 * Wires one shared click listener to all 20 keys of the plain keypad. Setting the listener marks
 * bit 0x1 and requests a rebind; invalidateAll marks bit 0x2. executeBindings then takes and
 * clears the bits under the same lock and reattaches the listener to every key.
 */
package com.bradelio.distance.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.bradelio.distance.BR

/**
 * Hand-written binding for layout/calulator_layout, the plain keypad included by fragment_calculate: every
 * key (binding_1..binding_20) gets onclickAll. Bits: 0x1 onclickAll, 0x2 full refresh.
 */
class CalulatorLayoutBinding private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : ViewDataBinding(bindingComponent, root, 0) {

    /**
     * 21 slots: the root at 0 and the keys at 1 to 20.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, null))

    /**
     * Skips the root, so keys holds exactly the 20 key views.
     */
    private val keys = bindings.drop(1).map { it as View }
    private var onclickAll: View.OnClickListener? = null
    private var dirty = 0L

    init {
        (bindings[0] as View).tag = null
        keys.forEach { it.tag = null }
        setRootTag(root)
        // Forces a first pass, which attaches the listener, null until one is set, to every key.
        invalidateAll()
    }

    fun setOnclickAll(onclickAll: View.OnClickListener?) {
        this.onclickAll = onclickAll
        // The bit is set under the lock that executeBindings uses to read and clear dirty, so a
        // change made during a pass is kept for the next pass.
        synchronized(this) { dirty = dirty or 0x1L }
        notifyPropertyChanged(BR.onclickAll)
        requestRebind()
    }

    override fun invalidateAll() {
        // Replaces any pending bits instead of adding to them; 0x2 alone is enough to rebind all
        // keys.
        synchronized(this) { dirty = 0x2L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirty != 0L }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != BR.onclickAll) return false
        setOnclickAll(variable as View.OnClickListener?)
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        val flags = synchronized(this) { val f = dirty; dirty = 0L; f }
        // Either bit rebinds all keys; a null listener clears their click handlers.
        if (flags and 0x3L != 0L) keys.forEach { it.setOnClickListener(onclickAll) }
    }
}
