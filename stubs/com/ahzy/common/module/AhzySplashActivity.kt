// Stand-in for the maker's splash base (com.ahzy.common): shows the splash layout and, as no splash ad is shown
// here, calls goNext() once the splash time has passed.
package com.ahzy.common.module

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ahzy.topon.TopOnGlobalCallBack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class AhzySplashActivity : AppCompatActivity(), CoroutineScope {

    /** One ad placement and the ad positions it serves. */
    class AdOption(placementId: String, adType: TopOnGlobalCallBack.AdType, positions: Array<String>)

    /** Whether the splash must not open the main page: never here. */
    protected val skipMain = false

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun goNext()

    open fun getAdOptions(): ArrayList<AdOption>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initView()
    }

    fun startSplash() {
        launch {
            delay(SPLASH_MILLIS)
            goNext()
        }
    }

    companion object {
        const val SPLASH_MILLIS = 3000L
    }
}
