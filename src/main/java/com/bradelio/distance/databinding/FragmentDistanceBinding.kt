/*
 * Binds the distance layout by hand: it exposes the camera preview found by id and wires the
 * height and measure buttons to the page's showHeightDialog and measure. Only the page drives
 * binding. The view model is stored but sets no bit and is never read in executeBindings. Any
 * pending bit rebuilds both click listeners in one pass.
 */
package com.bradelio.distance.databinding

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.bradelio.distance.BR
import com.bradelio.distance.R
import com.bradelio.distance.module.home.distance.DistanceFragment
import com.bradelio.distance.module.home.distance.DistanceViewModel

/**
 * Hand-written binding for layout/fragment_distance: the camera preview (by id), the height button
 * (page.showHeightDialog) and the measure button (page.measure). Bits: 0x1 page, 0x2 full refresh.
 */
class FragmentDistanceBinding private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : ViewDataBinding(bindingComponent, root, 0) {

    /**
     * Four slots: 0 is the root, 1 and 2 are the buttons found by binding tag, and 3 is the
     * preview found through sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds))

    val previewView = bindings[3] as PreviewView
    private val heightButton = bindings[1] as View
    private val measureButton = bindings[2] as View
    /**
     * Declared above init so its 0L initializer runs before invalidateAll sets 0x2. Moved below
     * init, the initializer would wipe that bit, and executeBindings would return early, leaving
     * both buttons without listeners.
     */
    private var dirty = 0L
    /**
     * Plain property: assigning it marks nothing dirty and triggers no rebind.
     */
    var viewModel: DistanceViewModel? = null

    var page: DistanceFragment? = null
        set(value) {
            field = value
            synchronized(this) { dirty = dirty or 0x1L }
            notifyPropertyChanged(BR.page)
            requestRebind()
        }

    init {
        (bindings[0] as View).tag = null
        heightButton.tag = null
        measureButton.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) { dirty = 0x2L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirty != 0L }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            // A null value is accepted for either id; a value of the wrong type fails the cast
            // with ClassCastException.
            BR.page -> page = variable as DistanceFragment?
            BR.viewModel -> viewModel = variable as DistanceViewModel?
            else -> return false
        }
        return true
    }

    /**
     * No local fields are registered, so there is never a change to report.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun executeBindings() {
        val flags = synchronized(this) { val f = dirty; dirty = 0L; f }
        // With nothing pending there is nothing to redo. With any bit set, both listeners are
        // rebuilt.
        if (flags == 0L) return
        // The local copy lets the lambdas capture this page and smart-cast it to non-null.
        val page = page
        heightButton.setOnClickListener(if (page == null) null else View.OnClickListener { page.showHeightDialog(it) })
        measureButton.setOnClickListener(if (page == null) null else View.OnClickListener { page.measure(it) })
    }

    companion object {
        private val sViewsWithIds = SparseIntArray().apply { put(R.id.preview_view, 3) }

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): FragmentDistanceBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_distance, parent, attach)
    }
}
