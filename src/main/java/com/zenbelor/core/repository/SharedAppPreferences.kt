/*
 * Implements the settings contract on two private SharedPreferences files: one for general
 * settings and tokens, and a separate auth file that holds only the grid token. Every getter reads
 * storage on each access, so it sees the latest write. Setters write through the androidx edit
 * helper, which applies asynchronously except for the grid token. Closed captions are also
 * mirrored into an in-memory LiveData, seeded at construction, so screens can observe changes.
 */
package com.zenbelor.core.repository

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class SharedAppPreferences(context: Context) : AppPreferences {

    /**
     * General file that holds every key except the grid token.
     */
    private val preferences = context.getSharedPreferences(APP_PREFERENCES, MODE_PRIVATE)
    /**
     * Separate file that holds only the grid token.
     */
    private val authPreferences = context.getSharedPreferences(AUTH_PREFERENCES, MODE_PRIVATE)

    override val isSharedDevice: Boolean
        get() = preferences.getBoolean(SHARED_DEVICE, false)

    override val isRememberMe: Boolean
        get() = preferences.getBoolean(REMEMBER_ME, true)

    override val displayName: String?
        get() = preferences.getString(DISPLAY_NAME, null)

    /**
     * Returns an empty string rather than null when no token is stored. Display name and grid
     * token default to null instead.
     */
    override val authToken: String?
        get() = preferences.getString(AUTH_TOKEN, "")

    override val authRefreshToken: String?
        get() = preferences.getString(AUTH_REFRESH_TOKEN, "")

    override val gridToken: String?
        get() = authPreferences.getString(GRID_TOKEN_LEGACY, null)

    override val isEducatorMode: Boolean
        get() = preferences.getBoolean(EDUCATOR_MODE, false)

    /**
     * Starts at 3 when never set. The setter clamps at zero, so a write of -1 is stored as 0.
     */
    override val remainingRecorderHintCount: Int
        get() = preferences.getInt(REMAINING_RECORDER_HINT_COUNT, 3)

    override val isClosedCaptionsEnabled: Boolean
        get() = preferences.getBoolean(CLOSED_CAPTIONS, false)

    override val isAutoSaveResponses: Boolean
        get() = preferences.getBoolean(AUTO_SAVE_RESPONSES, false)

    override val playbackSpeed: Float
        get() = preferences.getFloat(PLAYBACK_SPEED, 1.0f)

    /**
     * Initializers run in declaration order, so this must be declared before the init block that
     * seeds it from storage. Assigning value requires the main thread, so construction and
     * setClosedCaptions must happen there.
     */
    private val closedCaptionsLiveData = MutableLiveData<Boolean>()

    init {
        closedCaptionsLiveData.value = isClosedCaptionsEnabled
    }

    override fun setSharedDevice(isSharedDevice: Boolean) {
        preferences.edit {
            putBoolean(SHARED_DEVICE, isSharedDevice)
        }

        // Marking the device as shared also turns remember-me off. Clearing the flag leaves
        // remember-me as it was.
        if (isSharedDevice) {
            setRememberMe(false)
        }
    }

    override fun setRememberMe(rememberMe: Boolean) {
        preferences.edit {
            putBoolean(REMEMBER_ME, rememberMe)
        }
    }

    override fun setDisplayName(displayName: String?) {
        preferences.edit {
            putString(DISPLAY_NAME, displayName)
        }
    }

    override fun setAuthToken(authToken: String?) {
        preferences.edit {
            putString(AUTH_TOKEN, authToken)
        }
    }

    override fun setAuthRefreshToken(refreshToken: String?) {
        preferences.edit {
            putString(AUTH_REFRESH_TOKEN, refreshToken)
        }
    }

    override fun setGridToken(gridToken: String?) {
        // commit = true writes synchronously, so the grid token is on disk before this returns.
        // Every other setter uses asynchronous apply.
        authPreferences.edit(commit = true) {
            putString(GRID_TOKEN_LEGACY, gridToken)
        }
    }

    override fun setRemainingRecorderHintCount(count: Int) {
        preferences.edit {
            putInt(REMAINING_RECORDER_HINT_COUNT, count.coerceAtLeast(0))
        }
    }

    override fun hasAcceptedAr(): Boolean {
        return preferences.getBoolean(HAS_ACCEPTED_AR, false)
    }

    override fun setHasAcceptedAr(hasAcceptedAr: Boolean) {
        preferences.edit {
            putBoolean(HAS_ACCEPTED_AR, hasAcceptedAr)
        }
    }

    override fun setAutoSaveResponses(autoSaveResponses: Boolean) {
        preferences.edit {
            putBoolean(AUTO_SAVE_RESPONSES, autoSaveResponses)
        }
    }

    override fun setClosedCaptions(isEnabled: Boolean) {
        // Preemptively set the value to the backing LiveData to notify observers.
        closedCaptionsLiveData.value = isEnabled

        // Follow up with persisting the value.
        preferences.edit {
            putBoolean(CLOSED_CAPTIONS, isEnabled)
        }
    }

    override fun observeClosedCaptions(): LiveData<Boolean> {
        return closedCaptionsLiveData
    }

    override fun setPlaybackSpeed(speed: Float) {
        preferences.edit {
            putFloat(PLAYBACK_SPEED, speed)
        }
    }

    /**
     * Stored values live under these key and file names, so renaming any of them makes values
     * saved under the old name unreachable.
     */
    companion object {
        private const val APP_PREFERENCES = "com.zenbelor.core.repository.preferences"
        private const val AUTH_PREFERENCES = "auth.settings"
        private const val GRID_TOKEN_LEGACY = "pref.grid.token"
        private const val SHARED_DEVICE = "SHARED_DEVICE"
        private const val REMEMBER_ME = "REMEMBER_ME"
        private const val DISPLAY_NAME = "DISPLAY_NAME"
        private const val AUTH_TOKEN = "AUTH_TOKEN"
        private const val AUTH_REFRESH_TOKEN = "AUTH_REFRESH_TOKEN"
        private const val AUTO_SAVE_RESPONSES = "AUTO_SAVE_RESPONSES"
        private const val EDUCATOR_MODE = "EDUCATOR_MODE"
        private const val REMAINING_RECORDER_HINT_COUNT = "REMAINING_RECORDER_HINT_COUNT"
        private const val HAS_ACCEPTED_AR = "HAS_ACCEPTED_AR"
        private const val CLOSED_CAPTIONS = "CLOSED_CAPTIONS"
        private const val PLAYBACK_SPEED = "PLAYBACK_SPEED"
    }
}
