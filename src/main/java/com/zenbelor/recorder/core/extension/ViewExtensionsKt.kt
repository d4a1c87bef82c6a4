/*
 * Holds view helpers for visibility, keyboard control, geometry, animated progress and rotation,
 * image loading through Coil, looping vector animations and accessibility. Each accessibility
 * helper installs a new AccessibilityDelegateCompat, so whichever one runs last on a view decides
 * its text and action labels. The delayed variants post their work to the view's queue instead of
 * running it at once.
 */
package com.zenbelor.recorder.core.extension

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context.INPUT_METHOD_SERVICE
import android.graphics.Color
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.view.Display
import android.view.Surface
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.animation.AccelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.TooltipCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import coil.Coil
import coil.clear
import coil.load
import coil.metadata
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.zenbelor.recorder.core.R

/**
 * Requests input focus, then sends both focus and accessibility-focus events so accessibility
 * services are told of the change.
 */
fun View.setAccessibilityFocus() {

    requestFocus()

    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)

}

/**
 * Defers the whole focus sequence by delay milliseconds by posting it to the view.
 */
fun View.setAccessibilityFocus(delay: Long) {
    postDelayed({ setAccessibilityFocus() }, delay)
}

fun View.setAccessibilityDescriptionRes(@StringRes description  : Int) {
    setAccessibilityDescription(resources.getString(description))
}

/**
 * Replaces any existing delegate. The node reports description as its text and clears its content
 * description, so accessibility services read this string instead.
 */
fun View.setAccessibilityDescription(description  : String) {
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View?, info: AccessibilityNodeInfoCompat?) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info?.contentDescription = null
            info?.text = description
        }
    })
}

fun View.setTooltipRes(@StringRes tooltip  : Int) {
    TooltipCompat.setTooltipText(this, context.getString(tooltip))
}

/**
 * False hides the view with GONE, not INVISIBLE, so it also gives up its layout space.
 */
fun View.setVisibleOrGone(shouldSetViewVisible  : Boolean) {

    if (shouldSetViewVisible) {
        makeVisible()
    } else {
        setGone()
    }

}

fun View.makeVisible() {
    this.visibility = View.VISIBLE
}

fun View.setGone() {
    this.visibility = View.GONE
}

/**
 * Asks the input method to hide the soft keyboard bound to this view's window, with no flags.
 */
