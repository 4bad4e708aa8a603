/*
 * Binds the oil price layout by hand: four text views show the entries of the view model's prices
 * LiveData in order, and the province spinner is exposed by id. prices is observed in local field
 * slot 0, so any change sets bit 0x1 through onFieldChange. executeBindings does not check which
 * bit is set and rewrites all four texts whenever anything is pending.
 */
package com.bradelio.distance.databinding

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.bradelio.distance.BR
import com.bradelio.distance.R
import com.bradelio.distance.module.home.todayoilprice.OilViewModel

/**
 * Hand-written binding for layout/fragment_oil: the four price texts follow viewModel.prices (92#, 95#, 98#, 0#).
 * Bits: 0x1 prices, 0x2 viewModel, 0x4 full refresh.
 */
class FragmentOilBinding private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : ViewDataBinding(bindingComponent, root, 1) {

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds))

    /**
     * Slots 1 to 4 in order, so index i of prices goes to the view at slot i + 1.
     */
    private val priceViews = (1..4).map { bindings[it] as TextView }
    val spinnerProvince = bindings[5] as Spinner
    private var dirty = 0L

    var viewModel: OilViewModel? = null
        set(value) {
            field = value
            synchronized(this) { dirty = dirty or 0x2L }
            notifyPropertyChanged(BR.viewModel)
            requestRebind()
        }

    init {
        (bindings[0] as View).tag = null
        priceViews.forEach { it.tag = null }
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) { dirty = 0x4L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirty != 0L }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // The view model is the only variable here; page or any other id returns false.
        if (variableId != BR.viewModel) return false
        viewModel = variable as OilViewModel?
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) return false
        synchronized(this) { dirty = dirty or 0x1L }
        return true
    }

    override fun executeBindings() {
        val flags = synchronized(this) { val f = dirty; dirty = 0L; f }
        if (flags == 0L) return
        val prices = viewModel?.prices
        // Re-registered on every pass, so the LiveData of a replaced view model stops being
        // observed.
        updateLiveDataRegistration(0, prices)
        // getOrNull gives null past the end of the list. With three prices the fourth view shows
        // empty text, and with no view model or no value all four do.
        priceViews.forEachIndexed { i, view -> view.text = prices?.value?.getOrNull(i) }
    }

    companion object {
        private val sViewsWithIds = SparseIntArray().apply { put(R.id.spinner_province, 5) }

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): FragmentOilBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_oil, parent, attach)
    }
}
