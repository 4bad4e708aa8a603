// Stand-in for the obfuscated helper that gives the click vibration (API 29+).
package androidx.appcompat.widget

import android.os.VibrationEffect

object g_2 {
    @JvmStatic
    fun d(): VibrationEffect = VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK)
}
