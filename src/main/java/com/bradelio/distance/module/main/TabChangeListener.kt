/*
 * Maps a tab tag to an interstitial ad key and a no-op action, then passes d_2 built from the
 * activity and that key, together with the wrapped action, to d_2.a.
 */
package com.bradelio.distance.module.main

import android.widget.TabHost
import com.ahzy.common.topon.d_2

class TabChangeListener(private val activity: MainActivity) : TabHost.OnTabChangeListener {
    override fun onTabChanged(tabId: String?) {
        // A null tag returns early, and so does any tag other than "0", "1" or "2", without
        // touching ads.
        if (tabId == null) return

        val adKey: String
        val adAction: () -> Unit
        when (tabId) {
            "0" -> {
                adKey = "home_inter_ad"
                adAction = EmptyHomeAction
            }
            "1" -> {
                adKey = "cal_inter_ad"
                adAction = EmptyCalculateAction
            }
            "2" -> {
                adKey = "mine_inter_ad"
                adAction = EmptyMineAction
            }
            else -> return
        }

        d_2.a(d_2(activity, adKey), UnitActionAdapter(adAction))
    }
}
