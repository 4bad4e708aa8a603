// Stand-in for the maker's fragment tab host (com.ahzy.base): a TabHost whose tabs show fragments in a container,
// attaching the selected tab's fragment and detaching the others on every tab change.
package com.ahzy.base.widget.tab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TabHost
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class StableFragmentTabHost(context: Context, attrs: AttributeSet?) : TabHost(context, attrs), TabHost.OnTabChangeListener {

    /** Empty tab content: the tab's fragment shows in the container instead. */
    class a(private val context: Context?) : TabContentFactory {
        override fun createTabContent(tag: String?): View = View(context)
    }

    /** One tab: its tag, its fragment class and, once made, its fragment [d]. */
    class c(val tag: String?, val clss: Class<*>) {
        var d: Fragment? = null
    }

    val n: MutableList<c>? = ArrayList()
    var p: Context? = null
    var q: FragmentManager? = null
    var u = false
    var v = false
    private var containerId = 0
    private var listener: OnTabChangeListener? = null
    private var shown: c? = null

    init {
        super.setOnTabChangedListener(this)
    }

    fun b(context: Context, manager: FragmentManager, containerId: Int) {
        setup()
        p = context
        q = manager
        this.containerId = containerId
    }

    override fun setOnTabChangedListener(l: OnTabChangeListener?) {
        listener = l
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        u = true
        show(currentTabTag)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        u = false
    }

    override fun onTabChanged(tabId: String?) {
        if (u) show(tabId)
        listener?.onTabChanged(tabId)
    }

    private fun show(tag: String?) {
        val manager = q ?: return
        val tab = n?.firstOrNull { it.tag == tag } ?: return
        if (tab === shown) return
        val transaction = manager.beginTransaction()
        // Pages that the FragmentManager restored after recreation are found by their tab tags.
        for (other in n) {
            other.d = other.d ?: manager.findFragmentByTag(other.tag)
            if (other !== tab) other.d?.let { transaction.detach(it) }
        }
        val fragment = tab.d
        if (fragment == null) {
            tab.d = manager.fragmentFactory.instantiate(context.classLoader, tab.clss.name)
                .also { transaction.add(containerId, it, tag) }
        } else {
            transaction.attach(fragment)
        }
        shown = tab
        transaction.commit()
    }
}
