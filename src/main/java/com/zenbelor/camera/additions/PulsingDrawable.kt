/*
 * Wraps another drawable and draws it scaled about its center by a factor that pulses between
 * startAlpha and endAlpha. The factor is driven by an endlessly reversing AlphaAnimation whose
 * alpha is read back on every draw. PulsingDrawableState holds the wrapped drawable, the settings
 * and the running flag, and it serves as the ConstantState, so copies start stopped. The setters
 * must be called before start, which builds the animation from them. Draw then invalidates itself
 * each frame until stop clears the flag.
 */
package com.zenbelor.camera.additions

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationUtils
import android.view.animation.BounceInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.view.animation.Transformation
import android.widget.ImageView
import androidx.core.content.ContextCompat
import resources.R

/**
 * A given state is copied rather than shared, including its wrapped drawable; resources, when
 * present, go to that drawable's newDrawable.
 */
class PulsingDrawable private constructor(source: PulsingDrawableState?, resources: Resources?) :
    Drawable(), Drawable.Callback, Animatable {

    /**
     * This is the centered target used only when isUseBounds is false; otherwise draw uses the
     * real bounds.
     */
    private val tmpRect : Rect
    private var mutated: Boolean = false
    private var state: PulsingDrawableState

    constructor() : this(null, null)

    constructor(drawable: Drawable?) : this(null, null) {
        setDrawable(drawable)
    }

    companion object{
        /**
         * size is the focus circle's size in density-independent units, converted by toPixels;
         * duration is one pulse pass in milliseconds; delay is how long the circle stays before
         * removal.
         */
        private val size = 100
        private val duration = 750
        private val delay = 750

        fun getDuration() = duration

        fun getSize() = size

        fun getDelay() = delay

        /**
         * Must run on a thread with a Looper, because the removal is posted to Looper.myLooper()
         * and the !! throws otherwise. A null context does nothing, and a null group or event only
         * skips the adding, positioning or removal.
         */
        fun showFocusCircle(context: Context?, group: ViewGroup?, event: MotionEvent?){

            context?.let {
                val focusCircleDrawable = ContextCompat.getDrawable(it, R.drawable.focus_circle)

                val pulsingDrawable = PulsingDrawable(focusCircleDrawable)
                pulsingDrawable.setInterpolator(BounceInterpolator())
                pulsingDrawable.setDuration(PulsingDrawable.getDuration())
                // With the bounce interpolator and inversion, the scale starts at 1.0 and settles
                // toward 0.5 over one 750 ms pass, so the circle shrinks onto the touch point.
                pulsingDrawable.setInverted(true)

                val iconSize = toPixels(it, PulsingDrawable.getSize())

                val focusCircle = ImageView(it)
                focusCircle.setImageDrawable(pulsingDrawable)
                focusCircle.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                group?.addView(focusCircle)

                // Raw touch coordinates are screen-based, so the group's on-screen visible
                // rectangle is subtracted to get coordinates inside the group.
                val surfaceViewBounds = Rect()
                group?.getGlobalVisibleRect(surfaceViewBounds)

                event?.apply {
                    // For example, density 2 gives iconSize 200; rawX 500 with the group's left
                    // edge at 100 gives x = 500 - 100 - 100 = 300.
                    focusCircle.x = rawX - surfaceViewBounds.left - iconSize / 2
                    focusCircle.y = rawY - surfaceViewBounds.top - iconSize / 2
                }

                pulsingDrawable.start()

                Handler(Looper.myLooper()!!).postDelayed( {
                    if(group != null)
                        group.removeView(focusCircle)
                    },
                    PulsingDrawable.getDelay().toLong())

            }
        }
        /**
         * Treats its argument as density-independent units: with density 2.625, 100 becomes 262.5
         * and rounds to 263.
         */
        fun toPixels(context: Context, pixels: Int): Int {
            val scale = context.resources.displayMetrics.density
            val logicalDensity = scale * pixels
            return Math.round(logicalDensity)
        }

    }

    /**
     * A state created without a source has no drawable and a scale of 0 until the first running
     * draw computes one.
     */
    init {
        this.state = PulsingDrawableState(source, this, resources)
        this.tmpRect = Rect()
    }

    @SuppressLint("NewApi")
    private fun resolveCallback(): Drawable.Callback? {
        var resolvedCallback: Drawable.Callback? = null
        if (Build.VERSION.SDK_INT < 11) {
            try {
                val field = PulsingDrawable::class.java.getField("mCallback")
                field.isAccessible = true
                resolvedCallback = field[this] as Drawable.Callback
            } catch (iae: IllegalArgumentException) {
                resolvedCallback = null
            } catch (e: IllegalAccessException) {
                resolvedCallback = null
            } catch (e: NoSuchFieldException) {
                resolvedCallback = null
            }

        } else {
            resolvedCallback = callback
        }

        return resolvedCallback
    }

    override fun draw(canvas: Canvas) {
        val state = this.state
        if (state.drawable == null) {
            return
        }
        val useBounds = state.isUseBounds
        var bounds: Rect
        bounds = if (useBounds) this.bounds else this.tmpRect
        val saveCount = canvas.save()
        // Scales around the center of the rectangle the wrapped drawable was laid out in;
        // restoring the canvas afterwards keeps the scale from reaching later drawing.
        canvas.scale(state.scale, state.scale, (bounds.left + bounds.width() / 2).toFloat(), (bounds.top + bounds.height() / 2).toFloat())
        state.drawable?.draw(canvas)
        canvas.restoreToCount(saveCount)
        // The value computed here is first drawn on the next frame, which invalidateSelf requests,
        // so the loop continues until stop clears the flag.
        if (state.isRunning) {
            val now = AnimationUtils.currentAnimationTimeMillis()
            val anim = state.animation
            anim?.getTransformation(now, state.transformation)
            val currentValue: Float? = state.transformation?.alpha
            if (currentValue != null) {
                // Maps the animation alpha v into startAlpha..endAlpha: with the defaults 0.5 and
                // 1.0, v = 0.4 gives 0.7, or 0.8 when inverted because 1 - v is used.
                state.scale = state.startAlpha + (state.endAlpha - state.startAlpha) * if (state.inverted) 1 - currentValue else currentValue
            }
            invalidateSelf()
        }
    }

    override fun getChangingConfigurations(): Int {
        var configurations = state.changingFlags or super.getChangingConfigurations()
        val drawable = state.drawable
        if (drawable != null) {
            configurations = configurations or drawable.changingConfigurations
        }
        return configurations
    }

    override fun getConstantState(): Drawable.ConstantState? {
        if (state.hasConstantState()) {
            // Records the base configuration flags before handing out the shared state; null is
            // returned when the wrapped drawable has no constant state of its own.
            state.changingFlags = super.getChangingConfigurations()
            return state
        }
        return null
    }

    override fun getIntrinsicHeight(): Int {
        val drawable = state.drawable
        return if (drawable == null) -1 else drawable.intrinsicHeight
    }

    override fun getIntrinsicWidth(): Int {
        val drawable = state.drawable
        return if (drawable == null) -1 else drawable.intrinsicWidth
    }

    override fun getOpacity(): Int {
        // On API 29 and above the wrapped drawable is not consulted and -3 is returned; below
        // that, -3 remains only when nothing is wrapped.
        var opacity = -3
        if (Build.VERSION.SDK_INT < 29) {
            val drawable = state.drawable
            if (drawable != null) {
                opacity = drawable.opacity
            }
        }
        return opacity
    }

    override fun getPadding(padding: Rect): Boolean {
        val drawable = state.drawable
        if (drawable == null) {
            padding.set(0, 0, 0, 0)
            return false
        }
        return drawable.getPadding(padding)
    }

    /**
     * Requests from the wrapped drawable are forwarded upward as this wrapper, so the host redraws
     * the scaled result; scheduling and unscheduling are forwarded the same way.
     */
    override fun invalidateDrawable(who: Drawable) {
        val callback = resolveCallback()
        callback?.invalidateDrawable(this)
    }

    override fun isRunning(): Boolean {
        return state.isRunning
    }

    override fun isStateful(): Boolean {
        val drawable = state.drawable
        return if (drawable == null) false else drawable.isStateful
    }

    override fun mutate(): PulsingDrawable {
        // The state is replaced at most once, and only when the base mutate returns this, so later
        // setters stop affecting drawables that share the original state.
        if (!this.mutated && super.mutate() === this) {
            this.state = PulsingDrawableState(state, this, null as Resources?)
            this.mutated = true
        }
        return this
    }

    /**
     * isUseBounds defaults to true and is only ever copied from a source, so the wrapped drawable
     * normally fills the bounds; otherwise it is centered at its intrinsic size in tmpRect.
     */
    override fun onBoundsChange(bounds: Rect) {
        if (state.drawable != null) {
            if (state.isUseBounds) {
                state.drawable?.bounds = bounds
            } else {
                Gravity.apply(Gravity.CENTER, intrinsicWidth, intrinsicHeight, bounds, this.tmpRect)
                state.drawable?.bounds = this.tmpRect
            }
        }
    }

    override fun onLevelChange(level: Int): Boolean {
        if (state.drawable != null) {
            state.drawable?.setLevel(level)
        }
        onBoundsChange(getBounds())
        return true
    }

    /**
     * Returns true only when the wrapped drawable reports a state change; the bounds are
     * re-applied either way.
     */
    override fun onStateChange(state: IntArray): Boolean {
        var changed = false
        this.state.drawable?.let{
            changed = changed or it.setState(state)
        }
        onBoundsChange(this.bounds)
        return changed
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        val callback = resolveCallback()
        callback?.scheduleDrawable(this, what, `when`)
    }

    fun setDrawable(drawable: Drawable?) {
        // Passing the same instance again does nothing. Otherwise the old drawable is detached so
        // its invalidations stop reaching this wrapper. The new drawable gets no bounds until the
        // next bounds change.
        if (this.state.drawable !== drawable) {
            if (this.state.drawable != null) {
                this.state.drawable?.callback = null as Drawable.Callback?
            }
            this.state.drawable = drawable
            if (drawable != null) {
                drawable.callback = this
            }
        }
    }

    /**
     * Only start reads this, so a new value takes effect at the next start after a stop.
     */
    fun setDuration(duration: Int) {
        state.duration = duration
    }

    override fun setAlpha(alpha: Int) {
        if (state.drawable != null) {
            state.drawable?.alpha = alpha
        }
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        if (state.drawable != null) {
            state.drawable?.colorFilter = colorFilter
        }
    }

    fun setInterpolator(interpolator: Interpolator?) {
        state.interpolator = interpolator
    }

    fun setInverted(inverted: Boolean) {
        state.inverted = inverted
    }

    /**
     * The returned change flag comes only from the base class.
     */
    override fun setVisible(visible: Boolean, restart: Boolean): Boolean {
        var changed = false
        if (state.drawable != null) {
            state.drawable?.setVisible(visible, restart)
        }
        changed = super.setVisible(visible, restart)
        return changed
    }

    /**
     * Does nothing while running. Otherwise it reuses or creates the transformation and the
     * animation and defaults to a linear interpolator. The animation is set to run 0 to 1 and back
     * forever, with each pass lasting duration.
     */
    override fun start() {
        if (state.isRunning) {
            return
        }
        if (state.interpolator == null) {
            state.interpolator = LinearInterpolator()
        }
        if (state.transformation == null) {
            state.transformation = Transformation()
        } else {
            state.transformation?.clear()
        }
        if (state.animation == null) {
            state.animation = AlphaAnimation(0f, 1f)
        } else {
            state.animation?.reset()
        }
        state.animation?.repeatMode = AlphaAnimation.REVERSE
        state.animation?.repeatCount = AlphaAnimation.INFINITE
        state.animation?.duration = state.duration.toLong()
        state.animation?.interpolator = state.interpolator
        // A start time of -1 makes the animation take its start from the first getTransformation
        // call in draw.
        state.animation?.startTime = -1L

        state.isRunning = true;
        invalidateSelf()
    }

    /**
     * Only clears the flag: the next draw skips the update and stops invalidating, which leaves
     * the scale at its last value.
     */
    override fun stop() {
        state.isRunning = false
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        val callback = resolveCallback()
        callback?.unscheduleDrawable(this, what)
    }

    /**
     * The copy constructor copies the wrapped drawable through its constant state, along with the
     * range, duration, inversion and bounds mode. It does not copy the interpolator, animation or
     * transformation, so a copy uses a linear interpolator on start.
     */
    internal class PulsingDrawableState(source: PulsingDrawableState?, owner: PulsingDrawable, resources: Resources?) : Drawable.ConstantState() {
        var animation: AlphaAnimation? = null
        var changingFlags: Int = 0
        private var constantStateChecked: Boolean = false
        var drawable: Drawable? = null
        var duration: Int = 1000
        var endAlpha: Float = 1.0f
            private set
        private var hasConstantState: Boolean = false
        var inverted: Boolean = false
        var interpolator: Interpolator? = null
        var isRunning: Boolean = false
        var scale: Float = 0.0f
        var startAlpha: Float = 0.5f
            private set
        var transformation: Transformation? = null
        var isUseBounds: Boolean = true
            private set

        init {
            if (source != null) {
                drawable = if (resources != null) source.drawable?.constantState?.newDrawable(resources) else source.drawable?.constantState?.newDrawable()
                drawable?.callback = owner
                startAlpha = source.startAlpha
                scale = startAlpha
                endAlpha = source.endAlpha
                duration = source.duration
                isUseBounds = source.isUseBounds
                inverted = source.inverted
                isRunning = false
                constantStateChecked = true
                hasConstantState = true
            }
        }

        override fun getChangingConfigurations(): Int {
            return changingFlags
        }

        override fun newDrawable(): Drawable {
            return PulsingDrawable(this, null)
        }

        override fun newDrawable(resources: Resources?): Drawable {
            return PulsingDrawable(this, resources)
        }

        fun hasConstantState(): Boolean {
            if (!constantStateChecked) {
                // The check runs once and its result is cached; a copied state is marked as having
                // a constant state without the check.
                hasConstantState = drawable?.constantState != null
                constantStateChecked = true
            }
            return hasConstantState
        }
    }

}
