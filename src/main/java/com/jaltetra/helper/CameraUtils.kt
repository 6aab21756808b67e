/*
 * Runs the camera action at once when the permission is held, and otherwise shows the system
 * permission prompt. The activity must then pass the result to handlePermissionResult to continue.
 */
package com.jaltetra.helper

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Camera permission for taking a picture: opens at once when granted, otherwise asks and lets
 * handlePermissionResult finish the job.
 */
object CameraUtils {

    /**
     * The activity's permission result carries this code, and handlePermissionResult ignores
     * results with any other code.
     */
    const val CAMERA_REQUEST_CODE = 2001

    fun checkAndOpenCamera(activity: Activity, onGranted: () -> Unit) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            onGranted()
        } else {
            // onGranted is not kept here, so the caller must pass it again to
            // handlePermissionResult.
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), CAMERA_REQUEST_CODE)
        }
    }

    /**
     * Acts only on CAMERA_REQUEST_CODE results; an empty result (cancelled request) counts as
     * denied.
     */
    fun handlePermissionResult(
        requestCode: Int,
        grantResults: IntArray,
        onGranted: () -> Unit = {},
        onDenied: () -> Unit = {}
    ) {
        if (requestCode != CAMERA_REQUEST_CODE) return
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) onGranted() else onDenied()
    }
}
