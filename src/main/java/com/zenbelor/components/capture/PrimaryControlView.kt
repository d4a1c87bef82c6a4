/*
 * Places a capture button between two optional side effect buttons and relays their events to one
 * listener. Setting the capture mode, recording state or timer properties forwards each value
 * straight to the capture button. XML attributes can preset the capture mode and either side
 * button. setEffect and clearEffect later swap or hide the side buttons and keep the icon and
 * description fields in step. animateControls slides and fades both side containers out or in
 * together, and collapses or expands the root along the axis they move on, which is horizontal on
 * tablets and vertical otherwise.
 */
package com.zenbelor.components.capture

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import accessibility.AccessibilityText
import capture.R
import com.zenbelor.camera.commonktx.extension.isTablet
import com.zenbelor.camera.ui.extensions.hide
import com.zenbelor.camera.ui.extensions.show
import databinding.PrimaryControlBinding

class PrimaryControlView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
	private val binding = PrimaryControlBinding.inflate(LayoutInflater.from(context), this, true)
	/**
	 * Each assignment is mirrored onto the capture button, and the same holds for captureMode,
	 * captureButtonTimeState and captureButtonRecordingType below.
	 */
	var isRecording = false
		set(value) {
			field = value
			binding.captureButton.isRecording = value
		}
	/**
	 * The callbacks installed in setOnPrimaryControlClickListener read this at event time, so
	 * replacing it takes effect without installing them again.
	 */
	private var primaryControlClickListener: PrimaryControlListener? = null
	/**
	 * Icon and description resource ids for each side. They become null after clearEffect.
	 */
	private var startImageSrc: Int?
	private var endImageSrc: Int?
	private var startEffectEnabled: Boolean = false
	private var endEffectEnabled: Boolean = false
	private var startContentDescription: Int? = null
	private var endContentDescription: Int? = null

	enum class EffectPosition {
		START,
		END
	}

	var captureMode: CaptureMode = CaptureMode.Photo()
		set(value) {
			field = value
			binding.captureButton.captureMode = value
		}

	var captureButtonTimeState: CaptureButton.TimeState = CaptureButton.TimeState()
		set(value) {
			field = value
			binding.captureButton.recordingTimeState = value
		}

	var captureButtonRecordingType: CaptureButton.RecordingType = CaptureButton.RecordingType.Idle
		set(value) {
			field = value
			binding.captureButton.recordingType = value
		}

	init {
		// These defaults keep the side icons non-null even when no attributes are given. The
		// buttons themselves are not touched here.
		startImageSrc = R.drawable.ic_done
		endImageSrc = R.drawable.ic_replace
		if (attrs != null) {
			val typedArray: TypedArray =
				context.obtainStyledAttributes(attrs, R.styleable.PrimaryControlView)
			// The default of 0 keeps the photo mode set at declaration.
			val captureModeValue =
				typedArray.getInt(
					R.styleable.PrimaryControlView_captureButtonCaptureMode,
					0
				)

			// A value of 1 selects video capture.
			if (captureModeValue == 1) {
				captureMode = CaptureMode.Video()
			}
			startEffectEnabled =
				typedArray.getBoolean(R.styleable.PrimaryControlView_startEffectEnabled, false)
			endEffectEnabled =
				typedArray.getBoolean(R.styleable.PrimaryControlView_endEffectEnabled, false)

			if (startEffectEnabled) {
				// Falls back to the same default icon when the attribute is absent.
				startImageSrc =
					typedArray.getResourceId(
						R.styleable.PrimaryControlView_startEffectImageSrc,
						R.drawable.ic_done
					)
				// When the attribute is unset, the value is -1, which is still non-null, so
				// setEffect still shows the icon.
				startContentDescription =
					typedArray.getResourceId(
						R.styleable.PrimaryControlView_startEffectContentDescription, -1
					)
				setEffect(
					startContentDescription,
					startImageSrc,
					startEffectEnabled,
					EffectPosition.START
				)
			}
			if (endEffectEnabled) {
				endImageSrc =
					typedArray.getResourceId(
						R.styleable.PrimaryControlView_endEffectImageSrc,
						R.drawable.ic_replace
					)
				endContentDescription =
					typedArray.getResourceId(
						R.styleable.PrimaryControlView_endEffectContentDescription, -1
					)
				setEffect(
					endContentDescription,
					endImageSrc,
					endEffectEnabled,
					EffectPosition.END
				)
			}
			binding.captureButton.captureMode = captureMode
			// The array is recycled once all attributes are read, so no typedArray access may
			// follow.
			typedArray.recycle()
		}
	}

	/**
	 * animateControls(true) calls this with the fade running from 1 to 0 and the translation from
	 * 0 to 100. On tablets the start container moves toward +x and the end container toward -x.
	 * Otherwise the start container moves up and the end container moves down.
	 */
	private fun animateOut(
		translateValue: ValueAnimator, fadeValue: ValueAnimator, duration: Long
	) {
		fadeValue.setDuration(duration).addUpdateListener { animation ->
			binding.primaryControlStartContainer.alpha = (animation.animatedValue as Float)
			binding.primaryControlEndContainer.alpha = (animation.animatedValue as Float)
		}

		translateValue.setDuration(duration).addUpdateListener { xDelta ->
			if (context.isTablet()) {
				binding.primaryControlStartContainer.translationX = (xDelta.animatedValue as Float)
				binding.primaryControlEndContainer.translationX = -(xDelta.animatedValue as Float)
			} else {
				binding.primaryControlStartContainer.translationY = -(xDelta.animatedValue as Float)
				binding.primaryControlEndContainer.translationY = xDelta.animatedValue as Float
			}
		}

		fadeValue.addListener(object : Animator.AnimatorListener {
			override fun onAnimationStart(animator: Animator) = Unit

			// The containers are removed from layout, and the root shrunk to wrap on the movement
			// axis, only after the fade ends, so they stay visible while fading.
			override fun onAnimationEnd(animator: Animator) {
				binding.primaryControlStartContainer.visibility = GONE
				binding.primaryControlEndContainer.visibility = GONE

				val root = binding.root
				val layoutParams = root.layoutParams

				if (context.isTablet()) {
					layoutParams.width = LayoutParams.WRAP_CONTENT
				} else {
					layoutParams.height = LayoutParams.WRAP_CONTENT
				}

				root.layoutParams = layoutParams
			}

			override fun onAnimationCancel(animator: Animator) = Unit
			override fun onAnimationRepeat(animator: Animator) = Unit
		})
	}

	/**
	 * animateControls(false) calls this with the translation running from -100 to 0 and the fade
	 * from 0 to 1. This mirrors animateOut, so each container returns to translation 0 from the
	 * side it left by.
	 */
	private fun animateIn(
		translateValue: ValueAnimator, fadeValue: ValueAnimator, duration: Long
	) {
		fadeValue.setDuration(duration).addUpdateListener { animation ->
			binding.primaryControlStartContainer.alpha = (animation.animatedValue as Float)
			binding.primaryControlEndContainer.alpha = (animation.animatedValue as Float)
		}

		translateValue.setDuration(duration).addUpdateListener { xDelta ->
			if (context.isTablet()) {
				binding.primaryControlStartContainer.translationX = -(xDelta.animatedValue as Float)
				binding.primaryControlEndContainer.translationX = xDelta.animatedValue as Float
			} else {
				binding.primaryControlStartContainer.translationY = xDelta.animatedValue as Float
				binding.primaryControlEndContainer.translationY = -(xDelta.animatedValue as Float)
			}
		}

		// Only the slide uses the overshoot, not the fade, so the containers briefly pass their
		// rest position before settling.
		translateValue.interpolator = OvershootInterpolator()

		fadeValue.addListener(object : Animator.AnimatorListener {
			// The root is expanded and the containers are made visible when the fade starts, so
			// the first frames are drawn rather than skipped while the containers are GONE.
			override fun onAnimationStart(animator: Animator) {
				val root = binding.root
				val params = root.layoutParams

				if (context.isTablet()) {
					params.width = LayoutParams.MATCH_PARENT
				} else {
					params.height = LayoutParams.MATCH_PARENT
				}

				root.layoutParams = params
				binding.primaryControlStartContainer.visibility = VISIBLE
				binding.primaryControlEndContainer.visibility = VISIBLE
			}

			override fun onAnimationEnd(animator: Animator) = Unit
			override fun onAnimationCancel(animator: Animator) = Unit
			override fun onAnimationRepeat(animator: Animator) = Unit
		})
	}

	/**
	 * @param effectContentDescription content description for effect
	 * @param effectImageSrc Image res to apply on the button
	 * @param isVisible Whether the button is shown or hidden
	 * @param position Which effect is being used
	 */
	fun setEffect(
		effectContentDescription: Int?,
		effectImageSrc: Int?,
		isVisible: Boolean,
		position: EffectPosition
	) {
		// The fields are stored first. If either id is null, clearEffect then sets both to null
		// and hides the button.
		val button = when (position) {
			EffectPosition.START -> {
				startContentDescription = effectContentDescription
				startImageSrc = effectImageSrc
				binding.primaryControlStart
			}
			EffectPosition.END -> {
				endContentDescription = effectContentDescription
				endImageSrc = effectImageSrc
				binding.primaryControlEnd
			}
		}

		if (effectContentDescription != null && effectImageSrc != null) {
			// The icon and description are set even when isVisible is false, so a hidden button
			// keeps both.
			if (isVisible) button.show() else button.hide()

			button.setImageResource(effectImageSrc)
			button.contentDescription =
				AccessibilityText.contentDescriptionFor(button, effectContentDescription)
		} else clearEffect(position)
	}

	fun clearEffect(position: EffectPosition) {
		when (position) {
			EffectPosition.START -> {
				startContentDescription = null
				startImageSrc = null
				binding.primaryControlStart.hide()
			}
			EffectPosition.END -> {
				endContentDescription = null
				endImageSrc = null
				binding.primaryControlEnd.hide()
			}
		}
	}

	fun setCaptureButtonPressable(recordable: Boolean) {
		if (recordable) {
			binding.captureButton.switchToCarousel()
		} else {
			binding.captureButton.refreshLayout()
		}
	}

	fun setOnPrimaryControlClickListener(primaryControlClickListener: PrimaryControlListener) {
		this.primaryControlClickListener = primaryControlClickListener
		// The four lambdas are passed by position as capture, recording started, recording stopped
		// and recording cancelled, so their order must match setCaptureCallbacks.
		binding.captureButton.setCaptureCallbacks(
			{ this.primaryControlClickListener?.onCaptureClicked() },
			{ this.primaryControlClickListener?.onRecordingStarted() },
			{ this.primaryControlClickListener?.onRecordingStopped() },
			{ this.primaryControlClickListener?.onRecordingCancelled() }
		)
		// The side buttons get click handlers only once this method has run.
		binding.primaryControlStart.setOnClickListener {
			this.primaryControlClickListener?.onStartEffectClicked()
		}
		binding.primaryControlEnd.setOnClickListener {
			this.primaryControlClickListener?.onEndEffectClicked()
		}
	}

	/**
	 * Passing true means the side controls are showing and should animate out. New animators are
	 * created on every call, so listeners are never added twice to one animator. Both animators
	 * run for 200 ms and start together.
	 */
	fun animateControls(isControlsVisible: Boolean) {
		val translateValue =
			ValueAnimator.ofFloat(
				if (isControlsVisible) 0f else -100f,
				if (isControlsVisible) 100f else 0f
			)
		val fadeValue =
			ValueAnimator.ofFloat(
				if (isControlsVisible) 1f else 0f, if (!isControlsVisible) 1f else 0f
			)

		if (isControlsVisible) animateOut(
			translateValue, fadeValue, 200L
		) else animateIn(translateValue, fadeValue, 200L)

		translateValue.start()
		fadeValue.start()
	}

	/**
	 * Forwards the remaining time in milliseconds unchanged to the capture button's progress.
	 */
	fun setRecordingTime(timeRemainingInMillis: Long) {
		binding.captureButton.setProgress(timeRemainingInMillis)
	}
}
