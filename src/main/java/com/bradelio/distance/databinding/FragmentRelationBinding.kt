/*
 * Binds the relation calculator layout. All fourteen keys send their clicks to one page handler,
 * and two rows show or hide according to two LiveData values on the view model. Setting page or
 * viewModel, or a change in either LiveData, ORs a bit into dirty and asks for a rebind.
 * executeBindings later takes and clears all bits at once and refreshes only the parts whose mask
 * meets them. The init block must end with invalidateAll so that the first pass binds everything.
 */
package com.bradelio.distance.databinding

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import binding.ViewAnimator
import com.bradelio.distance.BR
import com.bradelio.distance.R
import com.bradelio.distance.module.home.relation.RelationFragment
import com.bradelio.distance.module.home.relation.RelationViewModel

/**
 * Hand-written binding for layout/fragment_relation: every key calls page.onButtonClick, the hint row follows
 * viewModel.inputVisible and the result row viewModel.resultVisible. Bits: 0x1 inputVisible, 0x2 resultVisible,
 * 0x4 page, 0x8 viewModel, 0x10 full refresh.
 */
class FragmentRelationBinding private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : ViewDataBinding(bindingComponent, root, 2) {

    /**
     * Maps the inflated tree into 19 slots. Slot 0 is the root, slots 1 to 16 are found by binding
     * tag, and slots 17 and 18 are found through the ids in sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds))

    private val inputRow = bindings[1] as View
    private val resultRow = bindings[2] as View
    val btnHusband = bindings[3] as Button
    val btnWife = bindings[4] as Button
    val btnDad = bindings[5] as Button
    val btnMom = bindings[6] as Button
    val btnBroB = bindings[7] as Button
    val btnBroS = bindings[8] as Button
    val btnSisB = bindings[9] as Button
    val btnSisS = bindings[10] as Button
    val btnSon = bindings[11] as Button
    val btnDaughter = bindings[12] as Button
    val btnQuery = bindings[13] as Button
    val btnResult = bindings[14] as Button
    val btnClear = bindings[15] as Button
    private val btnDel = bindings[16] as Button
    val tvInput = bindings[17] as TextView
    val tvResult = bindings[18] as TextView
    /**
     * Every key gets the same listener, and page.onButtonClick receives the clicked view, so the
     * page tells the keys apart by that view alone.
     */
    private val keys = listOf(
        btnHusband, btnWife, btnDad, btnMom, btnBroB, btnBroS, btnSisB, btnSisS, btnSon, btnDaughter,
        btnQuery, btnResult, btnClear, btnDel
    )
    /**
     * Guarded by this object's lock in every read and write.
     */
    private var dirty = 0L

    var page: RelationFragment? = null
        set(value) {
            field = value
            mark(0x4L, BR.page)
        }

    var viewModel: RelationViewModel? = null
        set(value) {
            field = value
            mark(0x8L, BR.viewModel)
        }

    /**
     * Clears the binding tags on the root, both rows and every key, then marks the root as bound
     * and queues the first full pass.
     */
    init {
        (bindings[0] as View).tag = null
        inputRow.tag = null
        resultRow.tag = null
        keys.forEach { it.tag = null }
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Shared by both setters. The bit is set under the same lock executeBindings uses for its
     * snapshot, so a bit set while a pass runs survives into the next pass.
     */
    private fun mark(flag: Long, id: Int) {
        synchronized(this) { dirty = dirty or flag }
        notifyPropertyChanged(id)
        requestRebind()
    }

    override fun invalidateAll() {
        // Assigns rather than ORs, because 0x10 alone meets every mask in executeBindings (0x14,
        // 0x19 and 0x1A), so all three parts rebind.
        synchronized(this) { dirty = 0x10L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirty != 0L }

    /**
     * Returns false for any id other than page and viewModel, and a value of the wrong type fails
     * the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.page -> page = variable as RelationFragment?
            BR.viewModel -> viewModel = variable as RelationViewModel?
            else -> return false
        }
        return true
    }

    /**
     * Called when a LiveData registered in executeBindings changes: local field 0 maps to bit 0x1
     * and local field 1 to bit 0x2. Returning true lets the base class schedule a rebind, which
     * then refreshes only the matching row.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        val flag = when (localFieldId) {
            0 -> 0x1L
            1 -> 0x2L
            else -> return false
        }
        synchronized(this) { dirty = dirty or flag }
        return true
    }

    override fun executeBindings() {
        // Snapshot and clear under one lock, so that bits set during this pass are kept for the
        // next one.
        val flags = synchronized(this) { val f = dirty; dirty = 0L; f }
        // 0x14 is the page bit 0x4 plus the refresh bit 0x10. A viewModel change alone (0x8)
        // leaves the click listeners untouched.
        if (flags and 0x14L != 0L) {
            val page = page
            // A null page gives every key a null listener.
            val listener = if (page == null) null else View.OnClickListener { page.onButtonClick(it) }
            keys.forEach { ViewAnimator.setClickListener(it, listener) }
        }
        // 0x19 is inputVisible 0x1, viewModel 0x8 and refresh 0x10. For example, a resultVisible
        // change (0x2) skips this block.
        if (flags and 0x19L != 0L) {
            val inputVisible = viewModel?.inputVisible
            // Ties local field 0 to this LiveData so that its changes come back through
            // onFieldChange. Observation needs a lifecycle owner set on the binding.
            updateLiveDataRegistration(0, inputVisible)
            // The row is visible only when the value is exactly true; a null view model, LiveData
            // or value hides it.
            ViewAnimator.setVisible(inputRow, inputVisible?.value == true)
        }
        // Works like the block above, but for local field 1 and resultRow, with mask 0x1A made of
        // 0x2, 0x8 and 0x10.
        if (flags and 0x1AL != 0L) {
            val resultVisible = viewModel?.resultVisible
            updateLiveDataRegistration(1, resultVisible)
            ViewAnimator.setVisible(resultRow, resultVisible?.value == true)
        }
    }

    companion object {
        /**
         * These views are placed by id rather than by binding tag, at the slot indices that
         * tvInput and tvResult read.
         */
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.tv_input, 17)
            put(R.id.tv_result, 18)
        }

        /**
         * Inflates fragment_relation through DataBindingUtil, typed as this binding; attach
         * decides whether the root joins parent.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): FragmentRelationBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_relation, parent, attach)
    }
}
