package util

import androidx.fragment.app.Fragment
import toast.ToastUtil

/** Shows [msg] in a short toast. */
fun Fragment.showToast(msg: String) = ToastUtil.show(this, msg)
