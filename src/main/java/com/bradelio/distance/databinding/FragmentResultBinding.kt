/*
 * Binds the measurement result layout: three texts formatted from the view model's distance,
 * height and down angle, plus a tips button that calls the page. The parent is given 0 local
 * fields, so nothing is observed. The texts refresh only when viewModel is set again or
 * invalidateAll runs, and the listener refreshes only when page is set.
 */
package com.bradelio.distance.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.bradelio.distance.BR
import com.bradelio.distance.R
import com.bradelio.distance.module.home.distance.result.ResultFragment
import com.bradelio.distance.module.home.distance.result.ResultViewModel

/**
 * Hand-written binding for layout/fragment_result: distance, height and down angle from the view
 * model, and the tips button (page.showDeviationTips). Bits: 0x1 page, 0x2 viewModel, 0x4 full
 * refresh.
 */
class FragmentResultBinding private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : ViewDataBinding(bindingComponent, root, 0) {

    /**
     * Five slots, all found by binding tag: 0 is the root and 1 to 4 are the three texts and the
     * tips button.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null))

    private val distanceText = bindings[1] as TextView
    private val heightText = bindings[2] as TextView
    private val angleText = bindings[3] as TextView
    private val tipsButton = bindings[4] as View
    private var dirty = 0L

    var page: ResultFragment? = null
        set(value) {
            field = value
            mark(0x1L, BR.page)
        }

    var viewModel: ResultViewModel? = null
        set(value) {
            field = value
            mark(0x2L, BR.viewModel)
        }

    init {
        // Clears the binding tags on all five mapped views, root included.
        for (i in 0..4) (bindings[i] as View).tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Used by both setters. Its lock matches the snapshot in executeBindings, so a bit set during
     * a pass is not lost.
     */
    private fun mark(flag: Long, id: Int) {
        synchronized(this) { dirty = dirty or flag }
        notifyPropertyChanged(id)
        requestRebind()
    }

    override fun invalidateAll() {
        // 0x4 meets both masks in executeBindings, 0x5 and 0x6, so everything binds on the next
        // pass.
        synchronized(this) { dirty = 0x4L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirty != 0L }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.page -> page = variable as ResultFragment?
            BR.viewModel -> viewModel = variable as ResultViewModel?
            else -> return false
        }
        return true
    }

    /**
     * Always false, because no field is registered and so no field change can arrive.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun executeBindings() {
        val flags = synchronized(this) { val f = dirty; dirty = 0L; f }
        // 0x5 is page 0x1 plus refresh 0x4. A null page removes the click listener.
        if (flags and 0x5L != 0L) {
            val page = page
            tipsButton.setOnClickListener(if (page == null) null else View.OnClickListener { page.showDeviationTips(it) })
        }
        // 0x6 is viewModel 0x2 plus refresh 0x4.
        if (flags and 0x6L != 0L) {
            val vm = viewModel
            val res = root.resources
            // With no view model, each string is formatted with 0, so the screen shows zero
            // readings rather than stale ones.
            distanceText.text = res.getString(R.string.camera_result_distance, vm?.distance ?: 0)
            heightText.text = res.getString(R.string.camera_result_height, vm?.height ?: 0)
            angleText.text = res.getString(R.string.camera_result_angle, vm?.downAngle ?: 0)
        }
    }

    companion object {
        /**
         * Inflates fragment_result through DataBindingUtil, typed as this binding.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): FragmentResultBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_result, parent, attach)
    }
}
