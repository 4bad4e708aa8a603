/*
 * Binds the mine layout by hand: it exposes the version text and the native ad view found by id,
 * and sends clicks on the VIP entry to the page's onClickVip. Only the page setter marks the
 * binding dirty. The view model is stored without a bit, and no fields are observed. Any page
 * change or full refresh rebuilds the one click listener.
 */
package com.bradelio.distance.databinding

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.anythink.nativead.api.ATNativeAdView
import com.bradelio.distance.BR
import com.bradelio.distance.R
import com.bradelio.distance.module.mine.MineFragment
import com.bradelio.distance.module.mine.MineViewModel

/**
 * Binding for R.layout.fragment_mine: the version text, the native ad slot and the VIP entry, whose
 * click goes to the page.
 */
class FragmentMineBinding private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : ViewDataBinding(bindingComponent, root, 0) {

    /**
     * Four slots: 0 (the root) and 1 (the VIP entry) are found by binding tag, and 2 and 3 through
     * sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds))

    private val vipEntry: TextView = bindings[1] as TextView
    val tvVersion: TextView = bindings[2] as TextView
    val nativeAdView: ATNativeAdView = bindings[3] as ATNativeAdView
    // 0x1 page, 0x2 full refresh
    private var dirty = 0L

    var page: MineFragment? = null
        set(value) {
            field = value
            synchronized(this) { dirty = dirty or 1L }
            notifyPropertyChanged(BR.page)
            requestRebind()
        }

    /** Stored only; the layout shows nothing of it. */
    var viewModel: MineViewModel? = null

    init {
        (bindings[0] as View).tag = null
        // Only the views found by tag have a binding tag to clear; tvVersion and nativeAdView come
        // by id.
        vipEntry.tag = null
        setRootTag(root)
        // The first pass sets the listener from whatever page is set by then; with none, the
        // listener is null.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) { dirty = 2L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirty != 0L }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.page -> page = variable as MineFragment?
            BR.viewModel -> viewModel = variable as MineViewModel?
            else -> return false
        }
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        val flags = synchronized(this) { val f = dirty; dirty = 0L; f }
        // The listener lambda captures this instance, so a later page change only takes effect
        // through its own pass.
        val current = page
        if (flags and 3L != 0L) {
            // With no page the listener is null. The clicked view is ignored because onClickVip
            // takes no argument.
            vipEntry.setOnClickListener(current?.let { View.OnClickListener { current.onClickVip() } })
        }
    }

    companion object {
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.tvVersion, 2)
            put(R.id.nativeAdView, 3)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): FragmentMineBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_mine, parent, attach)
    }
}
