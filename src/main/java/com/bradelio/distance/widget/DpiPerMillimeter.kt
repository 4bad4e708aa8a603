/*
 * Divides the system display's densityDpi by 25.4 mm per inch, so 480 dpi gives about 18.9.
 */
package com.bradelio.distance.widget

import android.content.res.Resources

// Screen pixels per millimetre.
internal object DpiPerMillimeter : Function0<Float> {
    override fun invoke(): Float {
        return Resources.getSystem().displayMetrics.densityDpi / 25.4f
    }
}
