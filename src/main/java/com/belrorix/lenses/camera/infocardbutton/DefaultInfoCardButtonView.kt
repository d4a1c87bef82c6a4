/*
 * Drives an info card button and its attribution label from incoming view models by fading them in
 * and out. accept sorts each model into one of three paths: an icon-only show through showButton,
 * an attributed show with a text label that either stays or hides after a delay, or a fade-out of
 * the whole button. Each path first cancels the two stored animators, so only the latest model's
 * animations keep running. The attribution child is looked up in onFinishInflate, which must run
 * before any model is accepted.
 */
package com.belrorix.lenses.camera.infocardbutton

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.belrorix.camerakit.internal.InfoCardButtonHider
import com.belrorix.camerakit.internal.InfoCardButtonAttributedShower
import com.belrorix.camerakit.internal.AttributionPermanentShower
import com.belrorix.camerakit.internal.InfoCardButtonUpdate
import com.belrorix.camerakit.internal.AttributionDelayedHider
import com.belrorix.camerakit.internal.InfoCardButtonShower
import com.belrorix.camerakit.internal.InfoCardHider
import com.belrorix.camerakit.LayoutResourceIds
import com.belrorix.camerakit.StringResourceIds

import app.lens.IdentityRectangleMapper
import app.lens.ConstantUnitMapper
import app.lens.LensWithAttribution
import app.lens.IconOnlyState
import lens.ModelConsumer
import app.lens.Rectangle
import lens.InfoCardButtonViewModel
import lens.clicks
import lens.fadeIn
import lens.fadeOut
import lens.withEndAction
import lens.withStartAction

/**
 * Default implementation of the Info Card button view.
 */
class DefaultInfoCardButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ModelConsumer<InfoCardButtonViewModel> {

    /**
     * Built only on first access; maps each click on this view to a constant through
     * ConstantUnitMapper and shares that one stream.
     */
    private val lazyScope by lazy {
        clicks().map(ConstantUnitMapper).share()
    }

    /**
     * Bound in onFinishInflate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var attributionView: TextView
    /**
     * Current animation of the button itself, kept so the next model or showButton call can cancel
     * it.
     */
    private var viewAnimator: Animator? = null
    /**
     * Current animation of the attribution label, or null when none is set.
     */
    private var attributionAnimator: Animator? = null

    override fun accept(model: InfoCardButtonViewModel) {
        // Assigned only by the branches that fall through to showButton; the other branches return
        // early.
        val rect: Rectangle
        when (model) {
            is IconOnlyState -> {
                rect = model.windowRectangle
            }
            is LensWithAttribution -> {
                // Attribution needs at least one of name or author; with both null the model is
                // shown like an icon-only state.
                if (model.lensName != null || model.lensAuthor != null) {
                    val lensName = model.lensName
                    val lensAuthor = model.lensAuthor
                    val showInfinitely = model.showInfinitely
                    val measuredRect = model.windowRectangle

                    // Stop any earlier animations so their start and end actions cannot run on top
                    // of this new state.
                    viewAnimator?.cancel()
                    attributionAnimator?.cancel()

                    applyTopMargin(measuredRect)

                    val attributionText = buildAttributionText(lensName, lensAuthor)
                    viewAnimator = fadeIn().withStartAction(
                        InfoCardButtonAttributedShower(this, measuredRect, lensName, lensAuthor, showInfinitely)
                    )
                    // With showInfinitely the label only fades in; otherwise it is shown and then
                    // hidden in one sequence.
                    attributionAnimator = if (showInfinitely) {
                        attributionView.fadeIn().withStartAction(
                            AttributionPermanentShower(
                                attributionText, this, measuredRect, lensName, lensAuthor, showInfinitely
                            )
                        )
                    } else {
                        AnimatorSet().apply {
                            val showAnimation = attributionView.fadeIn().withStartAction(
                                InfoCardButtonUpdate(
                                    attributionText,
                                    this@DefaultInfoCardButtonView,
                                    measuredRect,
                                    lensName,
                                    lensAuthor,
                                    showInfinitely
                                )
                            )

                            val hideAnimation = attributionView.fadeOut().withEndAction(
                                AttributionDelayedHider(
                                    attributionText,
                                    this@DefaultInfoCardButtonView,
                                    measuredRect,
                                    lensName,
                                    lensAuthor,
                                    showInfinitely
                                )
                            )

                            // Keep the attribution visible for a while before hiding it.
                            hideAnimation.startDelay = 3500L

                            // The hide's start delay counts from the end of the fade-in, so the
                            // label fades in, stays for 3.5 seconds, fades out, and only then runs
                            // its end action.
                            playSequentially(showAnimation, hideAnimation)
                        }
                    }
                    viewAnimator?.start()
                    attributionAnimator?.start()
                    return
                } else {
                    rect = model.windowRectangle
                }
            }
            is IdentityRectangleMapper -> {
                viewAnimator?.cancel()
                attributionAnimator?.cancel()
                // Fades the button out; the attribution animator is cleared rather than given its
                // own animation.
                viewAnimator =
                    fadeOut().withEndAction(InfoCardButtonHider(this))
                attributionAnimator = null
                viewAnimator?.start()
                attributionAnimator?.start()
                return
            }
            else -> return
        }
        // Reached for IconOnlyState and for LensWithAttribution with neither name nor author.
        showButton(rect)
    }

