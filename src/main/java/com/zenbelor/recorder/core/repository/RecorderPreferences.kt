/*
 * Wraps one private SharedPreferences file. It exposes a typed flag for whether permissions were
 * requested again after a denial, plus generic int reads and writes by key. The file is opened
 * lazily on first access, so constructing the object does no disk work.
 */
package com.zenbelor.recorder.core.repository

import android.content.Context
import android.content.SharedPreferences

class RecorderPreferences(context: Context) {

    companion object {
        private const val HAS_REQUESTED_PERMISSIONS_AFTER_DENIAL = "HAS_REQUESTED_PERMISSIONS_AFTER_DENIAL"
    }

    private val preferences: SharedPreferences by lazy {
        // The file name is the package name followed directly by the suffix, with no separator
        // between them.
        context.getSharedPreferences(context.packageName + "com.zenbelor.recorder.preferences", Context.MODE_PRIVATE)
    }

    var hasRequestedPermissionsAfterDenial: Boolean
        get() = readBoolean(HAS_REQUESTED_PERMISSIONS_AFTER_DENIAL)
        set(value) = writeBoolean(HAS_REQUESTED_PERMISSIONS_AFTER_DENIAL, value)

    private fun readBoolean(key: String): Boolean {
        // A missing key reads as false; readInt likewise falls back to 0.
        return preferences.getBoolean(key, false)
    }

    private fun writeBoolean(key: String, value: Boolean) {
        // apply writes to disk asynchronously, but later reads see the new value at once.
        preferences.edit().putBoolean(key, value).apply()
    }

    fun readInt(key: String): Int {
        return preferences.getInt(key, 0)
    }

    fun writeInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

}
