// Stand-in for the home page's native ad helper: no ad service here, so no ad loads and the ad view is hidden.
package nativead

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.anythink.nativead.api.NativeAd

class NativeAdHelper(activity: Activity) {
    val nativeAds = mutableListOf<NativeAd>()

    fun show(view: ViewGroup) {
        view.removeAllViews()
        view.visibility = View.GONE
    }
}
