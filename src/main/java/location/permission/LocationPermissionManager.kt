/*
 * Runs the runtime location permission flow for an activity and reports each outcome through a
 * PermissionCallback. requestPermission finds which of the fine and coarse location grants are
 * missing and reports success at once if none are. Otherwise it requests the missing ones, going
 * through showRationale first when the system says a rationale is due. The activity must pass its
 * permission result to onRequestPermissionsResult, which checks the grants again and reports
 * success, offers app settings or reports denial. Request code 11 links the request to that
 * result.
 */
package location.permission

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class LocationPermissionManager (
    private val activity: Activity,
    private val listener: PermissionCallback
) {

    companion object {
        private val locationPermissions = listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    enum class Permission { LOCATION}

    interface PermissionCallback {
        fun onPermissionGranted(permission: Permission)
        fun onPermissionDenied(permission: Permission)
        fun showRationale(permission: Permission, onAccept: () -> Unit)
        fun showSettings(permission: Permission, openSettings: () -> Unit)
    }

    /**
     * Keeps only the entries not currently granted, so an empty list means every one is held.
     */
    private fun filterMissing(requiredPermissions: List<String>): List<String> {
        return requiredPermissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
    }


    private fun anyShouldShowRationale(permissions: List<String>): Boolean {
        return permissions.any {
            ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
        }
    }

    private fun requestPermissions(permissions: List<String>, requestCode: Int) {
        ActivityCompat.requestPermissions(
            activity,
            permissions.toTypedArray(),
            requestCode
        )
    }

    private fun requestWithRationale(
        permissions: List<String>,
        permission: Permission,
        requestCode: Int
    ) {
        val missing = filterMissing(permissions)

        if (missing.isEmpty()) {
            listener.onPermissionGranted(permission)
        } else if (anyShouldShowRationale(missing)) {
            // The request waits until the callback runs onAccept, so nothing is requested if the
            // user turns the rationale down.
            listener.showRationale(permission) {
                requestPermissions(missing, requestCode)
            }
        } else {
            // Reached on a first request or after the user has chosen not to be asked again,
            // because in both cases the system gives no rationale.
            requestPermissions(missing, requestCode)
        }
    }

    // True while any of the Android permissions behind the given permission is still missing.
    fun isMissing(permission: Permission): Boolean {
        return when (permission) {
            Permission.LOCATION -> filterMissing(locationPermissions).isNotEmpty()
        }
    }

    fun shouldShowRationale(permission: Permission): Boolean {
        return when (permission) {
            Permission.LOCATION -> anyShouldShowRationale(locationPermissions)
        }
    }

    fun requestPermission(permission: Permission) {
        when (permission) {
            Permission.LOCATION ->
                requestWithRationale(
                    locationPermissions,
                    permission,
                    requestCode = 11
                )
        }
    }

    /**
     * Only code 11 is handled and other codes are ignored; the result arrays are not read, and the
     * grants are checked again directly.
     */
    fun onRequestPermissionsResult(requestCode: Int) {
        when (requestCode) {
            11 -> {
                val missing = filterMissing(locationPermissions)
                if (missing.isEmpty()) {
                    listener.onPermissionGranted(Permission.LOCATION)
                } else if (missing.isNotEmpty() && !anyShouldShowRationale(missing)) {
                    listener.showSettings(Permission.LOCATION) {
                        activity.startActivity(
                            Intent("android.settings.APPLICATION_DETAILS_SETTINGS").apply {
                                data = Uri.fromParts("package", activity.packageName, null)
                            }
                        )
                    }
                } else {
                    // Reached when a rationale is still due, meaning the user denied this time but
                    // can be asked again.
                    listener.onPermissionDenied(Permission.LOCATION)
                }
            }
        }
    }

}
