/*
 * Runs as the callback's starter once recording is allowed. It configures a MediaRecorder for the
 * microphone, writing 3GP/AMR-NB to a cache file, in the order MediaRecorder requires before
 * prepare and start. The recorder is stored in the holder before polling starts, because each poll
 * ends at once while the holder has none.
 */
package com.bradelio.distance.common

import android.media.MediaRecorder
import java.io.File

/** Starts recording from the microphone into a cache file, then polls its level. */
class RecorderStarter(private val holder: DecibelRecorderHolder) : Function0<Unit> {
    @Suppress("DEPRECATION")
    override fun invoke() {
        val output = File(holder.fragment.requireContext().cacheDir, "decibel.3gp")
        // If prepare or start throws, the assignment never happens and polling does not start.
        holder.mediaRecorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
            setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            setOutputFile(output.absolutePath)
            prepare()
            start()
        }
        holder.startPolling()
    }
}