fun View.hideKeyboard() {
    val imm: InputMethodManager = context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Toggles the soft keyboard with a forced show flag and an implicit-only hide flag; unlike
 * hideKeyboard, it does not use this view's window token.
 */
fun View.toggleKeyboard() {
    val imm: InputMethodManager = context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
}

/**
 * True only for VISIBLE; both INVISIBLE and GONE report false.
 */
val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

/**
 * Each side defaults to the drawable now at that index of compoundDrawables (left, top, right,
 * bottom), so callers replace only the sides they pass; the drawables are sized to their intrinsic
 * bounds.
 */
inline fun Button.setButtonDrawables(
    left: Drawable? = compoundDrawables[0],
    top: Drawable? = compoundDrawables[1],
    right: Drawable? = compoundDrawables[2],
    bottom: Drawable? = compoundDrawables[3]
) {
    setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
}

inline fun View.setPaddings(
    left: Int = paddingEnd,
    top: Int = paddingTop,
    right: Int = paddingStart,
    bottom: Int = paddingBottom
) {
    setPadding(left, top, right, bottom)
}

/**
 * Returns a copy widened by offset on the left and right only; top and bottom stay the same. E.g.
 * (10, 0, 20, 5) with offset 3 gives (7, 0, 23, 5).
 */
fun Rect.expandRect(offset: Int) = Rect(this).apply {
    left -= offset
    right += offset
}

/**
 * This is a [ProgressBar] extension function, to set the current progress with animation, for accepting the animation
 * setting passed to the [ProgressBar].
 *
 * @param progress The currently shown progress
 */
fun ProgressBar.setProgressAnimated(progress: Int) {
    // The animated setProgress overload exists only from API 24; older versions jump straight to
    // the value.
    if (VERSION.SDK_INT >= VERSION_CODES.N) {
        this.setProgress(progress, true)
    } else {
        this.progress = progress
    }
}

/**
 * Animates the view's rotation to [newRotation].
 *
 * @param newRotation The target rotation in degrees
 */
fun View.animateRotation(newRotation: Float) {
    // Difference from the current rotation, e.g. a target of 350 from a current 10 gives 340,
    // which the next step turns into -20.
    var degrees = newRotation - rotation
    
    // If we wanted to animate > 180 degrees we will instead rotate the short distance
    // in the opposite direction.
    if (degrees > 180) degrees -= 360

    // The duration comes from a shared integer resource, so every rotation runs for the same time.
    val duration = resources.getInteger(R.integer.Cam_FixedAnimation).toLong()

    // rotationBy is relative, so the view ends at its current rotation plus degrees, easing in
    // with an accelerating curve.
    animate()
        .rotationBy(degrees)
        .setDuration(duration)
        .setInterpolator(AccelerateInterpolator())
        .start()
}

fun View.announceForAccessibilityRes(@StringRes stringRes: Int) {
    announceForAccessibility(context.getString(stringRes))
}

/**
 * Resolves and announces the string resource after delayMillis by posting the work to the view.
 */
fun View.announceForAccessibility(@StringRes message: Int, delayMillis: Long) {
    postDelayed({ announceForAccessibilityRes(message) }, delayMillis)
}

fun View.announceForAccessibility(text: String, delayMillis: Long) {
    postDelayed({ announceForAccessibility(text) }, delayMillis)
}

/**
 * Cancels any Coil request in progress for this view.
 */
fun ImageView.cancelImageLoad() = clear()

/**
 * Fills a new Rect with the view's hit rectangle in its parent's coordinates.
 */
fun View.getViewHitRect(): Rect {
    return Rect().also { hitRect ->
        getHitRect(hitRect)
    }
}

/**
 * Top-left corner of the view in screen coordinates, read from the two-element array that
 * getLocationOnScreen fills.
 */
fun View.getScreenLocation(): Point {
    val location = IntArray(2)
    getLocationOnScreen(location)
    return Point(location[0], location[1])
}

/**
 * Maps the Surface rotation constant to degrees; any value other than 90, 180 or 270 gives 0.
 */
val Display.rotationDegrees: Int
    get() {
        return when (rotation) {
            Surface.ROTATION_270 -> 270
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_90 -> 90
            else -> 0
        }
    }

@SuppressLint("CheckResult")
fun ImageView.loadMedia(url: String, useSpinner: Boolean = true, onLoaded: () -> Unit = {}) {
    // Returns at once when the hosting Activity is already destroyed, so no load starts for a view
    // that can no longer be shown.
    val currentContext = context
    if (currentContext is Activity && currentContext.isDestroyed) {
        return
    }
    // White-tinted spinner, started here so it animates while it serves as the placeholder.
    val spinner = CircularProgressDrawable(currentContext).also {
        it.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        it.centerRadius = 9f
        it.start()
    }
    val imageLoader = Coil.imageLoader(currentContext)
    val imageRequest = ImageRequest.Builder(context)
        .data(url)
        .target(this)
        .apply {
            networkCachePolicy(CachePolicy.ENABLED)
            allowHardware(false)
            // Uses the cache key of the image already in the view as the placeholder, so the old
            // picture stays on screen while the new one loads.
            placeholderMemoryCacheKey(this@loadMedia.metadata?.memoryCacheKey)
            // This lambda target replaces the view target set above, so the first request only
            // fetches. On success it calls onLoaded and then loads url into the view again with
            // Coil's load.
            target(
                onSuccess = {
                    onLoaded()
                    this@loadMedia.load(url) {
                        placeholderMemoryCacheKey(this@loadMedia.metadata?.memoryCacheKey)
                    }
                }
            )

            // Without the spinner, the view's current drawable stays as the placeholder; the
            // spinner is mutated before use so its tint is not shared with other drawables.
            if (useSpinner) {
                placeholder(spinner.mutate())
            } else {
                placeholder(drawable)
            }
        }.build()
    // The request runs asynchronously, so this returns before any image is loaded.
    imageLoader.enqueue(imageRequest)
}

/**
 * Shows the vector and restarts it each time it ends, so it loops indefinitely; if the resource
 * cannot be created, the view is left unchanged.
 */
fun ImageView.loadAnimatedVector(@DrawableRes drawableRes: Int) {
    val animatedDrawable = AnimatedVectorDrawableCompat.create(context, drawableRes) ?: return
    setImageDrawable(animatedDrawable)
    animatedDrawable.start()
    animatedDrawable.registerAnimationCallback(
        object : AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable?) {
                // The restart is posted instead of called inside the end callback, so it runs
                // after the drawable has finished its end handling.
                post { animatedDrawable.start() }
            }
        }
    )
}

/**
 * Sets equal X and Y scale, e.g. 0.5 halves the view in both directions around its pivot.
 */
fun View.setUniformScale(scaleValue: Float) {
    scaleX = scaleValue
    scaleY = scaleValue
}

/**
 * Resolves the resource if it is given and passes it on as the click action label; null passes a
 * null label.
 */
fun View.setOptionalAccessibilityDescription(@StringRes descriptionRes: Int?) {
    setClickActionLabel(descriptionRes?.let { resources.getString(it) })
}

/**
 * Replaces any existing delegate and adds a click action that carries description as its label.
 */
fun View.setClickActionLabel(description: String?) {
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View?, info: AccessibilityNodeInfoCompat?) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            val action = AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                AccessibilityNodeInfoCompat.ACTION_CLICK, description
            )
            info?.addAction(action)
        }
    })
}

/**
 * Resolves each resource that is not null and forwards both labels.
 */
fun View.setActionLabelsRes(@StringRes clickLabelRes: Int?, longClickLabelRes: Int?) {
    val clickLabel = clickLabelRes?.let { resources.getString(it) }
    val longClickLabel = longClickLabelRes?.let { resources.getString(it) }
    setActionLabels(clickLabel, longClickLabel)
}

/**
 * Replaces any existing delegate and always adds both click and long-click actions, even when a
 * label is null.
 */
fun View.setActionLabels(clickLabel: String?, longClickLabel: String?) {
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View?, info: AccessibilityNodeInfoCompat?) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            val click = AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                AccessibilityNodeInfoCompat.ACTION_CLICK, clickLabel
            )
            val longClick = AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                AccessibilityNodeInfoCompat.ACTION_LONG_CLICK, longClickLabel
            )
            info?.addAction(click)
            info?.addAction(longClick)
        }
    })
}
