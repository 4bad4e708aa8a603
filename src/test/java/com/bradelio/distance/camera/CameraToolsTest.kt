/*
 * Robolectric checks the camera and sensor tools. The flashlight toggles the torch of the back
 * camera that has a flash and toasts when there is none. The ruler's angle button asks for the
 * camera before opening AngleFragment. Distance shows its guide once, then derives a distance from
 * a stored height and an accelerometer down angle, and its result page survives recreation with
 * the tips dialog open. The private helpers flatten the view tree and tap views by their exact
 * text.
 */
package com.bradelio.distance.camera

import android.Manifest.permission.CAMERA
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.camera2.CameraManager
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.ahzy.base.arch.FragmentHostActivity
import com.bradelio.distance.TestPages
import com.bradelio.distance.TestPages.app
import com.bradelio.distance.TestPages.idle
import com.bradelio.distance.module.home.distance.DistanceFragment
import com.bradelio.distance.module.home.distance.result.ResultFragment
import com.bradelio.distance.module.home.distance.tutorial.TuTorialFragment
import com.bradelio.distance.module.home.flashlight.FlashLightFragment
import com.bradelio.distance.module.home.ruler.RulerMeasureFragment
import com.bradelio.distance.module.home.ruler.angle.AngleFragment
import com.bradelio.distance.widget.RulerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import prefs.PreferenceHelper
import java.util.concurrent.TimeUnit.SECONDS

@RunWith(RobolectricTestRunner::class)
class CameraToolsTest {
    /**
     * Reads the torch state that the shadow CameraManager keeps for the camera id.
     */
    private fun torch(id: String) = shadowOf(app.getSystemService(Context.CAMERA_SERVICE) as CameraManager).getTorchMode(id)

