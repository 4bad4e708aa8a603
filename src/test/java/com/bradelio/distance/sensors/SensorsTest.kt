/*
 * Tests the compass, level and decibel-meter pages against Robolectric's shadow SensorManager and
 * a shadowed MediaRecorder. reset() gives each test fresh accelerometer and magnetic sensors
 * before any page opens, and send() delivers built events to every listener registered on the
 * shadow. Recorder's companion holds the amplitude pages read and the last started recorder,
 * shared across tests. reset() clears only the recorder, so each polling test sets the amplitude
 * itself. leave() removes a page synchronously so its teardown can be checked.
 */
package com.bradelio.distance.sensors

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.MediaRecorder
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.ahzy.base.arch.BaseFragment
import com.bradelio.distance.R
import com.bradelio.distance.TestPages
import com.bradelio.distance.common.DecibelRecorderHolder
import com.bradelio.distance.common.SensorHolder
import com.bradelio.distance.module.home.compass.CompassFragment
import com.bradelio.distance.module.home.decibelmeter.DecibelMeterFragment
import com.bradelio.distance.module.home.decibelmeter.StandardFragment
import com.bradelio.distance.module.home.level.LevelFragment
import com.bradelio.distance.widget.LevelMeasureView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import kotlin.math.cos
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SensorsTest.Recorder::class])
class SensorsTest {
    /** A microphone whose level the test sets; like a device's, its stop fails until audio was read. */
    @Implements(MediaRecorder::class)
    class Recorder : ShadowMediaRecorder() {
        /**
         * Kept per instance, so each new recorder must be read before its stop succeeds.
         */
        private var polled = false

        @Implementation
        protected fun getMaxAmplitude() = amplitude.also { polled = true }

        @Implementation
        override fun start() = super.start().also { started = this }

        /**
         * decibelMeterLeftBeforeAnyAudioStillReleases leaves before any poll, so this throw
         * happens there, and the page must still reach release.
         */
        @Implementation
        override fun stop() = if (polled) super.stop() else throw RuntimeException("stop failed.")

        companion object {
            var amplitude = 0
            var started: Recorder? = null
        }
    }

    /**
     * Re-read on each use from the application's sensor service.
     */
    private val sensors get() = shadowOf(TestPages.app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)

    /**
     * addSensor makes the shadow return this sensor as the default of its type, so pages opened
     * after reset() find it.
     */
    private fun sensor(type: Int) = ShadowSensor.newInstance(type).also { sensors.addSensor(it) }

