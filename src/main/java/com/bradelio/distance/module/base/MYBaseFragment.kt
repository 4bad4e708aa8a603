package com.bradelio.distance.module.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import com.ahzy.base.arch.BaseFragment
import com.ahzy.base.arch.BaseViewModel
import com.ahzy.base.arch.FragmentHostActivity
import com.ahzy.base.widget.TitleBar

/**
 * Base of the app's pages: [VB] is the page's binding, inflated from its layout, and the view model from
 * [getViewModel] receives the page's arguments.
 */
abstract class MYBaseFragment<VB : ViewDataBinding, VM : BaseViewModel> : BaseFragment<VB>() {

    protected open val binding: VB get() = mViewBinding

    /** The top bar above a page opened on its own; null for tabs and pages without one. */
    var mTopBar: TitleBar? = null

    // Login and membership results come from the sign-in and billing services, which this app only stands in for.
    val loginObserver: Lazy<LifecycleObserver> = lazy { object : DefaultLifecycleObserver {} }
    val vipObserver: Lazy<LifecycleObserver> = lazy { object : DefaultLifecycleObserver {} }
    val loginResultLauncherLifecycleObserver: LifecycleObserver get() = loginObserver.value
    val vipResultLauncherLifecycleObserver: LifecycleObserver get() = vipObserver.value

    open fun getViewModel(): BaseViewModel? = provideViewModel()

    open fun provideViewModel(): BaseViewModel? = null

    override fun pageViewModel(): BaseViewModel? = getViewModel()

    open fun shouldShowToolbar(): Boolean = true

    open fun isLazyLoadEnabled(): Boolean = true

    open fun usesOwnToolbar(): Boolean = false

    open fun enableDefaultBehavior(): Boolean = true

    open fun isBackPressHandled(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val content = super.onCreateView(inflater, container, savedInstanceState)
        if (!shouldShowToolbar() || activity !is FragmentHostActivity) return content
        mTopBar = TitleBar(requireContext())
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(mTopBar)
            addView(content, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }
}
