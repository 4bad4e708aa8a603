// Stand-in for the maker's base page (com.ahzy.base): inflates the page's data-binding layout, whose binding class
// is the first binding type argument of the page's superclass, and hands the arguments to the page's view model.
package com.ahzy.base.arch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import java.lang.reflect.ParameterizedType

abstract class BaseFragment<VB : ViewDataBinding> : Fragment() {

    lateinit var mViewBinding: VB

    /** The view model that receives the page's arguments. */
    protected open fun pageViewModel(): BaseViewModel? = null

    open fun useDefaultStatusBar(): Boolean = true

    open fun isFullScreen(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageViewModel()?.handleArguments(arguments)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = bindingClass().getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        ).invoke(null, inflater, container, false) as VB
        return mViewBinding.root
    }

    /** Closes the page's host activity. */
    fun finish() {
        activity?.finish()
    }

    private fun bindingClass(): Class<*> {
        var c: Class<*> = javaClass
        while (true) {
            (c.genericSuperclass as? ParameterizedType)?.actualTypeArguments
                ?.firstOrNull { it is Class<*> && ViewDataBinding::class.java.isAssignableFrom(it) }
                ?.let { return it as Class<*> }
            c = c.superclass
        }
    }
}
