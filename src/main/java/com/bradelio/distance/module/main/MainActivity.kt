/*
 * Hosts the main screen. On creation it binds the layout to the view model and this activity, runs
 * an interstitial ad setup that depends on keyed flags, and then builds the three fragment tabs
 * once from the arrays in MainTabsBuilder. Each tab's tag is its index as a string, and
 * TabChangeListener later maps that tag to an ad key. onPause and onResume record pageState.
 */
package com.bradelio.distance.module.main

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.LinearLayout
import com.ahzy.base.arch.BaseViewModel
import com.ahzy.base.widget.tab.StableFragmentTabHost
import com.ahzy.common.a0_2
import com.ahzy.common.module.main.AhzyMainActivity
import com.ahzy.topon.module.common.PageState
import com.ahzy.topon.module.interstitial.InterstitialAdHelper2
import com.bradelio.distance.databinding.ActivityMainBinding
import org.koin.android.viewmodel.ext.android.viewModel

class MainActivity : AhzyMainActivity() {

    /**
     * Resolved lazily through Koin, so the Koin module must declare MainViewModel for the first
     * read to succeed.
     */
    private val viewModel: MainViewModel by viewModel()
    /**
     * Stays null until initTabs reaches its end; the null check there limits tab setup to one run
     * per activity instance.
     */
    private var tabManager: MainTabsBuilder? = null

    private var pageState: PageState = PageState.FOREGROUND

    /**
     * The value of k() is cast again on every read, and the cast throws ClassCastException if it
     * is not an ActivityMainBinding.
     */
    private val binding: ActivityMainBinding
        get() = k() as ActivityMainBinding

    override fun n(savedInstanceState: Bundle?) {
        // The lifecycle owner lets LiveData used in the layout update while the activity is
        // active; page exposes this activity to layout expressions.
        binding.setLifecycleOwner(this)
        binding.viewModel = viewModel
        binding.page = this

        val intent = Intent(this, MainActivity::class.java)
        // Request code 5 keeps this PendingIntent apart from other activity PendingIntents built
        // on the same Intent.
        val pendingIntent = PendingIntent.getActivity(
            this,
            5,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        u5.a.a_4.g("android15")
        u5.a.a_4.c(pendingIntent.toString())

        // Ad setup runs first and catches its own exceptions, so an ad failure cannot stop tab
        // creation.
        initInteractiveAdInterstitial()
        initTabs()

    }

    private fun initInteractiveAdInterstitial() {
        // Nothing runs unless the launch_inter_ad key is on; any exception below is logged by its
        // message and swallowed.
        if (com.ahzy.common.util.a.a("launch_inter_ad")) {
            try {
                if (com.ahzy.common.util.a.a("interactive_ad_interstitial")) {
                    // The Glide path runs only when interactive_ad_interstitial is on and the
                    // image string is non-empty; a null or empty value falls through to
                    // InterstitialAdHelper2.
                    val imageUrl = com.ahzy.common.util.a.c("interactive_ad_interstitial_image")
                    if (!imageUrl.isNullOrEmpty()) {
                        // 以 Bitmap 方式加载配置的图片
                        val requestManager = com.bumptech.glide.b_2.c(this).g(this)
                        // The request is typed to Bitmap and loads imageUrl, then y receives an
                        // a0_2 built from this activity and the same URL.
                        val requestBuilder = com.bumptech.glide.j_2<Bitmap>(
                            requestManager.n,
                            requestManager,
                            Bitmap::class.java,
                            requestManager.o
                        ).u(com.bumptech.glide.k_2.x).z(imageUrl)
                        requestBuilder.y(a0_2(this, imageUrl), requestBuilder)
                        // Returning here skips the InterstitialAdHelper2 call, so each call to
                        // this method takes only one of the two ad paths.
                        return
                    }
                }
                // fallback to topon
                val toponAdHelper2 =
                    InterstitialAdHelper2(this, this, null)
                toponAdHelper2.a("YOUR_TOPON_PLACEMENT_ID", null, null)
            } catch (e: Exception) {
                u5.a.a_4.a("initInteractiveAdInterstitial error: ${e.message}")
            }
        }
    }

    private fun initTabs() {
        if (tabManager == null) {
            val tabsBuilder = MainTabsBuilder(
                binding.tabhost,
                this.supportFragmentManager,
                this
            )
            val tabHost = tabsBuilder.a
            tabHost.b(tabHost.context, tabsBuilder.b, tabsBuilder.containerId)
            val fragmentClasses = tabsBuilder.fragmentClasses
            val iconIds = tabsBuilder.iconIds
            // iconIds and tabTextIds are read by the same index as fragmentClasses, so all three
            // must have equal length, three here.
            for (index in fragmentClasses.indices) {
                val tabTextIds = tabsBuilder.tabTextIds
                // 图文组合的指示器视图
                val view = tabsBuilder.c(tabTextIds[index], iconIds[index])

                // Tags are "0", "1" and "2" for the three tabs, and TabChangeListener matches
                // these exact strings to choose the ad key.
                val tabSpec = tabHost.newTabSpec(index.toString()).setIndicator(view)
                val fragmentClass = fragmentClasses[index]
                tabSpec.setContent(StableFragmentTabHost.a(tabHost.p))
                val tag = tabSpec.tag
                val tabInfo = StableFragmentTabHost.c(tag, fragmentClass)
                // When tabHost.u is true, a fragment with this tag may already be in the fragment
                // manager; it is stored in tabInfo.d and, if still attached, detached after its
                // arguments are cleared.
                if (tabHost.u) {
                    // 已恢复的同名 Fragment 先分离
                    val fragment = tabHost.q?.findFragmentByTag(tag)
                    tabInfo.d = fragment
                    if (fragment != null && !fragment.isDetached) {
                        val transaction = tabHost.q!!.beginTransaction()
                        tabInfo.d!!.arguments = null
                        transaction.detach(tabInfo.d!!)
                        transaction.commit()
                    }
                }
                tabHost.n!!.add(tabInfo)
                tabHost.addTab(tabSpec)
            }
            tabHost.tabWidget.showDividers = LinearLayout.SHOW_DIVIDER_NONE
            tabHost.setOnTabChangedListener(tabsBuilder.f)
            val currentTab = tabsBuilder.d
            tabHost.currentTab = currentTab
            // With an empty selectedIconIds, a(currentTab, true) runs only if iconIds is
            // non-empty; here all three selected icons exist, so b(currentTab, true) is the branch
            // taken.
            if (tabsBuilder.selectedIconIds.isEmpty()) {
                if (iconIds.isNotEmpty()) {
                    tabsBuilder.a(currentTab, true)
                }
            } else {
                tabsBuilder.b(currentTab, true)
            }
            tabHost.v = true
            // Assigned only after the initial tab and its icon have been set.
            tabsBuilder.g = TabChangeListener(this@MainActivity)
            // Assigned last, so any later call to initTabs finds it non-null and does nothing.
            tabManager = tabsBuilder
        }


    }


    override fun onPause() {
        super.onPause()
        pageState = PageState.BACKGROUND
    }

    override fun onResume() {
        super.onResume()
        pageState = PageState.FOREGROUND
    }

    /**
     * Returns the same Koin-provided instance that the layout is bound to.
     */
    override fun p(): BaseViewModel = viewModel
}
