/*
 * Shows a lens start button that fades in when a start state arrives and fades out on the hidden
 * state, with the lens name shown when it is short enough. Clicks are mapped through
 * StartStateMapper and shared, and getEvents exposes that stream. onFinishInflate must run before
 * accept, because it binds the name text that accept writes to. The current show and hide
 * animators are kept so that each new state can cancel any fade still running.
 */
package com.belrorix.lenses.camera.startbutton

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import app.lens.AnimationUtils2
import app.lens.BaseTarget
import app.lens.HiddenState15
import app.lens.HideOnAnimationEndListener
import app.lens.LazyFactory
import app.lens.LensEventSource
import app.lens.Observable2
import app.lens.StartButtonState
import app.lens.StartState2
import app.lens.StartStateMapper
import app.lens.ViewObservables
import com.belrorix.camerakit.R
import com.belrorix.camerakit.internal.SpringTouchListener
import com.belrorix.ui.view.SnapFontTextView
import java.util.Objects

internal class ConnectedLensStartButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    attributeSetId: Int = 0
) : RelativeLayout(context, attrs, attributeSetId), LensEventSource {

    private lateinit var lensNameText: SnapFontTextView

    /**
     * Both animators are cancelled before a new one is created, so two fades never drive alpha at
     * the same time.
     */
    private var showAnimator: ValueAnimator? = null
    private var hideAnimator: ValueAnimator? = null

    /**
     * share() multicasts the mapped clicks, so every subscriber to getEvents uses one upstream
     * subscription.
     */
    private val viewModel = LazyFactory.createLazyDefault {
        ViewObservables.clickEvents(this)
            .map(StartStateMapper)
            .share()
    }

    override fun getEvents(): Observable2<BaseTarget> {
        return viewModel.value
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        lensNameText = findViewById(R.id.connected_lens_name_text)
        // Begin hidden. Reveal when a [StartState2] arrives
        alpha = 0f
        setOnTouchListener(SpringTouchListener(this, false, 0.9f, 1000f, 15f, 50f, false))
    }

    override fun accept(state: StartButtonState) {
        Objects.toString(state)
        when (state) {
            is StartState2 -> {
                // Names up to 20 characters are shown. A null name, or one of 21 characters or
                // more, hides the text instead of cutting it short.
                if (state.value != null && state.value.length <= LENS_TITLE_MAX_LENGTH) {
                    lensNameText.visibility = View.VISIBLE
                    lensNameText.text = state.value
                } else {
                    lensNameText.visibility = View.GONE
                }

                // The fade-in only starts while the view is not visible, so repeated start states
                // just update the name and do not restart the animation.
                if (visibility != View.VISIBLE) {
                    showAnimator?.cancel()
                    hideAnimator?.cancel()

                    // Visibility is set before the animator starts so the fade-in is drawn from
                    // its first frame.
                    visibility = View.VISIBLE
                    // Reveal
                    showAnimator = AnimationUtils2.createFloatAnimator(
                        alpha,
                        1f,
                        this
                    )
                        .also {
                            it.duration = BT_ANIM_DURATION_MS
                        }
                        .also {
                            it.start()
                        }
                }
            }
            HiddenState15 -> {
                // The fade-out starts from the current alpha, so hiding during a reveal carries on
                // from the part-faded value over the same 150 ms.
                showAnimator?.cancel()
                hideAnimator?.cancel()

                // Hide
                hideAnimator = AnimationUtils2.createFloatAnimator(
                    alpha,
                    0f,
                    this
                )
                    .also {
                        it.duration = BT_ANIM_DURATION_MS
                    }
                    .also {
                        it.addListener(HideOnAnimationEndListener(this))
                    }
                    .also {
                        it.start()
                    }
            }
        }
    }

    companion object {
        private const val LENS_TITLE_MAX_LENGTH = 20
        private const val BT_ANIM_DURATION_MS = 150L
    }
}
