package com.bradelio.distance.module.home.distance

import com.bradelio.distance.databinding.DialogHeightInputBinding

/**
 * Called when the height ruler's value changes; stores the picked height (cm) in the view model.
 */
class DistanceHeightListener(
    private val fragment: DistanceFragment,
    private val binding: DialogHeightInputBinding
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.height.value = binding.rulerHeight.value
    }
}