    /**
     * Show info card button for the lens.
     *
     * @param measureRec Rectangle with position where show the button
     */
    fun showButton(measureRec: Rectangle) {
        // Same cancel-then-replace order as accept, so a call here supersedes any running
        // attributed show.
        viewAnimator?.cancel()
        attributionAnimator?.cancel()

        applyTopMargin(measureRec)

        viewAnimator = fadeIn().withStartAction(InfoCardButtonShower(this, measureRec))
        // The label is faded out alongside the button fade-in so a leftover attribution does not
        // stay visible.
        attributionAnimator =
            attributionView.fadeOut().withEndAction(InfoCardHider(this, measureRec))

        viewAnimator?.start()
        attributionAnimator?.start()
    }

    /** Applies the top of the measured rectangle as this view's top margin. */
    fun applyTopMargin(measuredRect: Rectangle) {
        // Throws ClassCastException if the parent does not supply MarginLayoutParams.
        val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
        // Setting layout params requests a new layout, so it is skipped when the margin already
        // matches, e.g. a rectangle top of 120 with a current margin of 120 changes nothing.
        if (layoutParams.topMargin != measuredRect.top) {
            layoutParams.topMargin = measuredRect.top
            setLayoutParams(layoutParams)
        }
    }

    /**
     * Picks a string resource by which values are present: author null uses the name-only format,
     * name null the author-only format, otherwise both go into the combined format. accept
     * guarantees at least one is non-null; with both null the name-only format receives null.
     */
    fun buildAttributionText(
        lensName: String?,
        lensAuthor: String?
    ): CharSequence {
        val attribution: String
        val format: Int

        if (lensAuthor == null) {
            format = StringResourceIds.lenses_info_button_attribution_lens_name
            attribution = resources.getString(format, lensName)
        } else if (lensName == null) {
            format = StringResourceIds.lenses_info_button_attribution_lens_author
            attribution = resources.getString(format, lensAuthor)
        } else {
            format = StringResourceIds.lenses_info_button_attribution_lens_name_and_author
            attribution = resources.getString(format, lensName, lensAuthor)
        }
        // The formatted string is parsed as HTML; API 24 and later take an explicit mode flag,
        // older releases use the deprecated single-argument overload.
        return if (Build.VERSION.SDK_INT >= 24) {
            Html.fromHtml(attribution, Html.FROM_HTML_MODE_COMPACT)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(attribution)
        }
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()
        // Children exist only once inflation has finished, so the label cannot be looked up in the
        // constructor.
        attributionView = findViewById(LayoutResourceIds.lenses_info_button_attribution)
    }
}
