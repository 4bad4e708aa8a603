/*
 * Runs the decibel meter page. On creation it binds the view model, attaches a
 * DecibelMeterListener to a DecibelRecorderHolder, and requests microphone permission with a
 * callback built from a RecorderStarter. On destroy it tears down any MediaRecorder the holder
 * still has, and openStandard opens the reference page.
 */
package com.bradelio.distance.module.home.decibelmeter

import android.os.Bundle
import android.view.View
import com.ahzy.base.util.IntentStarter
import com.bradelio.distance.common.DecibelRecorderHolder
import com.bradelio.distance.common.PermissionCallback
import com.bradelio.distance.common.RecorderStarter
import com.bradelio.distance.databinding.FragmentDecibelMeterBinding
import com.bradelio.distance.module.base.MYBaseFragment
import org.koin.android.viewmodel.ext.android.viewModel
import permission.PermissionRequest
import permission.PermissionUtils

class DecibelMeterFragment : MYBaseFragment<FragmentDecibelMeterBinding, DecibelMeterViewModel>() {
    private val mViewModel: DecibelMeterViewModel by viewModel()
    /**
     * Built on first use and shared by the starter and onDestroy, so both act on the same recorder
     * field.
     */
    private val recorderHolder: DecibelRecorderHolder by lazy {
        DecibelRecorderHolder(
            this
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.viewModel = getViewModel()
        binding.lifecycleOwner = this
        binding.page = this

        recorderHolder.listener = DecibelMeterListener(this)
        // 开启录音
        val starter = RecorderStarter(recorderHolder)
        val request = PermissionRequest(activity)
        val permissions = request.permissions
        // The permission is added only when the request's list lacks it, so it is never listed
        // twice.
        if (!PermissionUtils.containsPermission("android.permission.RECORD_AUDIO", permissions)) {
            permissions.add("android.permission.RECORD_AUDIO")
        }
        // The callback receives the starter, which wraps the same holder, together with this
        // fragment.
        request.request(PermissionCallback(starter, this))
    }

    override fun onDestroy() {
        // 停止录音
        val mediaRecorder = recorderHolder.mediaRecorder
        if (mediaRecorder != null) {
            // Stop, reset, then release; the field is cleared afterwards so a released recorder is
            // never reused. Stop fails when no audio was captured yet; reset and release still run.
            runCatching { mediaRecorder.stop() }
            mediaRecorder.reset()
            mediaRecorder.release()
            recorderHolder.mediaRecorder = null
        }

        // The base class's onDestroy runs only after the recorder has been released and cleared.
        super.onDestroy()
    }

    /** Opens the noise reference page. */
    fun openStandard(view: View) {
        IntentStarter(this).startFragment(StandardFragment::class.java)
    }

    override fun getViewModel(): DecibelMeterViewModel = mViewModel
    override fun isFullScreen(): Boolean {
        return false
    }
}
