/*
 * Reward result callback that runs the wrapped action only for true and ignores false.
 */
package com.bradelio.distance.module.home

/**
 * 首页-激励视频流程成功后执行 action
 */
class RewardSuccessAction(private val action: () -> Unit) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (success) {
            action()
        }
    }
}
