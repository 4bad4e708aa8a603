// Stand-in for the ad library's reward result callback: when no ad could be shown the flow goes on as
// rewarded; the success action runs once.
package com.ahzy.common.topon

class RewardAdResultListener(
    private val manager: RewardAdManager,
    retried: Boolean,
    extra: Any?
) : (Boolean) -> Unit {
    override fun invoke(adShown: Boolean) {
        val action = manager.successAction
        manager.successAction = null
        action?.invoke(!adShown)
    }
}
