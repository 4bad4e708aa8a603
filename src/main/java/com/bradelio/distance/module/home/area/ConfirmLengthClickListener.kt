/*
 * When confirm is pressed, turns the typed length of the selected segment into a scale. It then
 * rebuilds the length label of every segment of the point list, redraws, and always closes the
 * dialog.
 */
package com.bradelio.distance.module.home.area

import android.app.Dialog
import android.view.View
import com.bradelio.distance.databinding.DialogAreaLineLengthInputBinding
import kotlin.math.sqrt

class ConfirmLengthClickListener(val fragment: AreaFragment, val binding: DialogAreaLineLengthInputBinding, val dialog: Dialog?): View.OnClickListener {
    override fun onClick(v: View?) {
        with(fragment) {
            val areaView = mViewBinding.areaMeasureView

            // 输入框
            val editText = this@ConfirmLengthClickListener.binding.editText

            val text = editText.text
            // Empty or non-numeric text gives null, so nothing changes but the dialog still
            // closes.
            val distance: Float? = text.toString().toFloatOrNull()
            val curUnit = getViewModel().unit

            // 未选中基准线段或未输入长度时不做处理
            val selectedIndex = areaView.selectedToMeasureLineIndex
            if (selectedIndex != -1 && distance != null) {
                val points = areaView.points

                // 1. 设置基准线段比例尺
                val start = points[selectedIndex]
                // Segment i runs from points[i] to points[i + 1], so a valid index is at most size
                // - 2.
                val end = points[areaView.selectedToMeasureLineIndex + 1]
                val baseDx = end.x - start.x
                val baseDy = end.y - start.y
                // The scale is real length per view unit. For example, a segment from (0,0) to
                // (30,40) is 50 long, so entering 10 gives a scale of 0.2.
                areaView.scale = distance / sqrt(baseDy * baseDy + baseDx * baseDx)

                // 2. 设置各线段的长度标注
                val labels = areaView.labels
                labels.clear()

                val size = points.size
                // There are size - 1 segments; with 3 points, i takes 0 and 1.
                for (i in 0..size-2) {
                    if (i == areaView.selectedToMeasureLineIndex) {
                        // The selected segment shows the typed value as entered instead of a
                        // recomputed length.
                        labels.add("$distance$curUnit")
                    } else {
                        val p1 = points[i]
                        val p2 = points[i + 1]
                        val dx = p2.x - p1.x
                        val dy = p2.y - p1.y
                        // With a scale of 0.2, a segment 100 view units long is labelled "20.0"
                        // plus the unit.
                        val lineLength = sqrt(dy * dy + dx * dx) * areaView.scale
                        labels.add("$lineLength$curUnit")
                    }
                }
                areaView.invalidate()
            }
        }
        // 关闭对话框
        dialog?.dismiss()
    }
}
