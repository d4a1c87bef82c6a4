/*
 * Implements a capture button view that turns touch, key and accessibility input into capture
 * callbacks, and animates its ring, center content and an optional custom record view between
 * idle, recording and carousel looks. Outside tap-only modes and while not recording, a press
 * inside the button starts a 300 ms timer. Releasing before it fires counts as a tap, and the
 * timer firing counts as a long press; the callbacks from setOnRecordListener receive the result.
 * The host drives the visuals by setting captureMode, recordingType and isRecording and by calling
 * switchToCarousel and refreshLayout. Those setters and methods share inCarousel,
 * carouselRecording and the animations object.
 */
package com.zenbelor.components.capture

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import accessibility.AccessibilityText

import com.zenbelor.animation.CaptureButtonAnimations
import com.zenbelor.animation.buttonSize
import com.zenbelor.animation.carouselCornerRadius
import com.zenbelor.animation.carouselStrokeWidth
import com.zenbelor.animation.customRecordStrokeWidth
import com.zenbelor.animation.idleCornerRadius
import com.zenbelor.animation.idleStrokeWidth
import com.zenbelor.animation.lastStrokeWidth
import com.zenbelor.animation.recordingCornerRadius
import com.zenbelor.animation.recordingStrokeWidth
import com.zenbelor.camera.commonktx.extension.animateToScale
import com.zenbelor.camera.commonktx.extension.dpToPx
import com.zenbelor.camera.commonktx.extension.getColorFromAttr
import com.zenbelor.camera.core.providers.CustomRecordButton
import com.zenbelor.camera.ui.extensions.boundsRect

import databinding.CaptureButtonBinding

import java.util.Date

/**
 * Default arguments let the view be inflated from XML or created in code; styled attributes are
 * read once in init.
 */
class CaptureButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object

    /**
     * Changing the type swaps the animation set and, for CustomRecord, attaches that record view;
     * assigning an equal value does nothing.
     */
    var recordingType: RecordingType = RecordingType.Idle
        set(value) {
            if (value != field) {
                field = value
                applyRecordingType()
            }
        }

    /**
     * On a real change, isRecording is reset while the field still holds the old mode, so the
     * reset follows the old mode's rules. For example, leaving Photo while recording plays Photo's
     * return to idle, whereas leaving Video changes no visuals. The field is then assigned even
     * when the value is equal.
     */
    var captureMode: CaptureMode = CaptureMode.Photo()
        set(value) {
            if (value != field) {
                isRecording = false
                setAccessibilityForMode(value)
                updateCenterIcon(value)
            }
            field = value
        }

    /**
     * Idle uses the built-in center content and pulse; CustomRecord supplies a view that
     * applyRecordingType adds to buttonLayout and that receives setProgress.
     */
    interface RecordingType {
        object Idle : RecordingType
        class CustomRecord(val customRecordButton: CustomRecordButton) : RecordingType
    }

    data class CaptureButtonTimeState(
        private var totalDuration: Long = 0,
        private var warningTimeLimit: Long = -1L,
    )

    var recordingTimeState: CaptureButtonTimeState = CaptureButtonTimeState()
        set(value) {
            if (value != field) {
                field = value
            }
        }

    private var binding: CaptureButtonBinding
    /**
     * Replaced whenever applyRecordingType runs, which init calls, so this default instance serves
     * only until construction ends.
     */
    private var animations: CaptureButtonAnimations = CaptureButtonAnimations()

    /**
     * Callbacks default to no-ops until setOnRecordListener supplies them, so input before that
     * point triggers nothing.
     */
    private var onCaptureAction: () -> Unit = {}
    private var onCaptureLongPress: () -> Unit = {}
    private var onCarouselSelect: () -> Unit = {}
    private var onCarouselRecord: () -> Unit = {}

    /**
     * Generated view id of the attached custom record button; it stays null until a CustomRecord
     * type is applied, and until then getCustomRecordButton returns null.
     */
    private var customRecordButtonId: Int? = null

    private val idleDescription = R.string.ocAccessCaptureButtonIdleDe
    private val recordingDescription = R.string.ocAccessCaptureButtonRecording
    private val lockedDescription = R.string.ocAccessCaptureButtonLocked
    private val videoDescription = R.string.ocAccessCaptureButtonRecordingDe
    private val photoDescription = R.string.ocAccessCaptureButtonPhotoD

    private val accelerateInterpolator by lazy { AccelerateInterpolator() }
    /**
     * Press feedback scales buttonLayout to 0.8 and back over 150 ms with an accelerating curve.
     */
    private val animationDuration = 150.toLong()
    private val pressedScale = 0.8f
    /**
     * Theme colors are resolved once at construction; later theme changes are not picked up.
     */
    private val strokeColor = context.getColorFromAttr(R.attr.captureButtonStrokeColor)
    private val ringColor = context.getColorFromAttr(R.attr.captureButtonSurfaceColor)

    /**
     * Alpha from 0 to 255 for the idle ring fill; ColorUtils.setAlphaComponent throws on values
     * outside that range. The default 99 gives about 39% opacity, and a new value takes effect
     * only the next time a ring color is computed.
     */
    var maxSurfaceAlpha: Int = 99
    /**
     * Wall-clock time of the last accepted ACTION_DOWN, used for the 600 ms debounce.
     */
    private var lastClickTime: Long = 0

    /**
     * True between switchToCarousel and refreshLayout; it reroutes taps and long presses to
     * onCarouselSelect or to a carousel record gesture.
     */
    private var inCarousel: Boolean = false
    /**
     * Set when startRecordGesture starts a recording from the carousel. It suppresses the pulse
     * and the release-time onCaptureLongPress, and it is cleared by the next non-carousel tap or
     * long press.
     */
    private var carouselRecording: Boolean = false
    /**
     * Time of the latest press, used by ACTION_MOVE to cancel only within the first 300 ms.
     */
    private var pressStartTime: Long = 0
    /**
     * True from a press until the long-press runnable fires, a tap is handled or the press is
     * cancelled; handleRelease uses it to tell a short tap from a long press.
     */
    private var longPressPending = false
    /**
     * Set when a long press or carousel record gesture starts and cleared on every release;
     * handleRelease measures the hold time from it.
     */
    private var longPressStartTime: Long? = null

    /**
     * Shape shown in captureButtonRing; the same instance is handed to animateRing for every state
     * change.
     */
    private val ringDrawable = GradientDrawable()

    init {
        // Attaches the inflated layout to this view, so the binding views exist before the
        // captureMode assignment below runs its setter.
        binding = CaptureButtonBinding.inflate(LayoutInflater.from(context), this, true)
        isClickable = true
        isFocusable = true
        isFocusableInTouchMode = true

        // Only captureMode value 1 switches to Video; 0, a missing attribute or any other value
        // keeps the Photo default.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                it, R.styleable.CaptureButton
            )
            val mode = typedArray.getInt(
                R.styleable.CaptureButton_captureMode, 0
            )
            if (mode == 1) {
                captureMode = CaptureMode.Video()
            }
            typedArray.recycle()
        }

        // Center content starts at scale 0 so it stays invisible until a recording state animates
        // it.
        binding.captureButtonCenterContent.scaleY = 0.0f
        binding.captureButtonCenterContent.scaleX = 0.0f
        getCustomRecordButton()?.apply {
            scaleY = 0.0f
            scaleX = 0.0f
        }

        // Idle ring look: idle stroke, fill at maxSurfaceAlpha, square buttonSize bounds and idle
        // corner radius. updateBackground, switchToCarousel and refreshLayout later animate away
        // from these values.
        ringDrawable.setStroke(context.idleStrokeWidth().toInt(), strokeColor)
        ringDrawable.setColor(ringColorFor(isRecording = false))
        ringDrawable.setSize(
            context.buttonSize().toInt(),
            context.buttonSize().toInt()
        )
        ringDrawable.cornerRadius = context.idleCornerRadius()

        binding.captureButtonRing.setImageDrawable(ringDrawable)

        // Icon and recording-type setup are run explicitly because property initializers do not
        // call their setters; with the Idle default this installs the overshoot-4 animation set.
        updateCenterIcon(captureMode)
        applyRecordingType()
    }

    /**
     * Visuals change only on a real change outside Video mode, where the description and
     * animations follow the mode (see animateEvenly). The flag itself is stored in every case, so
     * Video mode tracks recording without any animation.
     */
    var isRecording: Boolean = false
        set(value) {
            if (value != field && captureMode !is CaptureMode.Video) {
                updateContentDescription(value)
                animateEvenly(value)
            }
            field = value
        }

    /**
     * Fires 300 ms after a press that is still pending. In the carousel, a non-recording,
     * non-tap-only mode starts a record gesture and anything else selects. Outside the carousel,
     * the press is handled as a long press.
     */
    private val longPressRunnable = Runnable {
        longPressPending = false
        if (inCarousel) {
            if (!isRecording && captureMode !is TapOnlyMode) {
                startRecordGesture()
            } else {
                onCarouselSelect()
            }
        } else {
            carouselRecording = false
            handleCarouselPress()
        }
    }

    /**
     * Looks the view up in buttonLayout by the stored id on each call, so it returns null before
     * any attach.
     */
    private fun getCustomRecordButton(): CustomRecordButton? = customRecordButtonId?.let {
        return@let binding.buttonLayout.findViewById<CustomRecordButton>(it)
    }

    /**
     * Each capture mode gets its own fixed description on buttonLayout; outside Video mode, later
     * isRecording changes overwrite it with the idle or recording text.
     */
    private fun setAccessibilityForMode(mode: CaptureMode) {
        when (mode) {
            is CaptureMode.Photo, is CaptureMode.Timed -> {
                binding.buttonLayout.contentDescription =
                    AccessibilityText.getString(this, idleDescription)
            }

            is CaptureMode.Video -> {
                binding.buttonLayout.contentDescription =
                    AccessibilityText.getString(this, lockedDescription)
            }

            is CaptureMode.Carousel -> {
                binding.buttonLayout.contentDescription =
                    AccessibilityText.getString(this, photoDescription)
            }

            is CaptureMode.Sequence.Burst -> {
                binding.buttonLayout.contentDescription =
                    AccessibilityText.getString(this, videoDescription)
            }
        }
    }

    /**
     * Replaces all four callbacks at once; omitted carousel callbacks reset to no-ops, so a
     * two-argument call clears earlier carousel handlers.
     */
    fun setOnRecordListener(
        captureAction: () -> Unit,
        captureLongPress: () -> Unit,
        carouselSelectAction: () -> Unit = {},
        carouselRecordAction: () -> Unit = {},
    ) {
        onCaptureAction = captureAction
        onCaptureLongPress = captureLongPress
        onCarouselSelect = carouselSelectAction
        onCarouselRecord = carouselRecordAction
    }

    /**
     * Builds a two-layer LayerDrawable. The lower layer fills the whole bounds with bgColor and
     * draws a shadowColor stroke. The upper layer fills bgColor inset by strokeWidth on every
     * side, so with strokeWidth 6 the stroke shows as a 6 px band. Color.parseColor throws
     * IllegalArgumentException on a malformed string.
     */
    private fun createRingDrawable(
        bgColor: String,
        shadowColor: String,
        radius: Float,
        strokeWidth: Int
    ): LayerDrawable {
        val bg = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(Color.parseColor(bgColor), Color.parseColor(bgColor))
        ).apply { cornerRadius = radius }

        val shadow = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(Color.parseColor(bgColor), Color.parseColor(bgColor))
        ).apply {
            cornerRadius = radius
            setStroke(strokeWidth, Color.parseColor(shadowColor))
        }

        return LayerDrawable(arrayOf(shadow, bg)).apply {
            setLayerInset(0, 0, 0, 0, 0)
            setLayerInset(1, strokeWidth, strokeWidth, strokeWidth, strokeWidth)
        }
    }

    /**
     * Tap path: carousel-type and Burst modes fire onCarouselSelect in the carousel or
     * onCaptureAction outside it; every other mode only shrinks the button here.
     */
    private fun handleCaptureTap() {
        when (captureMode) {
            is CarouselMode, is CaptureMode.Sequence.Burst -> {
                if (inCarousel) {
                    onCarouselSelect()
                } else {
                    onCaptureAction()
                }
            }

            else -> {
                animateScale(true)
            }
        }
    }

    /**
     * Long-press path, parallel to handleCaptureTap. Outside the carousel, carousel-type and Burst
     * modes fire onCaptureLongPress and stamp longPressStartTime so the release can measure the
     * hold; other modes only shrink.
     */
    private fun handleCarouselPress() {
        when (captureMode) {
            is CarouselMode, is CaptureMode.Sequence.Burst -> {
                if (inCarousel) {
                    onCarouselSelect()
                } else {
                    onCaptureLongPress()
                    longPressStartTime = getCurrentTime()
                }
            }

            else -> {
                animateScale(true)
            }
        }
    }

    /**
     * Release logic in order: tap-only modes act on release and grow back; otherwise a long hold
     * may fire onCaptureLongPress a second time, and a release before the 300 ms timer becomes a
     * tap.
     */
    private fun handleRelease() {

        if (captureMode is TapOnlyMode) {
            onCaptureAction()
            animateScale(false)
            return
        }
        // Worked case: the runnable fires at 300 ms and stamps the start. Releasing at 800 ms
        // gives 500 ms, so if isRecording is true by then, onCaptureLongPress fires again;
        // releasing at 700 ms (400 ms) does not. Carousel record gestures are excluded.
        longPressStartTime?.let {
            if (isRecording && getCurrentTime() - it >= 500 && !carouselRecording) {
                onCaptureLongPress()
            }
        }
        // A still-pending press means the timer has not fired. The runnable is removed so it
        // cannot fire late, and the press counts as a tap.
        if (!isRecording && longPressPending) {
            handler.removeCallbacks(longPressRunnable)
            longPressPending = false
            if (!inCarousel) {
                onCaptureAction()
            } else {
                onCarouselSelect()
            }
        }
        // Cleared on every release so a later press cannot reuse an old start time.
        longPressStartTime = null
    }

    /**
     * Recording uses the recording corner radius and a stroke chosen by type: the custom record
     * stroke for CustomRecord and the recording stroke for Idle. Idle uses the idle radius and
     * stroke. When lastStrokeWidth() returns null, the glow falls back to the width of the state
     * being left.
     */
    private fun updateBackground(animatePulse: Boolean, type: RecordingType) {
        val target: Float = if (animatePulse) {
            context.recordingCornerRadius()
        } else {
            context.idleCornerRadius()
        }
        val strokeWidth =
            if (animatePulse) if (type !is RecordingType.Idle) context.customRecordStrokeWidth()
                .toInt() else context.recordingStrokeWidth().toInt() else context.idleStrokeWidth().toInt()
        val size =  if (animatePulse) lastStrokeWidth() ?:  context.idleStrokeWidth()
            .toInt() else  lastStrokeWidth() ?: context.recordingStrokeWidth().toInt()
        // While recording, buttonLayout's background gets a stroke in the translucent overlay
        // color, built by hex-formatting the resolved ARGB int; idle uses a fully transparent ring
        // of the same shape.
        binding.buttonLayout.background = if (animatePulse) {
            createRingDrawable(
                "#00000000",
                "#" + Integer.toHexString(
                    ContextCompat.getColor(context, com.zenbelor.camera.capturebutton.common.R.color.TransparentOverlayWhiteColor)
                ),
                target,
                strokeWidth
            )
        } else {
            createRingDrawable(
                "#00000000",
                "#00000000",
                target,
                strokeWidth
            )
        }
        // The ring fill becomes fully transparent while recording (see ringColorFor).
        animations.animateRing(
            ringDrawable,
            strokeColor,
            target,
            strokeWidth,
            size,
            ringColorFor(
                isRecording = animatePulse
            )
        )
    }


    /**
     * Shrinks to pressedScale on press and returns to 1.0 on release, both over animationDuration.
     */
    private fun animateScale(shrink: Boolean) {
        val scale = if (shrink) pressedScale else 1.0f
        binding.buttonLayout.animateToScale(scale)
            .setInterpolator(accelerateInterpolator)
            .setDuration(animationDuration)
            .start()
    }

    /**
     * Recording or tap-only presses act at once through onClick. Otherwise the long-press runnable
     * is scheduled on the view's handler for 300 ms, and handleRelease or cancelLongPress may
     * remove it first.
     */
    private fun startPress() {
        pressStartTime = getCurrentTime()
        longPressPending = true
        if (isRecording || captureMode is TapOnlyMode) {
            onClick()
        } else {
            handler.postDelayed(longPressRunnable, 300)
        }
    }

    /**
     * Also clears longPressPending, so the following release does not count as a tap either.
     */
    private fun cancelLongPress() {
        longPressPending = false
        handler.removeCallbacks(longPressRunnable)
    }

    /**
     * A null iconRes clears the icon instead of leaving the previous one.
     */
    private fun updateCenterIcon(mode: CaptureMode) {
        val icon = binding.captureButtonCenterIcon
        val iconRes = mode.iconRes
        if (iconRes != null) icon.setImageResource(iconRes) else icon.setImageDrawable(null)
    }

    private fun updateContentDescription(isRecording: Boolean) {
        binding.buttonLayout.contentDescription = AccessibilityText.getString(
            this,
            if (isRecording) recordingDescription else idleDescription
        )
    }

    /**
     * Hides any previously attached custom button first; it stays in buttonLayout as a hidden
     * child. Idle gets a strong overshoot (tension 4) and CustomRecord a mild one (1).
     * CustomRecord also attaches the new view at scale 0 before making it visible.
     */
    private fun applyRecordingType() {
        getCustomRecordButton()?.visibility = GONE
        when (recordingType) {
            RecordingType.Idle -> {
                animations = CaptureButtonAnimations(OvershootInterpolator(4f))
            }

            is RecordingType.CustomRecord -> {
                animations = CaptureButtonAnimations(OvershootInterpolator(1f))
                attachCustomRecordButton((recordingType as RecordingType.CustomRecord).customRecordButton)
                getCustomRecordButton()?.apply {
                    scaleY = 0.0f
                    scaleX = 0.0f
                }
                getCustomRecordButton()?.visibility = VISIBLE
            }
        }
    }

    /**
     * Detaches the button from any earlier parent, since a view can have only one parent. It then
     * gives the button a fresh generated id, which getCustomRecordButton uses, and centers it with
     * constraints against the root view's id before adding it to buttonLayout.
     */
    private fun attachCustomRecordButton(button: CustomRecordButton) {
        if (button.parent != null) {
            (button.parent as ViewGroup).removeView(button)
        }

        val viewId = View.generateViewId()
        customRecordButtonId = viewId
        button.id = viewId

        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            topToTop = binding.root.id
            bottomToBottom = binding.root.id
            endToEnd = binding.root.id
            startToStart = binding.root.id
        }

        button.layoutParams = params
        binding.buttonLayout.addView(button)
    }

    /**
     * Chooses the animation that leaves the carousel; recording types other than Idle and
     * CustomRecord get none.
     */
    private fun animateRecordingState() {
        if (recordingType is RecordingType.CustomRecord) {
            animateRecordingIn()
        } else if (recordingType == RecordingType.Idle) {
            animateFromCarouselSelectorTraditional()
        }
    }

    /**
     * Custom-record look: the built-in center content is hidden, the icon shows only when idle and
     * the custom view only when recording, then the carousel transition is reversed.
     */
    private fun animateRecordingIn() {
        animations.animateVisibility(
            false,
            binding.captureButtonCenterContent
        )
        animations.animateVisibility(
            !isRecording,
            binding.captureButtonCenterIcon
        )
        getCustomRecordButton()?.let {
            animations.animateVisibility(
                isRecording,
                it
            )
        }
        animations.animateCarouselTransition(
            false,
            binding.buttonLayout,
        )
    }

    /**
     * Built-in look: center content while recording, icon while idle, custom view hidden. The
     * pulse starts in the transition's completion callback, which reads isRecording when it runs.
     */
    private fun animateFromCarouselSelectorTraditional() {
        animations.animateVisibility(
            isRecording,
            binding.captureButtonCenterContent
        )
        animations.animateVisibility(
            !isRecording,
            binding.captureButtonCenterIcon
        )
        getCustomRecordButton()?.let {
            animations.animateVisibility(
                false,
                it
            )
        }
        animations.animateCarouselTransition(
            false,
            binding.buttonLayout,
        ) {
            if (isRecording) {
                animations.startPulse(binding.buttonLayout)
            }
        }
    }

    /**
     * Enters the carousel look from the current state. All inner content is hidden and the pulse
     * stopped, then the ring morphs to the carousel corner radius and stroke while keeping the
     * fill for the current recording state. inCarousel is set only after the animations start.
     */
    fun switchToCarousel() {
        val ringSize = context.carouselCornerRadius()
        val size = lastStrokeWidth() ?: context.idleStrokeWidth().toInt()

        val strokeDrawable = ringColorFor(
            isRecording = isRecording
        )
        resetAnimations()
        animations.animateCarouselTransition(
            true,
            binding.buttonLayout,
        )
        animations.animateRing(
            ringDrawable,
            strokeColor,
            ringSize,
            context.carouselStrokeWidth().toInt(),
            size,
            strokeDrawable
        )
        inCarousel = true
    }

    /**
     * Leaves the carousel look. It recomputes the same radius and stroke as updateBackground for
     * the current isRecording, with the carousel stroke as the glow fallback, refreshes the
     * description and inner content, and clears inCarousel. Unlike updateBackground, it leaves
     * buttonLayout's background unchanged.
     */
    fun refreshLayout() {
        val animatePulse = isRecording
        val isIdle = recordingType is RecordingType.Idle

        val target = if (animatePulse) context.recordingCornerRadius() else context.idleCornerRadius()

        val strokeWidth = if (animatePulse) {
            if (!isIdle) context.customRecordStrokeWidth().toInt() else context.recordingStrokeWidth().toInt()
        } else {
            context.idleStrokeWidth().toInt()
        }

        val glow = lastStrokeWidth() ?: context.carouselStrokeWidth().toInt()

        val strokeColorDrawable = ringColorFor(isRecording = animatePulse)

        updateContentDescription(animatePulse)
        animateRecordingState()

        animations.animateRing(
            ringDrawable,
            strokeColor,
            target,
            strokeWidth,
            glow,
            strokeColorDrawable
        )
        inCarousel = false
    }

    /**
     * Ignored unless a custom record view is active.
     */
    fun setProgress(progress: Long) {
        if (recordingType is RecordingType.CustomRecord) {
            getCustomRecordButton()?.setProgress(progress)
        }
    }

    /**
     * Carousel, Photo and Burst animate the ring and content, Timed swaps the icon for the
     * progress bar, and Video does nothing.
     */
    private fun animateEvenly(isRecording: Boolean) {
        when(captureMode){
            is CaptureMode.Carousel,is CaptureMode.Photo,is CaptureMode.Sequence.Burst -> {
                animateToState(isRecording)
            }
            is CaptureMode.Timed -> {
                showProgressBar(isRecording)
            }

            is CaptureMode.Video -> Unit
        }
    }

    /**
     * The progress bar's visibility is set directly, while the icon is animated to the opposite
     * state through the animation set.
     */
    private fun showProgressBar(show: Boolean) {
        binding.ocCaptureProgressbar.visibility = if (show) View.VISIBLE else View.GONE
        animations.animateVisibility(
            !show,
            binding.captureButtonCenterIcon
        )
    }

    /**
     * The background is updated first, then the inner content for the current recording type.
     */
    private fun animateToState(animatePulse: Boolean) {
        updateBackground(animatePulse, recordingType)

        when (recordingType) {
            is RecordingType.CustomRecord -> animateRecordingStart(animatePulse)
            RecordingType.Idle -> animateStateTraditional(animatePulse)
        }
    }

    /**
     * While recording, the pulse starts only when the recording did not begin from a carousel
     * record gesture; stopping always stops it.
     */
    private fun animateStateTraditional(animatePulse: Boolean) {
        animations.animateVisibility(
            animatePulse,
            binding.captureButtonCenterContent
        )
        animations.animateVisibility(
            !animatePulse,
            binding.captureButtonCenterIcon
        )
        getCustomRecordButton()?.let {
            animations.animateVisibility(
                false,
                it
            )
        }

        if (animatePulse) {
            if (!carouselRecording) {
                animations.startPulse(binding.buttonLayout)
            }
        } else {
            animations.stopPulse(binding.buttonLayout)
        }
    }

    /**
     * requireNotNull throws IllegalStateException if no custom button is attached;
     * applyRecordingType attaches one whenever the type is CustomRecord. On start, two 300 ms
     * ObjectAnimators run together, thinning trackThickness from 16 dp to 8 dp and growing
     * indicatorSize from 64 dp to 100 dp through the view's matching setters. The pulse is stopped
     * in both directions.
     */
    private fun animateRecordingStart(animatePulse: Boolean) {
        animations.animateVisibility(
            false,
            binding.captureButtonCenterContent
        )
        animations.animateVisibility(
            !animatePulse,
            binding.captureButtonCenterIcon
        )
        animations.animateVisibility(
            animatePulse,
            requireNotNull(getCustomRecordButton())
        )
        if (animatePulse) {
            ObjectAnimator.ofInt(
                getCustomRecordButton(),
                "trackThickness",
                context.dpToPx(16f).toInt(),
                context.dpToPx(8f).toInt()
            ).apply {
                duration = 300
            }.also { trackAnimation ->
                ObjectAnimator.ofInt(
                    getCustomRecordButton(),
                    "indicatorSize",
                    context.dpToPx(64f).toInt(),
                    context.dpToPx(100f).toInt()
                ).apply {
                    duration = 300
                }.also { sizeAnimation ->
                    trackAnimation.start()
                    sizeAnimation.start()
                }
            }
        }
        animations.stopPulse(binding.buttonLayout)
    }

    /**
     * Hides the center content, icon and custom view and stops the pulse, leaving only the ring.
     */
    private fun resetAnimations() {
        animations.animateVisibility(
            false,
            binding.captureButtonCenterContent
        )
        animations.animateVisibility(
            false,
            binding.captureButtonCenterIcon
        )
        getCustomRecordButton()?.let {
            animations.animateVisibility(
                false,
                it
            )
        }
        animations.stopPulse(
            binding.buttonLayout,
        )
    }

    /**
     * Wall-clock milliseconds; every timing check here (600 ms debounce, 300 ms, 500 ms) compares
     * these values.
     */
    private fun getCurrentTime(): Long = Date().time

    /**
     * Space and Enter trigger onCaptureAction directly unless the view is in touch mode with
     * accessibility off, in which case the default View handling gets the key; other keys always
     * go to the default.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_SPACE, KeyEvent.KEYCODE_ENTER -> {
                val a11y = context?.getSystemService(Context.ACCESSIBILITY_SERVICE)
                    as? AccessibilityManager

                if (isInTouchMode && !(a11y?.isEnabled ?: false)) {
                    super.onKeyUp(keyCode, event)
                } else {
                    onCaptureAction()
                    true
                }
            }

            else -> super.onKeyUp(keyCode, event)
        }
    }

    /**
     * Returns true on every ACTION_DOWN, even ignored ones, so the rest of the gesture still
     * arrives here and handleRelease runs on ACTION_UP. Touch coordinates are checked against
     * buttonLayout's bounds.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val touch = Point(event.x.toInt(), event.y.toInt())
        val rect = binding.buttonLayout.boundsRect()
        val inside = rect.contains(touch.x, touch.y)

        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Presses within 600 ms of the previous one are ignored
                if (inside && lastClickTime + 600 < getCurrentTime()) {
                    // Example: after a press accepted at 1000 ms, a press at 1600 ms is ignored
                    // and one at 1601 ms is accepted, since the check is strictly greater than 600
                    // ms.
                    lastClickTime = getCurrentTime()
                    startPress()
                    true
                } else {
                    true
                }
            }

            MotionEvent.ACTION_UP -> {
                handleRelease()
                false
            }

            MotionEvent.ACTION_MOVE -> {
                // Dragging out within 300 ms cancels the pending long press and with it the tap;
                // later drags keep the press alive.
                if (!inside && getCurrentTime() - pressStartTime < 300) {
                    cancelLongPress()
                    false
                } else {
                    true
                }
            }

            else -> super.onTouchEvent(event)
        }
    }

    /**
     * Accessibility click actions and programmatic clicks land here; the capture action fires
     * before the base class notifies listeners.
     */
    override fun performClick(): Boolean {
        onCaptureAction()
        return super.performClick()
    }


    /**
     * Recording gives a fully transparent fill and idle uses maxSurfaceAlpha; with the default,
     * the idle alpha is 99 of 255.
     */
    private fun ringColorFor(isRecording: Boolean): Int {
        return if (isRecording) {
            ColorUtils.setAlphaComponent(ringColor, 0)
        } else {
            ColorUtils.setAlphaComponent(ringColor, maxSurfaceAlpha)
        }
    }


    /**
     * Immediate-press handler called by startPress. In the carousel, a non-recording, non-tap-only
     * mode starts a record gesture and anything else selects. Outside the carousel,
     * carouselRecording is cleared and the tap path runs.
     */
    private fun onClick() {
        longPressPending = false
        if (inCarousel) {
            when {
                !isRecording && (captureMode !is TapOnlyMode) -> startRecordGesture()
                else ->  {
                    onCarouselSelect()
                }
            }
        } else {
            carouselRecording = false
            handleCaptureTap()
        }
    }


    /**
     * Only carousel-type and Burst modes record this way: it marks carouselRecording, notifies
     * onCarouselRecord and stamps longPressStartTime. Other modes ignore the gesture.
     */
    private fun startRecordGesture() {
        if (captureMode is CarouselMode || captureMode is CaptureMode.Sequence.Burst) {
            carouselRecording = true
            onCarouselRecord()
            longPressStartTime = getCurrentTime()
        }
    }
}
