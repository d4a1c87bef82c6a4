/*
 * Shows a microphone indicator that pulses with the live audio level and sends fading rings
 * outward on loud input. The view joins the lifecycle of its context only when that context is a
 * LifecycleOwner: ON_CREATE registers it with the recorder, ON_START starts the recorder client
 * and polls its level every 50 ms, and ON_STOP ends both. Each reading goes to updateLevel on the
 * UI scheduler, which animates the indicator's scale and may call spawnOrb to add a ring behind
 * it. Detaching from the window runs the stop and release steps and removes the lifecycle
 * observer.
 */
package com.zenbelor.recorder.core.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.zenbelor.camera.internals.codec.video.ClientAudioRecorder
import com.zenbelor.recorder.core.R
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import logging.ErrorLogger
import schedulers.SchedulerProvider

@SuppressLint("ViewConstructor")
internal class AudioMeterView constructor(
    context: Context,
    private val audioRecordManager: ClientAudioRecorder,
    attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs), LifecycleObserver {
    /**
     * Backing value for showMuted, read by updateLevel to hold the indicator at its resting scale.
     */
    private var muted = false
    private val meterImage = createIndicator()
    /**
     * Previous reading, used to tell a falling level from a rising one.
     */
    private var lastLevel = 0.0
    private val lifecycleOwner: LifecycleOwner?
        get() = context as? LifecycleOwner

    private val disposables = CompositeDisposable()

    var showMuted: Boolean
        get() = muted
        set(value) {
            muted = value
            updateMuteIcon(value)
        }

    /**
     * The background is mutated so that changes to it stay on this view and do not reach the
     * shared drawable. The generated id is needed because ConstraintSet addresses views by id. The
     * starting scale of 0.2 is the same resting scale that updateLevel returns to.
     */
    private fun createIndicator(): ImageView {
        return ImageView(context).apply {
            background = ResourcesCompat.getDrawable(resources, R.drawable.average_background, null)?.mutate()
            setImageResource(R.drawable.ic_microphone)
            val indicatorPadding = resources.getDimensionPixelSize(R.dimen.spacing_s)
            setPadding(indicatorPadding, indicatorPadding, indicatorPadding, indicatorPadding)
            id = View.generateViewId()
            scaleX = 0.2f
            scaleY = 0.2f
        }
    }

    init {
        inflate(context, R.layout.audio_meter, this)
        findViewById<ConstraintLayout>(R.id.child_constraint_layout).addView(meterImage)

        // Without a LifecycleOwner context, none of the lifecycle callbacks run, so the view never
        // registers with the recorder or polls it.
        lifecycleOwner?.lifecycle?.addObserver(this@AudioMeterView)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        audioRecordManager.registerClient(this@AudioMeterView)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        audioRecordManager.startClient(this)

        // Observable.interval emits on RxJava's computation scheduler, so the level is read off
        // the main thread and only the animation work moves to the UI thread.
        disposables.add(Observable.interval(50, TimeUnit.MILLISECONDS)
            .map {
                audioRecordManager.audioLevel
            }
            .observeOn(SchedulerProvider.ui())
            .subscribe(::updateLevel, ErrorLogger::d))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // Clearing before stopClient ends the polling, so no tick reads the level after the client
        // has stopped.
        disposables.clear()
        audioRecordManager.stopClient(this)
        disposables.clear()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        release()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Centres the indicator as a square sized to fill the layout; its smaller visible size
        // comes only from the scale.
        applyOrbConstraints(meterImage)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The lifecycle may still be started when the view is detached, so the stop and release
        // steps run here as well.
        onStop()
        release()

        lifecycleOwner?.lifecycle?.removeObserver(this)
    }

    private fun release() {
        audioRecordManager.unregisterClient(this)
    }

    private var lastOrbMillis = 0L
    private fun spawnOrb(levelScale: Float) {
        val currentTimeMs = System.currentTimeMillis()
        // Throttles rings to one per 230 ms. With 50 ms polling, a steady loud input adds a ring
        // about every fifth tick.
        if (currentTimeMs - lastOrbMillis < 230) return
        lastOrbMillis = currentTimeMs
        val orbView = createOrb()
        findViewById<ConstraintLayout>(R.id.child_constraint_layout).addView(orbView)
        applyOrbConstraints(orbView)
        // Keeps the new ring drawn behind the indicator.
        meterImage.bringToFront()
        orbView.alpha = 0.3f
        // The ring starts at the indicator's current scale, grows to levelScale, and fades from
        // 0.3 alpha to 0 over 800 ms. It then removes itself, so the number of rings stays
        // bounded.
        orbView.scaleX = meterImage.scaleX
        orbView.scaleY = meterImage.scaleY
        orbView.animate()
            .scaleX(levelScale)
            .scaleY(levelScale)
            .alpha(0f)
            .setDuration(800)
            .setInterpolator(DecelerateInterpolator())
            .withEndAction {
                findViewById<ConstraintLayout>(R.id.child_constraint_layout).removeView(orbView)
            }.withLayer()
            .start()
    }

    private fun createOrb(): View {
        return ImageView(context).apply {
            setImageResource(R.drawable.average_background)
            id = View.generateViewId()
            scaleX = 0.2f
            scaleY = 0.2f
        }
    }

    /**
     * A size of 0 means match-constraint in ConstraintSet. With the 1:1 ratio and all four edges
     * tied to the parent, the view becomes the largest square that fits, centred.
     */
    private fun applyOrbConstraints(orb: View, size: Size = Size(0, 0)) {
        ConstraintSet().apply {
            this.clone(findViewById<ConstraintLayout>(R.id.child_constraint_layout))
            this.constrainWidth(orb.id, size.width)
            this.constrainHeight(orb.id, size.height)
            this.setDimensionRatio(orb.id, "1:1")
            this.connect(
                orb.id,
                ConstraintSet.START,
                findViewById<ConstraintLayout>(R.id.child_constraint_layout).id,
                ConstraintSet.START
            )
            this.connect(
                orb.id,
                ConstraintSet.END,
                findViewById<ConstraintLayout>(R.id.child_constraint_layout).id,
                ConstraintSet.END
            )
            this.connect(
                orb.id,
                ConstraintSet.TOP,
                findViewById<ConstraintLayout>(R.id.child_constraint_layout).id,
                ConstraintSet.TOP
            )
            this.connect(
                orb.id,
                ConstraintSet.BOTTOM,
                findViewById<ConstraintLayout>(R.id.child_constraint_layout).id,
                ConstraintSet.BOTTOM
            )

        }.applyTo(findViewById<ConstraintLayout>(R.id.child_constraint_layout))
    }

    private fun updateLevel(audioLevel: Double) {
        // Worked example: a level of 15000 gives about 0.02, whose square root is about 0.141, so
        // scale is about 0.341. The added factor is capped at 0.22, which puts the top scale at
        // 0.42, but the cap is -0.08 when the indicator sits at exactly 0.22.
        val normalized = audioLevel / 15000 * 0.019999996f
        val scaleFactor = normalized.pow(0.5)
        val scale = 0.2f + scaleFactor.coerceAtMost(
            (if (meterImage.scaleX == 0.22f) -0.08f else 0.22f).toDouble()
        )
        val newScale = scale.takeUnless { showMuted } ?: 0.2f.toDouble()

        // A drop below 75% of the last reading animates linearly. Any other change overshoots for
        // a bouncy rise.
        val isDecreasing = (audioLevel < lastLevel * 0.75f)

        meterImage.animate()
            .scaleX(newScale.toFloat())
            .scaleY(newScale.toFloat())
            .setDuration(450)
            .also { if(isDecreasing) it.setInterpolator(LinearInterpolator()) else it.setInterpolator(OvershootInterpolator())}
            .withLayer()
            .start()

        // Scale reaches 0.24 once the level is about 1200 or more. The ring's target is the
        // indicator's current, still-animating scale times that scale plus 2, so 0.3 gives 0.69,
        // capped at 1.3.
        if (newScale >= 0.24f)
            spawnOrb((meterImage.scaleX * (meterImage.scaleX + 2)).coerceAtMost(1.3f))

        lastLevel = audioLevel
    }

    private fun updateMuteIcon(muted: Boolean) {
        meterImage.setImageResource(if (muted) R.drawable.ic_not_hearing_black_24dp else R.drawable.ic_microphone)
    }

    companion object
}
