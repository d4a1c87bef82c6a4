/*
 * Image button that shows or hides itself in response to view-model states and exposes its taps as
 * click events. It is hidden as soon as inflation finishes. accept then fades it in on
 * ExplorerButtonShown or hides it on ExplorerButtonHidden. applyConfiguration only swaps the
 * background between translucent and opaque resources.
 */
package com.belrorix.lenses.camera.explorer.button

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.belrorix.camerakit.ButtonBackgrounds
import app.lens.AbstractConfig
import common.ExplorerButtonEvent
import common.ExplorerButtonHidden
import common.ExplorerButtonShown
import common.ExplorerButtonView
import app.lens.ShowExplorerButtonTask
import app.lens.TakeFirstHandler
import app.lens.TranslucentConfiguration
import app.lens.ViewObservables
import app.lens.ty6

internal class DefaultExplorerButtonView : AppCompatImageView,
    ExplorerButtonView,
    TakeFirstHandler {

    // Emits a click event for every tap on the button, shared between subscribers.
    @JvmField
    val clicks: ty6<ExplorerButtonEvent>

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        clicks = ty6.n<ExplorerButtonEvent> {
                ViewObservables.clicks(this).q0 { ExplorerButtonEvent.Clicked }
            }
            .v0()

    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Starts hidden. fade(false) cancels any animation and sets GONE and alpha 0 at once, so
        // the button appears only after an ExplorerButtonShown arrives.
        fade(speed = false)
    }

    override fun applyConfiguration(configuration: TranslucentConfiguration) {
        configuration.toString()
        // isTranslucentHolder chooses between two ButtonBackgrounds resources, and the choice is
        // reapplied on every call.
        val background = if (configuration.isTranslucentHolder) {
            ButtonBackgrounds.translucent
        } else {
            ButtonBackgrounds.opaque
        }
        setBackgroundResource(background)
    }

    override fun accept(viewModel: AbstractConfig) {
        viewModel.toString()
        when (viewModel) {
            is ExplorerButtonShown -> {
                // The activated state follows highlighted, so a state-aware background or drawable
                // can render the highlighted look.
                isActivated = viewModel.highlighted
                // Fades from the current alpha to 1 over 300 ms on a hardware layer.
                // ShowExplorerButtonTask is given this view and runs as the animation starts.
                animate()
                    .withStartAction(ShowExplorerButtonTask(this))
                    .setDuration(300L)
                    .withLayer()
                    .alpha(1.0f)
                    .start()
            }

            is ExplorerButtonHidden -> {
                fade(viewModel.allowAnimations)
            }
        }
    }

    /**
     * With speed true, animates alpha to 0 over 200 ms and re-enters with false when that
     * animation ends. With false, it cancels any view animation and immediately sets GONE and
     * alpha 0.
     */
    fun fade(speed: Boolean) {
        if (speed) {
            animate()
                .setDuration(200L)
                .alpha(0.0f)
                .withEndAction {
                    fade(false)
                }
                .start()
        } else {
            animate().cancel()
            visibility = GONE
            alpha = 0.0f
        }
    }
}
