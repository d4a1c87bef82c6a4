/*
 * Makes a layered record button (bottom fill, scaled middle fill, top icon, scrim and loading
 * spinner, all inflated from a layout) into a tap-or-hold control that reports every capture
 * action through the single listener given to setOnRecordListener. A touch down posts
 * longPressRunnable. The release then either cancels it and fires the listener (a short tap) or
 * measures how long the hold lasted. Setting isRecording from outside drives the visuals: the
 * middle and top layers animate between idle and recording scales, the scrim toggles, and the
 * accessibility text changes. The scales, pressed scale, animation resource and layer drawables
 * come from styled attributes read once in init.
 */
package com.zenbelor.recorder.core.view

import android.animation.Animator
import android.content.Context
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.accessibility.AccessibilityManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.view.isVisible
import coil.load
import com.zenbelor.recorder.core.extension.animateView
import com.zenbelor.recorder.core.extension.getViewHitRect
import com.zenbelor.recorder.core.extension.scaleAnimator
import com.zenbelor.recorder.core.extension.setUniformScale
import com.zenbelor.recorder.core.ui.recorders.state.CaptureMode
import java.util.Date
import app.res.AnimRes
import app.res.DrawableRes
import app.res.IntegerRes
import app.res.LayoutIds
import app.res.StringRes
import app.res.StyleableRes
import app.res.ViewIds

/**
 * Both constructor parameters lack defaults, so JvmOverloads adds nothing and the view has only
 * the two-argument constructor used for XML inflation.
 */
