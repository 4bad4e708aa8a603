package com.bradelio.distance.module.calculate

import android.content.Context
import android.media.MediaPlayer

/** Plays the calculator's key sounds, short clips in the app's assets named after the keys ("7.mp3", "jia.mp3"). */
class SoundEffectHelper(private val context: Context) {

    /** Plays the asset [name] once; a clip that can't be opened or played is skipped. */
    fun play(name: String) {
        val player = MediaPlayer()
        runCatching {
            context.assets.openFd(name).use { player.setDataSource(it.fileDescriptor, it.startOffset, it.length) }
            player.setOnCompletionListener { it.release() }
            player.prepare()
            player.start()
        }.onFailure { player.release() }
    }
}
