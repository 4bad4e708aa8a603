/*
 * Maps each layout id to its name and binding constructor, which
 * androidx.databinding.DataBinderMapperImpl adds to its merged mapper. getDataBinder looks up the
 * layout, checks that the root view's tag reads "layout/<name>_0", and only then builds the
 * binding. getLayoutId does the reverse lookup from a tag, and convertBrIdToString names the BR
 * ids. collectDependencies also brings in the base adapters mapper.
 */
package com.bradelio.distance

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.bradelio.distance.databinding.*

/** The app's binding mapper (normally generated): layout id and root tag -> binding class. */
class DataBinderMapperImpl : DataBinderMapper() {

    // Each name must equal the layout name in the root's tag, because both getDataBinder and
    // getLayoutId build "layout/<name>_0" from it. Each constructor reference points to the
    // binding's public (component, root) constructor.
    private val bindings: Map<Int, Pair<String, (DataBindingComponent?, View) -> ViewDataBinding>> = mapOf(
        R.layout.activity_main to ("activity_main" to ::ActivityMainBinding),
        R.layout.fragment_home to ("fragment_home" to ::FragmentHomeBindingImpl),
        R.layout.item_splash_loading to ("item_splash_loading" to ::ItemSplashLoadingBindingImpl),
        R.layout.fragment_calculate to ("fragment_calculate" to ::FragmentCalculateBindingImpl),
        R.layout.calulator_layout to ("calulator_layout" to ::CalulatorLayoutBinding),
        R.layout.science_layout to ("science_layout" to ::ScienceLayoutBinding),
        R.layout.fragment_relation to ("fragment_relation" to ::FragmentRelationBinding),
        R.layout.fragment_oil to ("fragment_oil" to ::FragmentOilBinding),
        R.layout.fragment_compass to ("fragment_compass" to ::FragmentCompassBindingImpl),
        R.layout.fragment_level_measure to ("fragment_level_measure" to ::FragmentLevelMeasureBinding),
        R.layout.fragment_decibel_meter to ("fragment_decibel_meter" to ::FragmentDecibelMeterBindingImpl),
        R.layout.fragment_standard to ("fragment_standard" to ::FragmentStandardBindingImpl),
        R.layout.fragment_flash_light to ("fragment_flash_light" to ::FragmentFlashLightBinding),
        R.layout.fragment_ruler_measure to ("fragment_ruler_measure" to ::FragmentRulerMeasureBindingImpl),
        R.layout.fragment_angle to ("fragment_angle" to ::FragmentAngleBinding),
        R.layout.fragment_turorial to ("fragment_turorial" to ::FragmentTurorialBindingImpl),
        R.layout.fragment_distance to ("fragment_distance" to ::FragmentDistanceBinding),
        R.layout.dialog_height_input to ("dialog_height_input" to ::DialogHeightInputBinding),
        R.layout.fragment_result to ("fragment_result" to ::FragmentResultBinding),
        R.layout.dialog_deviation_tips to ("dialog_deviation_tips" to ::DialogDeviationTipsBinding),
        R.layout.fragment_take to ("fragment_take" to ::FragmentTakeBindingImpl),
        R.layout.fragment_area to ("fragment_area" to ::FragmentAreaBinding),
        R.layout.dialog_area_line_length_input to ("dialog_area_line_length_input" to ::DialogAreaLineLengthInputBinding),
        R.layout.fragment_area_result to ("fragment_area_result" to ::FragmentAreaResultBindingImpl),
        R.layout.fragment_mine to ("fragment_mine" to ::FragmentMineBinding),
        R.layout.fragment_vip to ("fragment_vip" to ::FragmentVipBindingImpl),
        R.layout.item_good to ("item_good" to ::ItemGoodBindingImpl),
    )

    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? {
        // A layout that is not in the table gives null and no binding.
        val (name, create) = bindings[layoutId] ?: return null
        // A mismatched tag throws IllegalArgumentException. For fragment_home, the root must be
        // tagged "layout/fragment_home_0".
        require(view.tag == "layout/${name}_0") { "The tag for $name is invalid. Received: ${view.tag}" }
        return create(component, view)
    }

    // Layouts with several root views are not mapped, so this always gives null.
    override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>?, layoutId: Int): ViewDataBinding? = null

    // Scans the entries in order and returns 0 when no name produces the tag.
    override fun getLayoutId(tag: String?): Int =
        bindings.entries.firstOrNull { "layout/${it.value.first}_0" == tag }?.key ?: 0

    // Covers ids 0, 1, 2, 8 and 10 from BR; any other id gives null.
    override fun convertBrIdToString(localId: Int): String? = when (localId) {
        BR._all -> "_all"
        BR.onclickAll -> "onclickAll"
        BR.onclickScienceAll -> "onclickScienceAll"
        BR.page -> "page"
        BR.viewModel -> "viewModel"
        else -> null
    }

    override fun collectDependencies(): List<DataBinderMapper> =
        listOf(androidx.databinding.library.baseAdapters.DataBinderMapperImpl())
}
