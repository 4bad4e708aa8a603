/*
 * Splash screen that runs the base splash flow with three ad placements while a progress bar
 * fills. A Timer ticks every 50 ms and posts each tick to the UI thread, adding 2 per tick, so the
 * bar reaches 100 after about 2.5 s and the timer then stops itself. When the base calls goNext,
 * the main activity opens unless skipMain is set, and the splash finishes either way. The
 * coroutine context comes from a MainScope that onDestroy cancels.
 */
package com.bradelio.distance.module.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar

import com.ahzy.base.util.IntentStarter
import com.ahzy.common.module.AhzySplashActivity
import com.ahzy.common.module.AhzySplashActivity.AdOption
import com.ahzy.topon.TopOnGlobalCallBack
import com.bradelio.distance.R
import com.bradelio.distance.module.main.MainActivity

import util.StatusBarUtil

import java.util.Timer
import java.util.TimerTask

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

class SplashActivity : AhzySplashActivity() {

    private var progress: Int = 0
    private var progressBar: ProgressBar? = null
    private val scope = MainScope()
    private val timer = Timer()
    private var canNavigate = true

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun initView() {
        //欢迎页
    }

    override fun goNext() {
        // When skipMain is true, the splash only finishes and no main screen is started.
        if (!skipMain) {
            // Clear-top plus single-top reuses an existing main instance and finishes anything
            // stacked above it.
            IntentStarter(this)
                .apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP }
                .startActivity(MainActivity::class.java, null)
        }
        finish()
    }

    /**
     * Each AdOption pairs a placement id with an ad type and the switch keys that placement
     * serves.
     */
    override fun getAdOptions(): ArrayList<AdOption>? {
        return arrayListOf(
            AdOption("YOUR_INTERSTITIAL_PLACEMENT_ID", TopOnGlobalCallBack.AdType.INTERSTITIAL, arrayOf("launch_inter_ad", "mine_inter_ad", "mine_inter_ad","area_result_inter_ad")),
            AdOption("YOUR_NATIVE_PLACEMENT_ID", TopOnGlobalCallBack.AdType.NATIVE, arrayOf("home_native_ad", "mine_native_ad")),
            AdOption("YOUR_REWARD_PLACEMENT_ID", TopOnGlobalCallBack.AdType.REWARD, arrayOf("ar_area_reward_ad", "ar_distance_reward_ad")),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTranslucent(this)
        StatusBarUtil.setLightMode(this)
        progressBar = findViewById(R.id.progressBar)
        // The first tick fires at once, then every 50 ms.
        timer.schedule(progressTask, 0, 50)
        startSplash()
    }

    override fun onDestroy() {

        // This cancels the MainScope behind coroutineContext and any coroutines started in it.
        cancel()
        super.onDestroy()
    }

    /**
     * Property initializers run during construction, so the task already exists when onCreate
     * schedules it.
     */
    private val progressTask: SplashTimerTask = SplashTimerTask(this)
    class SplashTimerTask(val host: SplashActivity) : TimerTask() {
        @SuppressLint("SetTextI18n")
        override fun run() {
            // Timer runs tasks on its own background thread, so view updates are posted to the UI
            // thread.
            host.runOnUiThread(kotlinx.coroutines.Runnable {
                // Example: the 50th tick takes progress from 98 to 100, and the 51st tick cancels
                // the timer.
                if (host.progress < 100) {
                    host.progress += 2
                } else {
                    host.timer.cancel()
                }
                host.progressBar?.progress = host.progress

            })
        }
    }
}
