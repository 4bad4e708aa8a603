// Stand-in for the mine page's native ad helper: no ad service here, so no ad loads.
package ad

import android.app.Activity
import android.view.ViewGroup

class NativeAdHelper(activity: Activity) {
    fun show(view: ViewGroup) {}
}
