/*
 * Shows or hides a hint bar in response to events. A ShownInsets event moves the bar above the
 * parent's bottom inset and fades it in over 250 ms. An IgnoredEventState fades the bar out,
 * passing the fade to an ArBarHintHider listener, or sets it GONE at once when animations are
 * disabled. Only one fade runs at a time, because the running animator is stored and cancelled
 * before a new one starts.
 */
package com.belrorix.lenses.camera.arbar.hint

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.belrorix.camerakit.internal.ArBarHintHider
import com.belrorix.camerakit.internal.LazyMode
import java.util.Objects
import app.lens.AbstractEventBuilder
import app.lens.AnimationChecker
import app.lens.HintConsumer
import app.lens.IgnoredEventState
import app.lens.LazyFactory
import app.lens.ShownInsets
import app.lens.ViewAnimators

/**
 * Default AR bar hint view. Has 2 states:
 * - shown
 * - hidden
 */
class DefaultArBarHintView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyle
), HintConsumer {
    private var currentAnimator: Animator? = null
    /**
     * This value is computed on first use and then reused, so later changes to the system
     * animation setting are not picked up.
     */
    private val animationsEnabled = LazyFactory.createLazy(
        LazyMode.NONE
    ) { !AnimationChecker.areAnimationsDisabled(context) }

    init {
        gravity = Gravity.BOTTOM
    }

    override fun accept(holder: Any) {
        // Holders that are not AbstractEventBuilder throw ClassCastException.
        val item = holder as AbstractEventBuilder
        Objects.toString(item)
        if (item is ShownInsets) {
            // This cast requires the parent to supply MarginLayoutParams.
            val params = layoutParams as ViewGroup.MarginLayoutParams
            val bottomInset = item.parentViewInsets.bottom
            // Reassigning layoutParams requests a new layout, so it is done only when the inset
            // actually changed.
            if (params.bottomMargin != bottomInset) {
                params.bottomMargin = bottomInset
                layoutParams = params
            }
            visibility = View.VISIBLE

            if (animationsEnabled.value) {
                // Alpha is reset to 0 so the fade-in always starts from invisible, even if a
                // fade-out was halfway through.
                alpha = 0.0f
                currentAnimator?.cancel()
                val animator: Animator =
                    ViewAnimators.fadeIn(this, 250L)
                animator.start()
                currentAnimator = animator
            }
        } else if (item is IgnoredEventState) {
            if (animationsEnabled.value) {
                alpha = 1.0f
                currentAnimator?.cancel()
                val animator: Animator = ViewAnimators.withListener(
                    ViewAnimators.fadeOut(
                        this,
                        250L
                    ), ArBarHintHider(
                        this
                    )
                )
                animator.start()
                currentAnimator = animator
            } else {
                visibility = View.GONE
            }
        }
    }
}
