/*
 * Titles the top bar and binds the view model to the layout. It fills the province spinner from
 * the view model's province list. Each selected position goes to selectProvince, which replaces
 * the prices LiveData.
 */
package com.bradelio.distance.module.home.todayoilprice

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.bradelio.distance.R
import com.bradelio.distance.databinding.FragmentOilBinding
import com.bradelio.distance.module.base.MYBaseFragment
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * 今日油价: a province picker and the reference prices of that province.
 */
class OilFragment : MYBaseFragment<FragmentOilBinding, OilViewModel>() {

    /**
     * The base class gets this same lazily created instance through provideViewModel.
     */
    private val viewModel: OilViewModel by viewModel()

    override fun provideViewModel() = viewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // mTopBar is null unless the base class built a top bar, so the title is set only in that
        // case.
        mTopBar?.l(getString(R.string.oil_title))

        binding.viewModel = viewModel
        // With a lifecycle owner, LiveData read by the layout updates it while this fragment is
        // alive.
        binding.lifecycleOwner = this

        binding.spinnerProvince.adapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, viewModel.provinces)
        binding.spinnerProvince.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Spinner positions follow the provinces list, which has the same order as the
                // view model's rows, so the index selects the matching row.
                viewModel.selectProvince(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }
}
