package ext

import androidx.fragment.app.Fragment
import toast.ToastUtil

/** Shows [msg] in a short toast. */
fun Fragment.toast(msg: String) = ToastUtil.show(this, msg)
