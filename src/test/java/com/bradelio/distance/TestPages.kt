package com.bradelio.distance

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.os.Bundle
import android.os.Looper
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.TabHost
import android.widget.TextView
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.ahzy.base.arch.FragmentHostActivity
import com.bradelio.distance.module.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder

/** Starts pages the way the app does and follows the pages they open. */
object TestPages {
    val app: Context get() = ApplicationProvider.getApplicationContext()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens [clazz] with [args] as IntentStarter does, in FragmentHostActivity, and returns the page. */
    fun <F : Fragment> open(clazz: Class<F>, args: Bundle = Bundle()): F = page(
        Intent(app, FragmentHostActivity::class.java)
            .putExtra(FragmentHostActivity.FRAGMENT, clazz.name)
            .putExtra(FragmentHostActivity.ARGUMENTS, args)
    )

    /** Starts the activity that the app started last and returns it. */
    fun <A : Activity> next(): A {
        val intent = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val clazz = Class.forName(intent.component!!.className) as Class<A>
        return Robolectric.buildActivity(clazz, intent).setup().get().also { idle() }
    }

    /** Follows the page fragment that the app opened last. */
    fun <F : Fragment> nextPage(): F = fragmentOf(next<FragmentHostActivity>())

    @Suppress("UNCHECKED_CAST")
    fun <F : Fragment> fragmentOf(activity: FragmentActivity): F = activity.supportFragmentManager.fragments.first() as F

    private fun <F : Fragment> page(intent: Intent): F =
        fragmentOf(Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().get().also { idle() })

    /** Starts MainActivity, switches to the tab tagged [tag] ("0" home, "1" calculate, "2" mine) and returns its page. */
    fun <F : Fragment> mainTab(tag: String): F {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<TabHost>(R.id.tabhost).currentTab = tag.toInt()
        idle()
        @Suppress("UNCHECKED_CAST")
        return main.supportFragmentManager.findFragmentByTag(tag) as F
    }

    /** Taps the home entry that shows [text] and returns the page it opens. */
    fun <F : Fragment> openFromHome(text: String): F {
        var entry: View = mainTab<Fragment>("0").requireView().let { find(it, text)!! }
        while (!entry.hasOnClickListeners()) entry = entry.parent as View
        entry.performClick()
        return nextPage()
    }

    private fun find(view: View, text: String): View? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Gives Robolectric a back camera (with or without a flash) that CameraX can bind. */
    fun addBackCamera(flash: Boolean = false, id: String = "0") {
        ProcessCameraProvider.shutdown().get() // CameraX lives on from earlier tests and would not see the new camera
        val c = ShadowCameraCharacteristics.newCameraCharacteristics()
        val sc = shadowOf(c)
        sc.set(CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_BACK)
        sc.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, flash)
        sc.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
        sc.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, intArrayOf(CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE))
        sc.set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
        val map = StreamConfigurationMapBuilder.newBuilder()
        for (size in arrayOf(Size(1920, 1080), Size(1280, 720), Size(640, 480), Size(320, 240))) {
            map.addOutputSize(0x21, size).addOutputSize(0x22, size).addOutputSize(0x23, size)
        }
        sc.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, map.build())
        shadowOf(app.getSystemService(Context.CAMERA_SERVICE) as CameraManager).addCamera(id, c)
    }
}
