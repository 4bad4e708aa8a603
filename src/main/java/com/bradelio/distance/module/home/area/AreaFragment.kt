/*
 * Drives the area-measurement screen: the measure view reports edit-mode changes into the view
 * model's mode value and asks for a real length when a segment is picked. The length dialog hands
 * its unit spinner and confirm button to separate listener classes, which read the selected
 * segment and write or read the view model's unit. finishMeasure formats the computed area with
 * the current unit, saves the measured image to a cache file and opens the result page with both
 * values.
 */
package com.bradelio.distance.module.home.area

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import com.ahzy.base.util.IntentStarter
import com.bradelio.distance.R
import com.bradelio.distance.databinding.DialogAreaLineLengthInputBinding
import com.bradelio.distance.databinding.FragmentAreaBinding
import com.bradelio.distance.module.base.MYBaseFragment
import com.bradelio.distance.module.home.area.result.ResultFragment
import com.bradelio.distance.widget.AreaMeasureView
import com.rainy.dialog.bindDialog
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.io.File

class AreaFragment : MYBaseFragment<FragmentAreaBinding, AreaViewModel>() {
    // 通过 Koin 获取 ViewModel，参数为 Fragment 的 arguments
    private val viewModelLazy: Lazy<AreaViewModel> = viewModel<AreaViewModel> { parametersOf(arguments) }

    override fun getViewModel(): AreaViewModel {
        return viewModelLazy.value
    }

    // 测量结果的图片路径
    private val resultImagePathLazy = lazy { File(requireContext().cacheDir, "area_result.png").absolutePath }

    override fun shouldShowToolbar(): Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = getViewModel()
        binding.page = this
        // A lifecycle owner is what lets data-binding expressions observe LiveData values such as
        // modeLive and panelVisible.
        binding.lifecycleOwner = this
        binding.areaMeasureView.setAreaMeasureListener(object : AreaMeasureView.AreaMeasureListener {
            override fun onEditModeChanged(edit: Boolean) {
                // 编辑时为 2，否则为 1
                getViewModel().modeLive.value = if (edit) {
                    2
                } else {
                    1
                }
            }

            override fun onMeasureLineSelected() {
                // Picking a segment opens the dialog where that segment's real length is entered;
                // the length sets the scale for all segments.
                showInputDialog()
            }
        })
    }

    // 进入或退出编辑模式
    fun toggleEditMode(view: View) {
        binding.areaMeasureView.toggleEditMode()
    }

    // 计算面积（所选单位的平方），保存测量图片并打开结果页
    fun finishMeasure(view: View) {
        val areaView = binding.areaMeasureView
        // For example, computeArea() returning 12.3456 with unit "cm" gives "12.35cm²".
        val area = "%.2f".format(areaView.computeArea()) + getViewModel().unit + "²"
        // The image is written before the result page starts, so the path passed under "file_path"
        // already points at the saved file.
        areaView.saveTo(resultImagePathLazy.value, binding.ivPhoto)
        IntentStarter(this).put("area", area).put("file_path", resultImagePathLazy.value)
            .startFragment(ResultFragment::class.java)
    }

    // 显示输入线段长度的对话框
    private fun showInputDialog() {
        bindDialog<DialogAreaLineLengthInputBinding> {
            G = R.layout.dialog_area_line_length_input
            i(20f)
            j(0.9f)
            F = { binding, dialog ->
                // 初始化视图
                val spinner = binding.spinner
                spinner.adapter = ArrayAdapter(
                    requireContext(), R.layout.simple_drop_down_text, unitLabels
                ).also {
                    it.setDropDownViewResource(R.layout.simple_drop_down_text)
                }
                spinner.setSelection(unitSymbols.indexOf(this@AreaFragment.getViewModel().unit))
                spinner.onItemSelectedListener = UnitSpinnerListener(this@AreaFragment)

                binding.cancel.setOnClickListener(
                    DialogDismissListener(dialog)
                )
                binding.confirm.setOnClickListener(
                    ConfirmLengthClickListener(this@AreaFragment, binding, dialog)
                )
            }
        }.k(this)
    }

    /**
     * Index i of unitLabels names the unit whose symbol is index i of unitSymbols;
     * UnitSpinnerListener relies on this to map a spinner position to a symbol.
     */
    val unitLabels = arrayOf("毫米(mm)", "厘米(cm)", "米(m)", "千米(km)")
    val unitSymbols = arrayOf("mm", "cm", "m", "km")

}