public class RecordButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    /**
     * The children exist only after inflation in init, so each is looked up by id on first use,
     * which is at the earliest inside init after inflation.
     */
    private val loadingIndicator: ProgressBar by lazy { findViewById(ViewIds.loadingIndicator) }
    private val bottomFillView: ImageView by lazy { findViewById(ViewIds.bottomFillView) }
    private val middleFillView: ImageView by lazy { findViewById(ViewIds.middleFillView) }
    private val topIconView: ImageView by lazy { findViewById(ViewIds.topIconView) }
    private val skrimBackground: ImageView by lazy { findViewById(ViewIds.skrimBackground) }
    private val rootLayout: ViewGroup by lazy { findViewById(ViewIds.rootLayout) }

    /**
     * Milliseconds; only the pressed-scale animation sets this duration explicitly.
     */
    private val animationDuration: Long by lazy { resources.getInteger(IntegerRes.recordButtonAnimationDuration).toLong() }

    private var onRecordAction: (() -> Unit) = {}

    /**
     * Each default below is replaced in init when the matching styled attribute is present; a
     * topIdleScale of 0 keeps the top icon invisible while idle.
     */
    private var animationResId: Int = AnimRes.recordButtonAnimation
    private var middleIdleScale = 1f
    private var middleRecordingScale = 1f
    private var topIdleScale = 0f
    private var topRecordingScale = 1f
    private var rootPressedScale = .8f

    /**
     * A tension of 4 makes the middle fill and top icon swing noticeably past their target scale
     * before settling.
     */
    private val overshootInterpolator by lazy { OvershootInterpolator(4f) }
    private val accelerateInterpolator by lazy { AccelerateInterpolator() }

    /**
     * Stamped when a held video press fires the listener and compared against MIN_RECORDING_TIME
     * on release; null means no hold has fired yet.
     */
    private var pressStartTime: Long? = null
    /**
     * True from touch down until the runnable runs or is cancelled; onTouchUp uses it to tell a
     * quick tap from a hold.
     */
    private var longPressPending = false
    private var pendingAnimator: Animator? = null

    private var defaultBottomDrawable: Drawable? = null

    /**
     * Used by ACTION_MOVE to decide whether sliding off happened early enough to cancel the press.
     */
    private var touchDownTime: Long = 0

    /**
     * Inside this lambda `this` is the enclosing RecordButton, which is the argument
     * onLongPressTimeout expects.
     */
    private val longPressRunnable = Runnable { onLongPressTimeout(this) }

    /**
     * Only the content description follows the mode; animations and isRecording are left
     * untouched.
     */
    var captureMode: CaptureMode = CaptureMode.Video
        set(value) {
            field = value
            setDescriptionForMode(field)
        }

    /**
     * Returns whether the record button initiated a recording and is currently displaying
     * the recording state drawable.
     */
    public var isRecording: Boolean = false
        set(value) {
            // The effects run only on a real change, so assigning the same value again neither
            // restarts animations nor repeats the spoken announcement.
            if (value != field) {
                if (value) showRecordingState()
                else showIdleState()

                rootLayout.contentDescription = when (value) {
                    true -> context.getString(StringRes.recordButtonRecordingDescription)
                    false -> context.getString(StringRes.recordButtonVideoDescription)
                }

                announceForAccessibility(
                    context.getString(
                        if (value) StringRes.recordingStartedAnnouncement else StringRes.recordingStoppedAnnouncement
                    )
                )

                // The activated state lets state-list drawables on the three layers switch to
                // their recording variants.
                bottomFillView.isActivated = value
                middleFillView.isActivated = value
                topIconView.isActivated = value
            }
            field = value
        }

    init {
        // Inflating with this view as parent puts the child ids that the lazy fields look up
        // inside it.
        View.inflate(context, LayoutIds.recordButton, this)

        isClickable = true
        isFocusable = true
        isFocusableInTouchMode = true

        // Each getter falls back to the current field value, so missing attributes keep the
        // defaults declared above; the array is recycled once everything is read.
        val styledAttrs = context.obtainStyledAttributes(attrs, StyleableRes.RecordButton)
        animationResId = styledAttrs.getResourceId(StyleableRes.RecordButton_recordingAnimation, animationResId)
        rootPressedScale = styledAttrs.getFloat(StyleableRes.RecordButton_pressedScale, rootPressedScale)
        middleIdleScale = styledAttrs.getFloat(StyleableRes.RecordButton_middleIdleScale, middleIdleScale)
        middleRecordingScale = styledAttrs.getFloat(StyleableRes.RecordButton_middleRecordingScale, middleRecordingScale)
        topIdleScale = styledAttrs.getFloat(StyleableRes.RecordButton_topIdleScale, topIdleScale)
        topRecordingScale = styledAttrs.getFloat(StyleableRes.RecordButton_topRecordingScale, topRecordingScale)
        // The bottom drawable is also kept so resetBottomDrawable can restore it after a loaded
        // image; it stays null when the attribute is absent.
        defaultBottomDrawable = styledAttrs.getDrawable(StyleableRes.RecordButton_bottomDrawable)?.also { drawable ->
            bottomFillView.setImageDrawable(drawable)
        }

        styledAttrs.getDrawable(StyleableRes.RecordButton_middleDrawable)?.let {
            middleFillView.setImageDrawable(it)
        }

        styledAttrs.getDrawable(StyleableRes.RecordButton_topIconDrawable)?.let {
            topIconView.setImageDrawable(it)
        }
        styledAttrs.recycle()

        // Set without animation so the first frame already shows the idle sizes.
        middleFillView.setUniformScale(middleIdleScale)
        topIconView.setUniformScale(topIdleScale)
    }

    /**
     * Coil loads asynchronously, so the image changes some time after this returns; placeholder is
     * a drawable resource id.
     */
    public fun loadBottomImage(imageUri: String, placeholder: Int = DrawableRes.bottomImagePlaceholder) {
        bottomFillView.load(imageUri) {
            f(placeholder)
        }
    }

    public fun setBottomDrawable(drawable: Drawable?) {
        bottomFillView.setImageDrawable(drawable)
    }

    public fun setMiddleDrawable(drawable: Drawable?) {
        middleFillView.setImageDrawable(drawable)
    }

    public fun setTopIconDrawable(drawable: Drawable?) {
        topIconView.setImageDrawable(drawable)
    }

    /**
     * A null uri restores the attribute drawable, which may itself be null, instead of loading
     * anything.
     */
    public fun setBottomImage(imageUri: String?) {
        if (imageUri != null) {
            loadBottomImage(imageUri)
        } else {
            resetBottomDrawable()
        }
    }

    public fun resetBottomDrawable() {
        bottomFillView.setImageDrawable(defaultBottomDrawable)
    }

    public fun setLoadingVisible(value: Boolean) {
        loadingIndicator.visibility = when (value) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }

    /**
     * Unlike showRecordingState, the recording branch neither snaps the top icon to its idle scale
     * nor shows the scrim, so the animations continue from whatever scales the views currently
     * have.
     */
    public fun refreshAnimationState() {
        when(isRecording) {
            true -> {
                animateTopIcon(topRecordingScale)
                animateMiddleFill(middleRecordingScale)
                animateRootLayout()
            }
            false -> showIdleState()
        }
    }

    public fun setOnRecordListener(listener: (() -> Unit)) {
        onRecordAction = listener
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean = when (keyCode) {
        // Handle the keyboard event ourselves so that we can ensure commonly handled press events
        // are always treated as button clicks
        KeyEvent.KEYCODE_SPACE, KeyEvent.KEYCODE_ENTER -> {
            val isAccessibilityEnabled =
                (context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)?.isEnabled
                    ?: false
            // Outside touch mode, or with accessibility on, Space and Enter invoke the listener
            // directly and consume the event; otherwise default key handling applies.
            when (isInTouchMode.not() || isAccessibilityEnabled) {
                true -> { onRecordAction.invoke(); true }
                false -> super.onKeyUp(keyCode, event)
            }
        }
        else -> super.onKeyUp(keyCode, event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Hit testing uses the root layout's rect, not this whole view, so touches in the
        // surrounding area neither start a press nor count as inside while moving.
        val hitRect = rootLayout.getViewHitRect()
        val hitPoint = Point(event.x.toInt(), event.y.toInt())
        val hit = hitRect.contains(hitPoint.x, hitPoint.y)

        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The down event is consumed even on a miss so that the later move and up events
                // still arrive here.
                if (hit) onTouchDown()
                true
            }
            MotionEvent.ACTION_MOVE -> {
                // Determine if we are moving within the boundary.
                val outOfBounds = !hit
                // For example, down at 0 ms and out of bounds at 200 ms removes the runnable, so
                // in video mode the following release finds neither a pending press nor a start
                // time and fires nothing; after 300 ms, sliding off has no effect.
                if (outOfBounds && getCurrentTime() - touchDownTime < LONG_PRESS_THRESHOLD) {
                    cancelLongPress()
                    false
                } else {
                    true
                }
            }
            MotionEvent.ACTION_UP -> {
                // The release is handled whether or not it lands inside the button.
                onTouchUp()
                false
            }
            else -> super.onTouchEvent(event)
        }
    }

    /**
     * This view's click handler will trigger the [onRecordAction] listener.
     */
    override fun performClick(): Boolean {
        // The listener runs before super, and so ahead of any OnClickListener set on this view.
        onRecordAction()
        return super.performClick()
    }

    public fun clearAnimations() {
        // clearAnimation stops only View animations on these children; property animators that are
        // already running keep going.
        middleFillView.clearAnimation()
        topIconView.clearAnimation()
        rootLayout.clearAnimation()
    }

    private fun showRecordingState() {
        // Snapping to the idle scale first makes the top icon grow out from its idle size each
        // time recording starts.
        topIconView.setUniformScale(topIdleScale)
        skrimBackground.isVisible = true
        animateTopIcon(topRecordingScale)
        animateMiddleFill(middleRecordingScale)
        animateRootLayout()
    }

    private fun showIdleState() {
        skrimBackground.isVisible = false
        animateTopIcon(topIdleScale)
        animateMiddleFill(middleIdleScale)
        // No start() is needed; a ViewPropertyAnimator starts by itself on the next frame.
        rootLayout.animateViewScale(1f)
    }

    private fun cancelLongPress() {
        // In video mode, clearing both the flag and the posted runnable means neither the timeout
        // nor the later release fires the listener for this press.
        longPressPending = false
        handler.removeCallbacks(longPressRunnable)
    }

    private fun View.animateViewScale(scale: Float): ViewPropertyAnimator {
        // Stopping any running View animation first keeps it from competing with the property
        // animation; callers can still adjust the returned animator.
        clearAnimation()
        return animate().scaleAnimator(scale)
    }

    private fun getCurrentTime() = Date().time

    /**
     * In video mode a hold fires the listener here and stamps pressStartTime so the release can
     * measure the hold; in photo mode only the pressed animation runs and the listener waits for
     * release.
     */
    private fun handleCaptureTap() {
        if (captureMode == CaptureMode.Video) {
            onRecordAction()
            pressStartTime = getCurrentTime()
        } else {
            animateRootPressed(true)
        }
    }

    private fun onLongPressTimeout(button: RecordButton) {
        // Clearing the flag first stops onTouchUp from also treating this press as a quick tap.
        longPressPending = false
        button.handleCaptureTap()
    }

    private fun onTouchUp() {
        // Photo mode fires on every release and restores the root to full size; video mode handles
        // both a held release and a quick tap.
        if (captureMode is CaptureMode.Photo) {
            pendingAnimator?.cancel()
            onRecordAction()
            animateRootPressed(false)
        } else {
            pressStartTime?.let { startTime ->
                val currentTime = getCurrentTime()
                // The release fires only while recording and at least MIN_RECORDING_TIME after the
                // hold fired: runnable at 300 ms and release at 700 ms gives 400, so nothing
                // fires; a release at 900 ms gives 600 and fires.
                if (isRecording && currentTime - startTime >= MIN_RECORDING_TIME) {
                    onRecordAction()
                }
            }
            // An idle tap shorter than LONG_PRESS_THRESHOLD leaves the runnable pending; it is
            // removed here and the listener fires once, so a tap and a hold each reach the
            // listener once on the way in.
            if (!isRecording && longPressPending) {
                handler.removeCallbacks(longPressRunnable)
                longPressPending = false
                onRecordAction()
            }
            // Cleared on every video release so the next press starts without a stale hold time.
            pressStartTime = null
        }
    }

    private fun animateMiddleFill(value: Float) {
        middleFillView.animateViewScale(value)
            .setInterpolator(overshootInterpolator)
            .start()
    }

    private fun animateRootLayout() {
        rootLayout.animateView(animationResId)
    }

    private fun animateTopIcon(value: Float) {
        topIconView.animateViewScale(value)
            .setInterpolator(overshootInterpolator)
            .start()
    }

    private fun animateRootPressed(value: Boolean) {
        // Pressing shrinks the root to rootPressedScale (0.8 by default) and releasing returns it
        // to 1, both on an accelerating curve over animationDuration.
        val pressedScale = when (value) {
            true -> rootPressedScale
            else -> 1f
        }
        rootLayout.animateViewScale(pressedScale)
            .setInterpolator(accelerateInterpolator)
            .setDuration(animationDuration)
            .start()
    }

    private fun onTouchDown() {
        touchDownTime = getCurrentTime()
        longPressPending = true
        // Video capture while idle waits for a long press; otherwise the tap is handled right away
        val delay = if (!isRecording && captureMode !is CaptureMode.Photo) LONG_PRESS_THRESHOLD else 0L
        // Even a zero delay posts rather than calls, so the work runs on a later message-loop turn
        // and cancelLongPress can still remove it.
        handler.postDelayed(longPressRunnable, delay)
    }

    private fun setDescriptionForMode(mode: CaptureMode) {
        when (mode) {
            CaptureMode.Video -> rootLayout.contentDescription = context.getString(StringRes.recordButtonVideoDescription)
            is CaptureMode.Photo -> rootLayout.contentDescription = context.getString(StringRes.recordButtonPhotoDescription)
        }
    }

    private companion object {
        /**
         * LONG_PRESS_THRESHOLD is how many milliseconds an idle video press must last before it
         * fires; MIN_RECORDING_TIME is the least time from that firing to the release for the
         * release to fire too.
         */
        const val LONG_PRESS_THRESHOLD = 300L
        const val MIN_RECORDING_TIME = 500L
    }
}
