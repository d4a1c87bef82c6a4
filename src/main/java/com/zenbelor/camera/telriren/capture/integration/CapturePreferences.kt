/*
 * Stores capture flags in a private SharedPreferences file named after the package name with
 * capture.preferences appended. It currently exposes one flag.
 */
package com.zenbelor.camera.telriren.capture.integration

import android.content.Context
import android.content.SharedPreferences

internal class CapturePreferences(context: Context) {
    /**
     * Lazy, so the preferences file is opened only on the first read or write.
     */
    private val preferences: SharedPreferences by lazy {
        context.run { packageName + "capture.preferences" }
            .run { context.getSharedPreferences(this, Context.MODE_PRIVATE) }
    }

    /**
     * A key that was never written reads as false.
     */
    private fun readBoolean(key: String): Boolean = preferences.getBoolean(key, false)

    /**
     * apply commits the change in memory at once and writes it to disk asynchronously.
     */
    private fun writeBoolean(key: String, value: Boolean) =
        preferences.edit().putBoolean(key, value).apply()

    var hasRequestedPermissionsAfterDenial: Boolean
        get() = "HAS_REQUESTED_PERMISSIONS_AFTER_DENIAL".let(::readBoolean)
        set(value) = "HAS_REQUESTED_PERMISSIONS_AFTER_DENIAL".let { writeBoolean(it, value) }

    companion object
}
