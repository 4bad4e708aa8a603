package com.bradelio.distance.module.home.decibelmeter

/** Takes each decibel reading into the page: appended to the samples, shown as current, max and min. */
class DecibelMeterListener(private val fragment: DecibelMeterFragment) : Function1<Int, Unit> {
    override fun invoke(decibel: Int) {
        val viewModel = fragment.getViewModel()
        viewModel.samples.add(decibel)
        viewModel.decibel.value = decibel
        viewModel.maxDecibel.value = viewModel.samples.max()
        viewModel.minDecibel.value = viewModel.samples.min()
    }
}
