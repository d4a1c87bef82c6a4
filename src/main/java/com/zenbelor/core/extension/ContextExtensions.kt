/*
 * Extension helpers for Android activities and contexts: they clear text fields, hide the soft
 * keyboard, keep the screen on, read display metrics, build device metadata and show a spinner
 * toast. The audio-focus pair shares one lazily built focus request and one listener. Because of
 * that, requestAudioFocus and abandonAudioFocus hand the system the very same object, which is
 * what lets abandoning release the focus that requesting took.
 */
package com.zenbelor.core.extension

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Toast
import com.zenbelor.core.R
import com.zenbelor.model.DeviceMetadata

/**
 * Clear all text from the edit text field
 */
fun EditText.clearText() {
    setText(null)
}

fun Activity.hideKeyboard() {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    // When nothing has focus, a new unattached View stands in so the call still has a view to read
    // a window token from.
    val view = currentFocus ?: View(this)
    // A flags value of 0 asks for no special hide behaviour. If the service cast yields null, the
    // call is skipped.
    inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
}

internal fun Activity.abandonAudioFocus(): Int {
    val audioManager =
            getSystemService(Context.AUDIO_SERVICE) as AudioManager
    // On API 26 and up, focus is released through the shared request object; older versions
    // release it through the shared listener. Both match what requestAudioFocus passed, and the
    // AudioManager result code is returned.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        audioManager.abandonAudioFocusRequest(getAudioFocusRequest(this))
    } else {
        @Suppress("DEPRECATION")
        audioManager.abandonAudioFocus(getAudioFocusChangeListener(this))
    }
}

/**
 * Built once on first use and reused afterwards. AudioFocusRequest needs API 26, and only the API
 * 26+ branches read it.
 */
private val audioFocusRequestLazy: Lazy<AudioFocusRequest> = lazy {

    val playbackAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
            .build()
    // Asks for temporary, exclusive focus, the same gain type the pre-26 request uses.
    AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE)
            .setAudioAttributes(playbackAttributes)
            .build()
}

private val audioFocusChangeListenerLazy: Lazy<AudioManager.OnAudioFocusChangeListener> = lazy {
    // Ignores every focus change. Its role is to be the single instance that both the old-style
    // request and the abandon call pass.
    AudioManager.OnAudioFocusChangeListener {}
}

private fun getAudioFocusChangeListener(activity: Activity): AudioManager.OnAudioFocusChangeListener {
    return audioFocusChangeListenerLazy.value
}

/**
 * Returns the shared request whatever activity is passed.
 */
private fun getAudioFocusRequest(activity: Activity): AudioFocusRequest {
    return audioFocusRequestLazy.value
}

internal fun Context.getDeviceMetadata(): DeviceMetadata {
    // Any exception while reading the tablet flag or building the metadata yields a default
    // DeviceMetadata instead of propagating.
    return try {
        DeviceMetadata(
                deviceOSVersion = Build.VERSION.RELEASE,
                zenbelorVersion = "10.1.1",
                isTablet = resources.getBoolean(R.bool.isTabletSdk),
                deviceBrand = Build.MANUFACTURER,
                deviceModel = Build.MODEL
        )
    } catch (exception: Exception) {
        DeviceMetadata()
    }
}

internal val Activity.displayMetrics: DisplayMetrics
    get() {
        val metrics = DisplayMetrics()
        // Fills the metrics object in place from the default display.
        windowManager.defaultDisplay.getMetrics(metrics)
        return metrics
    }

internal inline fun Activity.setKeepScreenOn(keepOn: Boolean) {
    if (keepOn) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    } else window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}

@Suppress("DEPRECATION")
internal fun Activity.requestAudioFocus() {
    val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // The granted or failed result code is not used.
        audioManager.requestAudioFocus(getAudioFocusRequest(this))
    } else {
        audioManager.requestAudioFocus(
            getAudioFocusChangeListener(this), AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE
        )
    }
}

/**
 * Shows an indeterminate white spinner on the toast background drawable, used as the toast's
 * custom view, for the short duration.
 */
fun Context.showProgressToast() {
    val toast = Toast(this)
    val progressBar = ProgressBar(this)
    progressBar.isIndeterminate = true
    progressBar.indeterminateTintList = ColorStateList.valueOf(Color.WHITE)
    progressBar.background = getDrawable(R.drawable.image_load_toast_background)
    toast.view = progressBar
    toast.duration = Toast.LENGTH_SHORT
    toast.show()
}
