package toast

import android.widget.Toast
import androidx.fragment.app.Fragment

/** The app's one toast; the other toast helpers show through it. */
object ToastUtil {
    /** Shows [msg] briefly; nothing when [fragment] is no longer attached. */
    fun show(fragment: Fragment, msg: String) {
        val context = fragment.context ?: return
        Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT).show()
    }
}
