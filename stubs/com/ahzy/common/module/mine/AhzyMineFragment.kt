// Replacement for the maker's mine page base: shows the app's versionName and opens the VIP page.
package com.ahzy.common.module.mine

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.ahzy.base.arch.BaseFragment
import com.ahzy.base.arch.BaseViewModel
import com.ahzy.base.util.IntentStarter
import com.bradelio.distance.databinding.FragmentMineBinding
import com.bradelio.distance.module.vip.VipFragment

abstract class AhzyMineFragment : BaseFragment<FragmentMineBinding>() {
    abstract fun getVmClazz(): BaseViewModel

    abstract fun getVersionTextView(): TextView

    override fun pageViewModel(): BaseViewModel? = getVmClazz()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        getVersionTextView().text = context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }

    /** The VIP entry: opened from the main screen, so closing it goes back there. */
    fun onClickVip() {
        IntentStarter(this).putExtra("mIsGoMain", false).startFragment(VipFragment::class.java)
    }
}
