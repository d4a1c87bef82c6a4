/*
 * Controls a themeable close button by fading it in and out and by swapping its icon and
 * background. A loaded state fades alpha up to 1 over 300 ms. A backstage state passes its
 * aboveKeyboard flag to setCloseVisible. Theme changes pick the drawable and the background from
 * the theme type. Every click becomes the single CloseButtonView.Event on a shared stream, and the
 * button starts gone and fully transparent after inflation.
 */
package com.belrorix.lenses.camera.closebutton

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.lens.CloseButtonAction
import app.lens.CloseButtonShowAction
import app.lens.CloseButtonTheme
import app.lens.CloseButtonView
import app.lens.CloseButtonViewState
import app.lens.ThemeableCloseButton
import app.lens.clicks
import com.belrorix.camerakit.i_2
import java.util.Objects

/**
 * Default [View] that implements [CloseButtonView].
 */
internal class DefaultCloseButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), CloseButtonView, ThemeableCloseButton {

    override fun accept(viewModel: CloseButtonViewState) {
        Objects.toString(viewModel)
        when (viewModel) {
            is CloseButtonViewState.LoadedViewState -> {
                // CloseButtonShowAction runs when the fade starts, and withLayer renders the view
                // on a hardware layer while it animates.
                this.animate()
                    .withStartAction(CloseButtonShowAction(this))
                    .setDuration(300L)
                    .withLayer()
                    .alpha(1f)
                    .start()
            }
            is CloseButtonViewState.BackstageViewState -> {
                setCloseVisible(viewModel.aboveKeyboard)
            }
            else -> {}
        }
    }

    /**
     * A true argument fades alpha to 0 over 200 ms and then calls itself with false. A false
     * argument ends in GONE and alpha 0.
     */
    fun setCloseVisible(visible: Boolean) {
        if (visible) {
            this.animate()
                .setDuration(200L)
                .alpha(0f)
                .withEndAction { setCloseVisible(false) }
                .start()
        } else {
            // Cancelling first stops a running fade from changing alpha again, or firing its end
            // action, after the view has been hidden.
            this.animate().cancel()
            visibility = View.GONE
            alpha = 0f
        }
    }

    /**
     * The over-content theme clears the background. The light theme picks one of two background
     * drawables by its translucent flag.
     */
    override fun applyTheme(configuration: CloseButtonTheme) {
        Objects.toString(configuration)
        when (configuration) {
            is CloseButtonTheme.OverContentTheme -> {
                this.setImageResource(i_2.A)
                this.background = null
            }
            is CloseButtonTheme.LightContentTheme -> {
                this.setImageResource(i_2.l)
                this.setBackgroundResource(if (configuration.translucent) i_2.i else i_2.h)
            }
        }
    }

    /**
     * This stream is created when the view is constructed, unlike the lazy streams in the other
     * views.
     */
    private val clickEvents = clicks()
        .map<CloseButtonAction> { CloseButtonView.Event }
        .share()

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The view starts at alpha 0, so the loaded-state fade rises from fully transparent.
        setCloseVisible(false)
    }
}
