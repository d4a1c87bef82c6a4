/*
 * Wraps ArCoreApk availability checks and install requests, and keeps one boolean in private
 * shared preferences under HAS_REQUESTED.
 */
package com.zenbelor.core.qr

import android.app.Activity
import android.content.Context
import com.google.ar.core.ArCoreApk
import com.google.ar.core.ArCoreApk.InstallBehavior
import com.google.ar.core.ArCoreApk.InstallStatus
import com.google.ar.core.ArCoreApk.UserMessageType

object QrSupport {

    /**
     * Returns false until setHasRequested has stored a value.
     */
    fun hasRequested(context: Context) = context
            .getSharedPreferences("com.zenbelor.core.qr.preferences", Context.MODE_PRIVATE)
            .getBoolean("HAS_REQUESTED", false)

    @JvmStatic
    fun setHasRequested(context: Context, hasRequested: Boolean) {
        // apply updates the in-memory preferences at once and writes to disk in the background.
        context.getSharedPreferences("com.zenbelor.core.qr.preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("HAS_REQUESTED", hasRequested)
            .apply()
    }

    @JvmStatic
    fun isArCoreSupported(context: Context): Boolean {
        val available = ArCoreApk.getInstance().checkAvailability(context)
        // Only SUPPORTED_INSTALLED counts here; isArCoreUsable also accepts supported devices
        // where ARCore is missing or too old.
        return available == ArCoreApk.Availability.SUPPORTED_INSTALLED
    }

    @JvmStatic
    fun isArCoreUsable(context: Context): Boolean {
        val availability = ArCoreApk.getInstance().checkAvailability(context)
        // A transient answer such as UNKNOWN_CHECKING gives false now, though a later call may
        // return true.
        return if (availability.isTransient) false else availability.isSupported
    }

    @JvmStatic
    fun requestArCoreInstall(
        activity: Activity, userRequestedInstall: Boolean,
        installBehavior: InstallBehavior = InstallBehavior.OPTIONAL,
        messageType: UserMessageType = UserMessageType.FEATURE
    ): InstallStatus {
        return ArCoreApk.getInstance().requestInstall(
            activity, userRequestedInstall, installBehavior, messageType
        )
    }
}
