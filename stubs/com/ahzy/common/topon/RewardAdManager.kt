// Stand-in for the ad library's RewardAdManager: holds one reward flow (switch key, success action,
// the reward helper stand-in that shows no ad).
package com.ahzy.common.topon

import androidx.fragment.app.FragmentActivity
import com.ahzy.topon.module.reward.RewardAdHelper2

class RewardAdManager(activity: FragmentActivity, val actionSwitcher: String?) {
    var rewarded = false
    var successAction: ((Boolean) -> Unit)? = null
    val placementId = "YOUR_REWARD_PLACEMENT_ID"
    val rewardAdHelper = RewardAdHelper2(activity, activity, null)
}
