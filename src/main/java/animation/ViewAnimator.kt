package animation

import android.view.View

/** Key press feedback: the view shrinks to [scale] and springs back. */
object ViewAnimator {
    fun press(view: View, scale: Float) {
        view.animate().scaleX(scale).scaleY(scale).setDuration(60).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(60)
        }
    }
}
