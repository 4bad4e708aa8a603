package permission

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.atomic.AtomicInteger

/**
 * Asks for [permissions]: when all are granted the callback answers at once, else the user is asked through the
 * activity's result registry and the callback answers with the user's choice.
 */
class PermissionRequest(private val activity: FragmentActivity?) {

    interface Callback {
        fun onGranted()
        fun onDenied()
    }

    val permissions: MutableList<String> = ArrayList()

    fun request(callback: Callback) {
        val activity = activity ?: return callback.onDenied()
        if (allGranted(activity)) return callback.onGranted()
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = activity.activityResultRegistry.register(
            "permission_request_" + NEXT_KEY.getAndIncrement(), ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher.unregister()
            if (result.isNotEmpty() && result.values.all { it }) callback.onGranted() else callback.onDenied()
        }
        launcher.launch(permissions.toTypedArray())
    }

    private fun allGranted(activity: FragmentActivity) = permissions.all {
        ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
    }

    private companion object {
        val NEXT_KEY = AtomicInteger()
    }
}
