// Stand-in for the home page's native ad helper: no ad service here, so no ad loads.
package nativead

import android.app.Activity
import android.view.ViewGroup
import com.anythink.nativead.api.NativeAd

class NativeAdHelper(activity: Activity) {
    val nativeAds = emptyList<NativeAd>()

    fun show(view: ViewGroup) {}
}
