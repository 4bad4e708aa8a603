/*
 * Drives the area job end to end. A photo is taken on a Robolectric camera, with CameraX's answers
 * handed to OnClickTakeCallback directly, and the saved photo is opened in AreaFragment. There a
 * polygon is drawn on AreaMeasureView, one edge is given a length in the dialog to set the scale,
 * and ResultFragment shows the area. Three further tests check AreaMeasureView on its own: the
 * area formula, tap selection, and that the length dialog ignores incomplete input.
 */
package com.bradelio.distance.area

import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.fragment.app.DialogFragment
import com.bradelio.distance.R
import com.bradelio.distance.TestPages
import com.bradelio.distance.TestPages.idle
import com.bradelio.distance.module.home.area.AreaFragment
import com.bradelio.distance.module.home.area.result.ResultFragment
import com.bradelio.distance.module.home.area.take.OnClickTakeCallback
import com.bradelio.distance.module.home.area.take.TakeFragment
import com.bradelio.distance.widget.AreaMeasureView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.FileOutputStream

@RunWith(RobolectricTestRunner::class)
class AreaJobTest {
    /**
     * Returns the first TextView, depth-first, whose text equals the given string, or null when
     * none does.
     */
    private fun find(v: View, text: String): View? = when (v) {
        is TextView -> v.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    private fun click(page: androidx.fragment.app.Fragment, text: String) {
        find(page.requireView(), text)!!.performClick()
        // Idling runs the fragment transactions and posted work that the click queued.
        idle()
    }

    /**
     * Only an ACTION_UP event is sent, so these tests rely on the view acting on the up event
     * alone.
     */
    private fun AreaMeasureView.tap(x: Float, y: Float) = dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0))

    /**
     * Taps add points only inside edit mode, so the two toggles bracket them; this assumes the
     * view starts outside edit mode and leaves it there.
     */
    private fun AreaMeasureView.draw(vararg xy: Pair<Float, Float>) {
        toggleEditMode()
        for ((x, y) in xy) tap(x, y)
        toggleEditMode()
    }

    @Test
    fun photoToMeasuredArea() {
        TestPages.addBackCamera()
        val take = TestPages.openFromHome<TakeFragment>("测面积")
        // getInstance is waited on and the looper idled so that binding has finished before
        // isBound is checked.
        ProcessCameraProvider.getInstance(take.requireContext()).get().also { idle() }.let { assertTrue(it.isBound(take.imageCapture)) }
        // Robolectric's camera never answers a capture: CameraX's answers are given to the page's callback.
        click(take, "拍照")
        assertTrue(take.isCapturing)
        // A failed capture should toast and clear isCapturing, leaving the page able to shoot
        // again.
        OnClickTakeCallback(take).onError(ImageCaptureException(ImageCapture.ERROR_CAPTURE_FAILED, "no frame", null))
        assertEquals("拍照失败", ShadowToast.getTextOfLatestToast())
        assertFalse(take.isCapturing)
        // A photo saved, as CameraX reports it.
        FileOutputStream(take.photoFile).use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The 40×30 PNG written just before gives onImageSaved a real file at photoFile, which
        // AreaFragment later shows in ivPhoto.
        OnClickTakeCallback(take).onImageSaved(ImageCapture.OutputFileResults(null))
        assertTrue(take.requireActivity().isFinishing)

        val area = TestPages.nextPage<AreaFragment>()
        assertNotNull(area.mViewBinding.ivPhoto.drawable)
        val view = area.mViewBinding.areaMeasureView
        click(area, "编辑")
        // The mode value is 2 while editing and 1 once editing is finished.
        assertEquals(2, area.getViewModel().modeLive.value)
        // The first four taps are the corners of a 100×200 px rectangle; (12,12) lies next to the
        // first corner and closes the shape.
        for ((x, y) in listOf(10f to 10f, 110f to 10f, 110f to 210f, 10f to 210f, 12f to 12f)) view.tap(x, y)
        click(area, "完成编辑")
        assertEquals(1, area.getViewModel().modeLive.value)
        // (60,15) lies next to the top edge from (10,10) to (110,10), so the tap selects it and
        // opens the single length dialog.
        fun dialog() = view.tap(60f, 15f).let { idle(); (area.childFragmentManager.fragments.single() as DialogFragment).requireView() }
        dialog().findViewById<View>(R.id.cancel).performClick()
        idle()
        assertTrue(area.childFragmentManager.fragments.isEmpty())
        val root = dialog()
        assertEquals(0, view.selectedToMeasureLineIndex)
        // The top edge is 100 px long, so a length of 50 sets the scale to 0.5 per pixel.
        root.findViewById<TextView>(R.id.edit_text).text = "50"
        root.findViewById<Spinner>(R.id.spinner).setSelection(1)
        idle()
        root.findViewById<View>(R.id.confirm).performClick()
        idle()
        // Each label is the edge's pixel length times the scale: 100 px gives 50.0cm and 200 px
        // gives 100.0cm.
        assertEquals(listOf("50.0cm", "100.0cm", "50.0cm", "100.0cm"), view.labels)
        assertTrue(area.childFragmentManager.fragments.isEmpty())

        click(area, "计算面积")
        val result = TestPages.nextPage<ResultFragment>()
        // 100 × 200 px = 20000 px², and 20000 × 0.5² = 5000 cm².
        assertNotNull(find(result.requireView(), "5000.00cm²"))
        assertNotNull((result.requireView() as ViewGroup).getChildAt(0).let { (it as ImageView).drawable })
    }

    @Test
    fun areaIsTheShoelaceAreaTimesTheScaleSquared() {
        val view = AreaMeasureView(TestPages.app)
        // An L shape, drawn anticlockwise, then closed by a tap near its first corner.
        view.draw(10f to 10f, 10f to 410f, 410f to 410f, 410f to 210f, 210f to 210f, 210f to 10f)
        // The L's vertices give a shoelace area of 400×400 − 200×200 = 120000 px², and 120000 ×
        // 0.1² = 1200.
        view.scale = 0.1f
        assertEquals(1200f, view.computeArea(), 0.01f)
        // (15,5) lies next to the first point, so the view appends a copy of it; the zero-length
        // closing edge leaves the area at 1200.
        view.draw(15f to 5f)
        assertEquals(7, view.points.size)
        assertEquals(view.points[0], view.points[6])
        assertEquals(1200f, view.computeArea(), 0.01f)
    }

    @Test
    fun aTapSelectsTheNearestLineOnlyOutsideEditMode() {
        val view = AreaMeasureView(TestPages.app)
        var asked = 0
        view.setAreaMeasureListener(object : AreaMeasureView.AreaMeasureListener {
            override fun onEditModeChanged(edit: Boolean) {}
            override fun onMeasureLineSelected() { asked++ }
        })
        view.draw(10f to 10f, 210f to 10f, 210f to 210f)
        // (300,300) is far from every edge, so nothing is selected and the listener is not called.
        view.tap(300f, 300f)
        assertEquals(-1 to 0, view.selectedToMeasureLineIndex to asked)
        // (200,100) lies 10 px from edge 1, which runs from (210,10) to (210,210).
        view.tap(200f, 100f)
        assertEquals(1 to 1, view.selectedToMeasureLineIndex to asked)
        // Inside edit mode the tap near edge 0 adds a fourth point instead of changing the
        // selection.
        view.draw(100f to 12f)
        assertEquals(1 to 1, view.selectedToMeasureLineIndex to asked)
        assertEquals(4, view.points.size)
    }

    @Test
    fun confirmingWithNoLengthOrNoLineSelectedChangesNothing() {
        val area = TestPages.open(AreaFragment::class.java, android.os.Bundle())
        val view = area.mViewBinding.areaMeasureView
        view.draw(10f to 10f, 210f to 10f, 210f to 210f)
        for ((length, line) in listOf("" to 0, "3" to -1)) {
            view.tap(100f, 12f)
            idle()
            val input = (area.childFragmentManager.fragments.single() as DialogFragment).requireView()
            // Setting the index after the tap overrides the selection the tap made.
            view.selectedToMeasureLineIndex = line
            input.findViewById<TextView>(R.id.edit_text).text = length
            input.findViewById<View>(R.id.confirm).performClick()
            idle()
            assertEquals(0f, view.scale)
            assertTrue(view.labels.isEmpty())
        }
    }
}
