/*
 * Binding for the area page. It watches two LiveData of the view model, modeLive and panelVisible,
 * and drives the hint, the edit and done buttons and the panel from them. It also shows the view
 * model's filePath in the photo and sends the buttons' clicks to the page. Setters and LiveData
 * changes set dirty bits, and executeBindings reruns only the groups whose mask shares a bit with
 * them.
 */
package com.bradelio.distance.databinding

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import com.bradelio.distance.BR
import com.bradelio.distance.R
import com.bradelio.distance.module.home.area.AreaFragment
import com.bradelio.distance.module.home.area.AreaViewModel
import com.bradelio.distance.widget.AreaMeasureView

/**
 * Hand-written binding for layout/fragment_area. Local fields: 0 modeLive, 1 panelVisible. Dirty
 * bits: 0x1 modeLive, 0x2 panelVisible, 0x4 page, 0x8 viewModel, 0x10 full refresh.
 */
class FragmentAreaBinding private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : ViewDataBinding(bindingComponent, root, 2) {

    /**
     * Eight slots: the root, six tagged views at 1 to 6, and area_measure_view at 7, placed there
     * by sViewsWithIds. The 2 passed to the superclass reserves local fields 0 and 1 for the two
     * LiveData.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds))

    val ivPhoto: ImageView = bindings[1] as ImageView
    private val panel = bindings[2] as View
    private val hint = bindings[3] as TextView
    private val btnEdit = bindings[4] as View
    private val btnEditDone = bindings[5] as View
    private val btnFinish = bindings[6] as View
    val areaMeasureView: AreaMeasureView = bindings[7] as AreaMeasureView
    private var dirty = 0L

    /**
     * Setting page marks 0x4, which reruns only the click-listener group.
     */
    var page: AreaFragment? = null
        set(value) {
            field = value
            synchronized(this) { dirty = dirty or 0x4L }
            notifyPropertyChanged(BR.page)
            requestRebind()
        }

    /**
     * Setting viewModel marks 0x8, which every group except the click listeners includes, so all
     * view-model-driven views are refreshed.
     */
    var viewModel: AreaViewModel? = null
        set(value) {
            field = value
            synchronized(this) { dirty = dirty or 0x8L }
            notifyPropertyChanged(BR.viewModel)
            requestRebind()
        }

    init {
        (bindings[0] as View).tag = null
        for (i in 1..6) (bindings[i] as View).tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        // 0x10 is in every group's mask, so a full refresh reruns all four groups.
        synchronized(this) { dirty = 0x10L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirty != 0L }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.page -> page = variable as AreaFragment?
            BR.viewModel -> viewModel = variable as AreaViewModel?
            else -> return false
        }
        return true
    }

    /**
     * Only LiveData changes for fields 0 and 1 are taken: field 0 sets 0x1 and field 1 sets 0x2.
     * Returning true lets the base class schedule a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId > 1 || fieldId != BR._all) return false
        synchronized(this) { dirty = dirty or (1L shl localFieldId) }
        return true
    }

    override fun executeBindings() {
        // Takes and clears the pending bits under the lock, so bits set during this pass wait for
        // the next pass.
        val flags = synchronized(this) { val f = dirty; dirty = 0L; f }
        val vm = viewModel
        val p = page
        // 0x19 is modeLive (0x1), viewModel (0x8) or a full refresh (0x10).
        if (flags and 0x19L != 0L) {
            val modeLive = vm?.modeLive
            // Ties local field 0 to this LiveData, or drops the tie when it is null, so that its
            // changes come back through onFieldChange. LiveData is observed only while the binding
            // has a lifecycle owner.
            updateLiveDataRegistration(0, modeLive)
            // 编辑模式为 2
            val edit = modeLive?.value == 2
            // Any value other than 2, including no view model, gives the select hint and shows the
            // edit button.
            hint.setText(if (edit) R.string.area_hint_edit else R.string.area_hint_select)
            btnEdit.visibility = if (edit) View.GONE else View.VISIBLE
            btnEditDone.visibility = if (edit) View.VISIBLE else View.GONE
        }
        // 0x1A is panelVisible (0x2), viewModel or a full refresh. A null or false value hides the
        // panel.
        if (flags and 0x1AL != 0L) {
            val panelVisible = vm?.panelVisible
            updateLiveDataRegistration(1, panelVisible)
            panel.visibility = if (panelVisible?.value == true) View.VISIBLE else View.GONE
        }
        // filePath is not observed, so a new path shows only after viewModel is set again or
        // invalidateAll runs.
        if (flags and 0x18L != 0L) {
            ImageViewBindingAdapter.setImageUri(ivPhoto, vm?.filePath)
        }
        // 0x14 is page or a full refresh. Both edit buttons share one toggle, and a null page
        // clears all three listeners.
        if (flags and 0x14L != 0L) {
            val toggle = p?.let { View.OnClickListener(it::toggleEditMode) }
            btnEdit.setOnClickListener(toggle)
            btnEditDone.setOnClickListener(toggle)
            btnFinish.setOnClickListener(p?.let { View.OnClickListener(it::finishMeasure) })
        }
    }

    companion object {
        /**
         * Only area_measure_view is found by id; slot 7 must match the index that areaMeasureView
         * reads.
         */
        private val sViewsWithIds = SparseIntArray().apply { put(R.id.area_measure_view, 7) }

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): FragmentAreaBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_area, parent, attach)
    }
}