    /**
     * Flattens the tree depth-first, hidden views included, so shows can match text that is not on
     * screen.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun shows(page: Fragment, text: String) = views(page.requireView()).any { it is TextView && it.text.toString() == text }

    private fun tap(page: Fragment, text: String) {
        views(page.requireView()).first { it is TextView && it.text.toString() == text }.performClick()
        idle()
    }

    @Test
    fun flashlightTogglesTheTorchOfTheBackFlashCamera() {
        // Camera "0" has no flash and camera "1" has one, so the torch must land on "1".
        TestPages.addBackCamera(false, "0")
        TestPages.addBackCamera(true, "1")
        val page = TestPages.openFromHome<FlashLightFragment>("手电筒")
        assertTrue(shows(page, "手电筒已关闭"))
        tap(page, "开关")
        assertTrue(torch("1") && shows(page, "手电筒已打开"))
        tap(page, "开关")
        assertTrue(!torch("1") && shows(page, "手电筒已关闭"))
        // The third tap turns the torch on again, so removing the page must turn it off.
        tap(page, "开关")
        page.parentFragmentManager.beginTransaction().remove(page).commitNow()
        assertFalse(torch("1"))
    }

    @Test
    fun flashlightWithoutAFlashCameraToastsAndKeepsItsState() {
        // With only a flashless camera, the tap toasts a failure and the label keeps saying the
        // light is off.
        TestPages.addBackCamera(false)
        val page = TestPages.openFromHome<FlashLightFragment>("手电筒")
        tap(page, "开关")
        assertEquals("打开手电筒失败", ShadowToast.getTextOfLatestToast())
        assertTrue(shows(page, "手电筒已关闭"))
    }

    @Test
    fun rulerShowsTheRulerAndItsAngleButtonAsksForTheCamera() {
        TestPages.addBackCamera()
        val page = TestPages.openFromHome<RulerMeasureFragment>("尺子")
        assertTrue(views(page.requireView()).any { it is RulerView && it.isShown })
        tap(page, "测角度")
        val activity = page.requireActivity()
        val asked = shadowOf(activity).lastRequestedPermission
        // Exactly CAMERA is requested; a denial toasts, and once the permission is granted the
        // same tap opens AngleFragment.
        assertEquals(listOf(CAMERA), asked.requestedPermissions.toList())
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PERMISSION_DENIED))
        assertEquals("未获得权限,无法使用该功能", ShadowToast.getTextOfLatestToast())
        shadowOf(app as Application).grantPermissions(CAMERA)
        tap(page, "测角度")
        val angle = TestPages.nextPage<AngleFragment>()
        // Waiting up to five seconds for CameraX and then idling lets the preview attach a child
        // to PreviewView.
        ProcessCameraProvider.getInstance(app).get(5, SECONDS)
        idle()
        assertTrue((views(angle.requireView()).first { it is PreviewView } as ViewGroup).childCount > 0)
    }

    /**
     * Only the y value varies; x and z are zero.
     */
    private fun accelerometer(y: Float) = shadowOf(app.getSystemService(SensorManager::class.java)).sendSensorEventToListeners(
        SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)).setValues(floatArrayOf(0f, y, 0f)).build()
    )

    private fun dialogOf(page: Fragment) = page.childFragmentManager.fragments.single() as DialogFragment

    @Test
    fun distanceGuidesOnceThenMeasuresFromTheHeightAndTheDownAngle() {
        val guide = TestPages.openFromHome<TuTorialFragment>("测距")
        assertTrue(shows(guide, "操作指导"))
        tap(guide, "开始测量")
        // Starting the measurement finishes the guide's activity and opens DistanceFragment;
        // opening the entry again then skips the guide.
        assertTrue(guide.requireActivity().isFinishing && TestPages.nextPage<Fragment>() is DistanceFragment)
        val page = TestPages.openFromHome<DistanceFragment>("测距")
        accelerometer(2f)
        // With y = 2, the page's down angle is 76.
        assertEquals(76, page.viewModel.downAngle)
        tap(page, "高度")
        val ruler = views(dialogOf(page).requireView()).first { it is RulerView } as RulerView
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 700f, 0f, 0))
        // A drag from x 700 to x 70 on the ruler sets the height to 10.
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 70f, 0f, 0))
        assertEquals(10, page.viewModel.height.value)
        tap(dialogOf(page), "确定")
        // Confirming closes the dialog and stores the height under "height".
        assertTrue(page.childFragmentManager.fragments.isEmpty() && PreferenceHelper.getInt(app, "height", 0) == 10)
        tap(page, "测量")
        val result = TestPages.nextPage<ResultFragment>()
        // Both results in this file fit height ÷ tan(down angle) with the decimals dropped: 10 ÷
        // tan 76° ≈ 2.49 gives 2, and 150 ÷ tan 58° ≈ 93.7 gives 93.
        assertTrue(shows(result, "距离：2 厘米") && shows(result, "高度：10 厘米") && shows(result, "俯角：76°"))
        tap(result, "误差说明")
        tap(dialogOf(result), "我知道了")
        assertTrue(result.childFragmentManager.fragments.isEmpty())
    }

    @Test
    fun downAngleStaysWithinZeroToNinetyAndTheStoredHeightIsMeasured() {
        // Committing the height before the page opens makes the page start with 150.
        util.PreferenceHelper.getPreferences(app).edit().putInt("height", 150).commit()
        val page = TestPages.open(DistanceFragment::class.java)
        // y = 20 is beyond the pull of gravity, and the angle is held at 0; y = 0 gives 90.
        accelerometer(20f)
        assertEquals(0, page.viewModel.downAngle)
        accelerometer(0f)
        assertEquals(90, page.viewModel.downAngle)
        accelerometer(4f)
        assertEquals(58, page.viewModel.downAngle)
        tap(page, "测量")
        val result = TestPages.nextPage<ResultFragment>()
        assertTrue(shows(result, "距离：93 厘米") && shows(result, "高度：150 厘米"))
    }

    @Test
    fun distanceResultPageStillShowsAfterRecreationWithItsTipsDialogOpen() {
        // With no height stored, the result shows 0 cm; its host is built from the intent the page
        // started, so that host can be recreated.
        tap(TestPages.open(DistanceFragment::class.java), "测量")
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(app as Application).nextStartedActivity).setup()
        tap(TestPages.fragmentOf(host.get()), "误差说明")
        host.recreate()
        idle()
        val result = TestPages.fragmentOf<ResultFragment>(host.get())
        assertTrue(result.isResumed && shows(result, "高度：0 厘米"))
        tap(result, "误差说明")
        // dialogOf uses single, so this passes only if exactly one tips dialog exists after
        // recreation and the second tap.
        assertTrue(shows(dialogOf(result), "我知道了"))
    }
}
