package com.bradelio.distance.common

import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import com.bradelio.distance.module.home.decibelmeter.DecibelMeterFragment
import kotlin.math.log10
import kotlin.math.roundToInt

/**
 * The decibel page's recorder. While [mediaRecorder] is held, it is polled on the main thread and
 * each reading goes to [listener] in decibels; the poll ends once the page clears [mediaRecorder].
 */
class DecibelRecorderHolder(val fragment: DecibelMeterFragment) {
    var listener: ((Int) -> Unit)? = null
    var mediaRecorder: MediaRecorder? = null
    private val handler = Handler(Looper.getMainLooper())
    private val poll = object : Runnable {
        override fun run() {
            val recorder = mediaRecorder ?: return
            listener?.invoke(toDecibel(recorder.maxAmplitude))
            handler.postDelayed(this, POLL_INTERVAL_MS)
        }
    }

    fun startPolling() {
        handler.removeCallbacks(poll)
        handler.postDelayed(poll, POLL_INTERVAL_MS)
    }

    companion object {
        const val POLL_INTERVAL_MS = 200L

        /** The amplitude that reads 0 dB: the smallest step of MediaRecorder.getMaxAmplitude. */
        const val REFERENCE_AMPLITUDE = 1.0

        /** 20·log10(amplitude / [REFERENCE_AMPLITUDE]), rounded; 0 at or below the reference. */
        fun toDecibel(amplitude: Int): Int =
            if (amplitude <= REFERENCE_AMPLITUDE) 0 else (20 * log10(amplitude / REFERENCE_AMPLITUDE)).roundToInt()
    }
}
