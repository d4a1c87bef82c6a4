/*
 * Declares the contract for reading and writing app settings: login tokens, display name, device
 * sharing, grid token, recorder hint count, AR acceptance, closed captions and playback speed.
 * Most values are read-only properties paired with setter methods.
 */
package com.zenbelor.core.repository

import androidx.lifecycle.LiveData

interface AppPreferences {

    val isSharedDevice: Boolean

    val isRememberMe: Boolean

    val displayName: String?

    val authToken: String?

    val authRefreshToken: String?

    val isAutoSaveResponses: Boolean

    val gridToken: String?

    fun setRememberMe(rememberMe: Boolean)

    fun setDisplayName(displayName: String?)

    fun setAuthToken(authToken: String?)

    fun setAuthRefreshToken(refreshToken: String?)

    fun setSharedDevice(isSharedDevice: Boolean)

    fun setAutoSaveResponses(autoSaveResponses: Boolean)

    fun setGridToken(gridToken: String?)

    val isEducatorMode: Boolean

    fun setRemainingRecorderHintCount(count: Int)

    val remainingRecorderHintCount: Int

    fun hasAcceptedAr(): Boolean

    fun setHasAcceptedAr(accepted: Boolean)

    fun setClosedCaptions(isEnabled: Boolean)

    val isClosedCaptionsEnabled: Boolean

    /**
     * Gives observers the closed-captions flag as LiveData, so they can react to calls to
     * setClosedCaptions.
     */
    fun observeClosedCaptions(): LiveData<Boolean>

    fun setPlaybackSpeed(speed: Float)

    val playbackSpeed: Float
}
