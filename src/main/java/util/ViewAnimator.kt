package util

import android.view.View

/** Click binding of the home entries, as [binding.ViewAnimator.setClickListener]. */
object ViewAnimator {
    fun bindClick(view: View, listener: View.OnClickListener?) = binding.ViewAnimator.setClickListener(view, listener)
}
