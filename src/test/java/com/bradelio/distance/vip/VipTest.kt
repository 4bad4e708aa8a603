/*
 * Tests the path from the mine tab to VipFragment, its goods list and pay button, and how it exits
 * depending on the "mIsGoMain" argument. It also covers AlipayHandler's mapping of pay results and
 * the two WeChat entry activities. Pages are reached by clicking visible labels through click(),
 * which climbs from the label to the nearest view with a click listener. PayTask.testResult is a
 * static the tests set to pick the payment outcome, and reset() nulls it after each test so it
 * does not carry over.
 */
package com.bradelio.distance.vip

import alipay.AlipayHandler
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ahzy.wechatloginpay.WeChatApiHandler
import com.alipay.sdk.app.PayTask
import com.bradelio.distance.R
import com.bradelio.distance.TestPages
import com.bradelio.distance.module.main.MainActivity
import com.bradelio.distance.module.mine.MineFragment
import com.bradelio.distance.module.vip.VipFragment
import com.bradelio.distance.wxapi.WXEntryActivity
import com.bradelio.distance.wxapi.WXPayEntryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VipTest {
    @After
    fun reset() {
        PayTask.testResult = null
    }

    private fun click(page: Fragment, text: String) {
        // !! fails when no TextView's whole text equals the label. If no ancestor has a listener,
        // a parent that is not a View fails the cast.
        var view = find(page.requireView(), text)!!
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        // Lets work posted by the click, such as a page start, run before the caller looks.
        TestPages.idle()
    }

    /**
     * Searches depth-first in child order and returns the first exact match.
     */
    private fun find(view: View, text: String): View? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun vipFromMine(): VipFragment {
        click(TestPages.mainTab<MineFragment>("2"), "开通会员")
        // The page that the click started.
        return TestPages.nextPage()
    }

    @Test
    fun mineShowsVersionAndOpensVip() {
        val mine = TestPages.mainTab<MineFragment>("2")
        assertEquals("1.0.0", mine.requireView().findViewById<TextView>(R.id.tvVersion).text.toString())
        click(mine, "开通会员")
        assertTrue(TestPages.nextPage<Fragment>() is VipFragment)
    }

    @Test
    fun vipListsGoodsAndShowsUnpaidPayment() {
        val vip = vipFromMine()
        val list = vip.requireView().findViewById<RecyclerView>(R.id.priceRecyclerView)
        assertEquals(3, list.adapter!!.itemCount)
        click(vip, "年度会员")
        // "年度会员" is the second row (index 1); clicking it marks that row selected.
        assertTrue(list.getChildAt(1).isSelected)
        click(vip, "立即支付")
        // AlipayHandler runs on another thread: nothing is shown before the main looper gets its answer.
        assertNull(ShadowToast.getLatestToast())
        // Tries up to 100 times, 20 ms apart, draining the looper each time: about two seconds for
        // the answer's toast.
        var waited = 0
        while (ShadowToast.getLatestToast() == null && waited++ < 100) { Thread.sleep(20); TestPages.idle() }
        // No testResult is set here, and the toast reports code 6001 as unpaid.
        assertEquals("支付失败（6001）：支付未完成", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun backAndCloseReturnToMainOnlyWhenGoMainFlagIsFalse() {
        // Both exits run on a fresh VIP page. nextStartedActivity takes each intent off the queue,
        // so each round sees only its own MainActivity start.
        for (back in listOf(true, false)) {
            val vip = vipFromMine()
            if (back) vip.requireActivity().onBackPressedDispatcher.onBackPressed() else click(vip, "关闭")
            assertTrue(vip.requireActivity().isFinishing)
            val main = shadowOf(TestPages.app as android.app.Application).nextStartedActivity
            assertEquals(MainActivity::class.java.name, main.component!!.className)
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP, main.flags)
        }
        // Opened directly with mIsGoMain true; closing then only finishes the activity and starts
        // nothing.
        val vip = TestPages.open(VipFragment::class.java, Bundle().apply { putBoolean("mIsGoMain", true) })
        click(vip, "关闭")
        assertTrue(vip.requireActivity().isFinishing)
        assertNull(shadowOf(TestPages.app as android.app.Application).nextStartedActivity)
    }

    @Test
    fun alipayHandlerReportsStatusOtherThan9000AsFailure() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        PayTask.testResult = mapOf("resultStatus" to "4000", "memo" to "订单支付失败")
        // pay pairs success with an optional (code, memo); a status other than 9000 is a failure
        // that carries the status as its code.
        assertEquals(false to (4000 to "订单支付失败"), AlipayHandler().pay(activity, "order"))
        PayTask.testResult = mapOf("resultStatus" to "", "memo" to "?")
        // An empty status gives the code 10000 with the memo.
        assertEquals(false to (10000 to "?"), AlipayHandler().pay(activity, "order"))
        PayTask.testResult = mapOf("resultStatus" to "9000")
        // 9000 alone is success with no details.
        assertEquals(true to null, AlipayHandler().pay(activity, "order"))
    }

    @Test
    fun weChatEntriesHandTheIntentOnAndFinish() {
        for (clazz in listOf(WXEntryActivity::class.java, WXPayEntryActivity::class.java)) {
            // Each entry is only created, not resumed, and must finish during onCreate.
            val intent = Intent(TestPages.app, clazz).putExtra("_wxapi_command_type", 5)
            val activity = Robolectric.buildActivity(clazz, intent).create().get()
            assertTrue(activity.isFinishing)
            // Identity check: the handler received the activity's own intent object.
            assertTrue(WeChatApiHandler.received.last() === activity.intent)
        }
    }
}
