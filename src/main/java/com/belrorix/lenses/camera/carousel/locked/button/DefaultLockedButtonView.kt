/*
 * Shows this image button while a lens is being shown and hides it otherwise. Each
 * LensShownViewState stores its lens id in lensItem and makes the view visible, and IdleViewState
 * removes it from layout. The button starts hidden after inflation. A lazily built, shared click
 * stream maps clicks through CurrentLensMapper and passes each result to HapticFeedbackConsumer.
 */
package com.belrorix.lenses.camera.carousel.locked.button

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.lens.CurrentLensMapper
import app.lens.HapticFeedbackConsumer
import app.lens.LensId
import app.lens.LockedButtonView
import app.lens.LockedButtonViewState
import app.lens.clicks

/**
 * Default [View] that implements [LockedButtonView].
 */
internal class DefaultLockedButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), LockedButtonView {

    var lensItem: LensId? = null

    /**
     * lensItem is only overwritten by a lens-shown state, so it keeps the last id after the view
     * goes idle.
     */
    override fun accept(viewModel: LockedButtonViewState) {
        when (viewModel) {
            is LockedButtonViewState.LensShownViewState -> {
                lensItem = viewModel.lensId
                visibility = VISIBLE
            }
            is LockedButtonViewState.IdleViewState -> {
                visibility = GONE
            }
        }
    }

    /**
     * The chain is built on first access, and share() lets all subscribers reuse one click
     * subscription.
     */
    private val eventsStream by lazy {
        clicks().x0(CurrentLensMapper(this)).doOnNext(HapticFeedbackConsumer(this)).share()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The button stays hidden until the first LensShownViewState arrives.
        visibility = GONE
    }
}
