// Stand-in for the TopOn ad wrapper's RewardAdHelper2: no ad service here, so showing reports at once that
// no ad was shown (callback false), and the caller's follow-up runs.
package com.ahzy.topon.module.reward

import android.app.Activity
import androidx.lifecycle.LifecycleOwner

class RewardAdHelper2(
    activity: Activity,
    owner: LifecycleOwner,
    listener: RewardAdListener?
) {
    /** [callback] gets whether an ad was shown. */
    fun show(placementId: String, callback: ((Boolean) -> Unit)?) {
        callback?.invoke(false)
    }
}
