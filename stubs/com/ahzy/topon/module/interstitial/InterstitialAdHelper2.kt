// Stand-in for the TopOn ad wrapper's InterstitialAdHelper2: no ad service here, so showing reports at once
// that the ad is over, and the caller's follow-up runs.
package com.ahzy.topon.module.interstitial

import android.app.Activity
import androidx.lifecycle.LifecycleOwner

class InterstitialAdHelper2(
    activity: Activity,
    owner: LifecycleOwner,
    listener: InterstitialAdListener?
) {
    /** Loads and shows at once. */
    fun a(placementId: String, localExtra: Map<String, Any>?, onClose: (() -> Unit)?) = show(placementId, localExtra, onClose)

    fun show(placementId: String, localExtra: Map<String, Any>?, onClose: (() -> Unit)?) {
        onClose?.invoke()
    }
}
