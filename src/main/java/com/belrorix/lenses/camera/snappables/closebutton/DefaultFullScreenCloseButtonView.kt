/*
 * Shows or removes an image button according to the close-button states passed to accept. It also
 * lazily builds a stream of its click events, mapped through IgnoreResultMapper4.
 */
package com.belrorix.lenses.camera.snappables.closebutton

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.lens.AbstractBaseHolder2
import app.lens.CloseButtonStateConsumer
import app.lens.HiddenState4
import app.lens.IgnoreResultMapper4
import app.lens.LazyFactory
import app.lens.ShownState
import app.lens.ViewObservables
import java.util.Objects

class DefaultFullScreenCloseButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    attributeSetId: Int = 0
) : AppCompatImageView(context, attrs, attributeSetId), CloseButtonStateConsumer {

    private val viewModel = LazyFactory.createLazyDefault {
        ViewObservables.clickEvents(this)
            .map(IgnoreResultMapper4)
    }

    override fun accept(state: AbstractBaseHolder2) {
        Objects.toString(state)
        // The when has no else branch, so it must cover every state type; GONE also gives up the
        // view's layout space.
        visibility = when (state) {
            ShownState -> View.VISIBLE
            HiddenState4 -> View.GONE
        }
    }
}
