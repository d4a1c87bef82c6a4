/*
 * Holds the storage, camera and audio permissions the app asks for, and answers whether any of
 * them is not yet granted, either for a Context or for a Fragment's context.
 */
package com.zenbelor.recorder.core.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

object PermissionUtils {
    private val requiredPermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO
    )

    fun getRequiredPermissions() = requiredPermissions

    /**
     * Stops at the first permission that is not granted, so it returns false only when all four
     * are granted.
     */
    fun Context.hasDeniedPermission(): Boolean {
        for (permission in requiredPermissions) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return true
            }
        }
        return false
    }

    fun Fragment.hasDeniedPermission(): Boolean {
        return requireContext().hasDeniedPermission()
    }

}
