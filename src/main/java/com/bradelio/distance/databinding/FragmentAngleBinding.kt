/*
 * Binding for the angle page. It exposes the camera preview found by its id and stores the page
 * and view model it is given without binding them. inflate goes through DataBindingUtil, which
 * reaches this class through DataBinderMapperImpl's entry for fragment_angle.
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
import com.bradelio.distance.module.home.ruler.angle.AngleFragment
import com.bradelio.distance.module.home.ruler.angle.AngleViewModel

/**
 * Hand-written binding for layout/fragment_angle: the camera preview, looked up by id; the layout
 * binds no expressions.
 */
class FragmentAngleBinding private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : ViewDataBinding(bindingComponent, root, 0) {

    /**
     * Two slots: the root at 0 and preview_view at 1.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds))

    val previewView = bindings[1] as PreviewView
    var page: AngleFragment? = null
    var viewModel: AngleViewModel? = null

    init {
        (bindings[0] as View).tag = null
        setRootTag(root)
    }

    override fun invalidateAll() {}

    override fun hasPendingBindings() = false

    /**
     * Only page and viewModel are accepted and stored; nothing is rebound when they change.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.page -> page = variable as AngleFragment?
            BR.viewModel -> viewModel = variable as AngleViewModel?
            else -> return false
        }
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun executeBindings() {}

    companion object {
        private val sViewsWithIds = SparseIntArray().apply { put(R.id.preview_view, 1) }

        /**
         * The result is cast to this class, which holds because the mapper builds
         * FragmentAngleBinding for fragment_angle.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): FragmentAngleBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_angle, parent, attach)
    }
}
