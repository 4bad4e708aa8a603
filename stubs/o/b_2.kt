// Stand-in for the maker's (obfuscated) tab builder: builds tab indicators and marks the selected tab; [f] is the
// tab-change listener it gives the tab host, which marks the new tab and passes the change on to [g].
package o

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TabHost
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.ahzy.base.widget.tab.StableFragmentTabHost
import com.bradelio.distance.R

open class b_2(val a: StableFragmentTabHost, val b: FragmentManager, private val context: Context, val d: Int) {

    var g: TabHost.OnTabChangeListener? = null

    val f = TabHost.OnTabChangeListener { tabId ->
        b(a.currentTab, true)
        g?.onTabChanged(tabId)
    }

    /** An indicator with the text, the icon, or both. */
    fun c(textRes: Int?, iconRes: Int?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.tab_indicator, a.tabWidget, false)
        view.findViewById<TextView>(R.id.tab_text).apply { if (textRes == null) visibility = View.GONE else setText(textRes) }
        view.findViewById<ImageView>(R.id.tab_icon).apply { if (iconRes == null) visibility = View.GONE else setImageResource(iconRes) }
        return view
    }

    /** Marks tab [index] as [selected] and every other tab as not, which switches their icons and texts. */
    fun a(index: Int, selected: Boolean) {
        for (i in 0 until a.tabWidget.tabCount) a.tabWidget.getChildTabViewAt(i).isSelected = (i == index) == selected
    }

    fun b(index: Int, selected: Boolean) = a(index, selected)
}