    private fun send(sensor: Sensor, vararg values: Float) =
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build())

    /**
     * Only for pages built on BaseFragment; any other page fails the cast.
     */
    private val Fragment.root get() = (this as BaseFragment<*>).mViewBinding.root as ViewGroup

    /**
     * Reads only direct children of the root, in layout order, so the indices below refer to that
     * order.
     */
    private fun texts(root: ViewGroup) = root.children.filterIsInstance<TextView>().map { it.text.toString() }.toList()

    /**
     * commitNow runs the removal at once, so the page's teardown has happened before the
     * assertions.
     */
    private fun leave(page: Fragment) = page.parentFragmentManager.beginTransaction().remove(page).commitNow()

    private lateinit var accelerometer: Sensor
    private lateinit var magnetic: Sensor

    @Before
    fun reset() {
        Recorder.started = null
        accelerometer = sensor(Sensor.TYPE_ACCELEROMETER)
        magnetic = sensor(Sensor.TYPE_MAGNETIC_FIELD)
    }

    /** Heading [degrees] east of north on a flat phone; returns the direction text. */
    private fun CompassFragment.point(degrees: Double): String {
        send(accelerometer, 0f, 0f, 9.81f)
        val r = Math.toRadians(degrees)
        // With gravity along z, the horizontal field (-20·sin r, 20·cos r) puts magnetic north r
        // degrees to the left of the phone's y axis. For example, 90 gives (-20, 0): north lies to
        // the left, so the phone faces east. The z value only tilts the field downward.
        send(magnetic, (-20 * sin(r)).toFloat(), (20 * cos(r)).toFloat(), -40f)
        TestPages.idle()
        return texts(root)[0]
    }

    @Test
    fun compassTurnsWithTheSensorsAndStopsOnLeave() {
        val page = TestPages.openFromHome<CompassFragment>("指南针")
        // Before any sensor event the page shows north at 0.
        assertEquals("北0", texts(page.root)[0])
        assertEquals("东北45", page.point(45.5))
        // The dial turns by the negative of the shown heading.
        assertEquals(-45f, page.root.findViewById<View>(R.id.compass).rotation)
        leave(page)
        assertTrue(sensors.listeners.isEmpty())
    }

    @Test
    fun compassSectorBoundariesGoToTheEarlierSector() {
        val page = TestPages.openFromHome<CompassFragment>("指南针")
        // The expected values drop the fraction toward zero before negatives wrap: -89.5 gives 271
        // and -90.5 gives 270. Whole 0, 90 and 270 count in the sector before them.
        val shown = listOf(0.5, 90.5, 91.5, -89.5, -90.5, 179.5).map { page.point(it) }
        assertEquals(listOf("西北0", "东北90", "东南91", "西北271", "西南270", "东南179"), shown)
    }

    @Test
    fun levelShowsPitchAndRoll() {
        val page = TestPages.openFromHome<LevelFragment>("水平仪")
        send(accelerometer, 5f, -2f, 8f)
        TestPages.idle()
        // These fit pitch atan(x/√(y²+z²)) ≈ 31.2° and roll atan(y/√(x²+z²)) ≈ -11.97°, with
        // fractions dropped toward zero.
        assertEquals(listOf("俯仰角：31°", "横滚角：-11°"), texts(page.root))
        val level = page.root.getChildAt(0) as LevelMeasureView
        assertEquals(31 to -11, level.pitch to level.roll)
        // All of gravity on x gives atan(9.81/0) = 90 for pitch and 0 for roll.
        send(accelerometer, 9.81f, 0f, 0f)
        TestPages.idle()
        assertEquals(90 to 0, level.pitch to level.roll)
    }

    @Test
    fun decibelMeterRecordsTracksMaxMinAndReleasesOnLeave() {
        // Granted before opening, so the page starts the recorder while opening and
        // Recorder.started is set.
        shadowOf(TestPages.app as Application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val page = TestPages.openFromHome<DecibelMeterFragment>("分贝仪")
        val recorder = Recorder.started!!
        for (amplitude in intArrayOf(100, 1000, 10)) {
            Recorder.amplitude = amplitude
            // Moves the main looper's clock on by one poll interval, so the page's next poll reads
            // the amplitude just set.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DecibelRecorderHolder.POLL_INTERVAL_MS))
        }
        val root = page.root
        // 20·log10 of the last amplitude, 10, is 20; the largest, 1000, gives 60; the smallest,
        // 10, gives 20.
        assertEquals(listOf("20 dB", "最大：60 dB", "最小：20 dB"), texts(root).take(3))
        assertEquals(-80f, root.findViewById<View>(R.id.decibelPointer).rotation)
        // The last direct child of the root opens StandardFragment.
        root.getChildAt(root.childCount - 1).performClick()
        assertTrue(TestPages.nextPage<Fragment>() is StandardFragment)
        leave(page)
        // Here a poll has run, so stop succeeds before the release.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.state)
    }

    @Test
    fun decibelMeterLeftBeforeAnyAudioStillReleases() {
        shadowOf(TestPages.app as Application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val page = TestPages.openFromHome<DecibelMeterFragment>("分贝仪")
        // No poll has run, so Recorder.stop throws during leave.
        val recorder = Recorder.started!!
        leave(page)
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.state)
    }

    @Test
    fun decibelMeterWithoutPermissionRecordsNothing() {
        val page = TestPages.openFromHome<DecibelMeterFragment>("分贝仪")
        val activity = page.requireActivity()
        // Without the grant, the page asks for RECORD_AUDIO alone; the denial is then fed back
        // through the activity as the system would deliver it.
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), asked.requestedPermissions.toList())
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        TestPages.idle()
        // Cleared by reset(), so null shows that no recorder started in this test.
        assertNull(Recorder.started)
        assertEquals("未获得权限,无法使用该功能", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun amplitudeBecomesDecibelsAgainstTheReference() {
        // Expected values are 20·log10(amplitude) with the fraction dropped (32767 gives 90.3, so
        // 90), and 0 for amplitudes 0 and 1.
        assertEquals(listOf(0, 0, 20, 40, 90), listOf(0, 1, 10, 100, 32767).map(DecibelRecorderHolder::toDecibel))
    }
}
