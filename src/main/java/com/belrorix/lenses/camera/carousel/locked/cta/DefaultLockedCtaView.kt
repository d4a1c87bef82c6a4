/*
 * Drives a call-to-action row with a title and a subtitle from three view states. A preview state
 * stores the lens id and sets a fixed title, a locked state shows a formatted remaining-time
 * subtitle, and a hidden state removes the whole row. Both text views are looked up in
 * onFinishInflate, so accept must not run before inflation finishes. Clicks are mapped through
 * CarouselTooltipMapper into a lazily built, shared stream.
 */
package com.belrorix.lenses.camera.carousel.locked.cta

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.lens.CarouselTooltipMapper
import app.lens.LensId
import app.lens.LockedCtaView
import app.lens.LockedCtaViewState
import app.lens.clicks
import com.belrorix.camerakit.internal.u49
import com.belrorix.camerakit.k_2
import com.belrorix.camerakit.n_2

/**
 * Default [View] that implements [LockedCtaView].
 */
internal class DefaultLockedCtaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), LockedCtaView {

    /**
     * Accessing either field before onFinishInflate throws UninitializedPropertyAccessException.
     */
    lateinit var titleView: TextView
    lateinit var subTitleView: TextView
    var lensItem: LensId? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        titleView = findViewById(k_2.W0)
        subTitleView = findViewById(k_2.Y0)
    }

    /**
     * Splits time.l into whole hours, minutes within the hour and seconds within the minute, at
     * 1000 per second, for example 3,723,000 gives 1, 2 and 3.
     */
    fun formatRemainingTime(time: u49): String {
        val sec = 1000L
        val min = 60 * sec
        val hour = 60 * min
        // Hours are not wrapped at 24, so 90,000,000 gives 25 hours.
        val hours = time.l / hour
        val minutes = time.l / min % 60
        val seconds = time.l / sec % 60
        return this.resources.getString(n_2.u, hours, minutes, seconds)
    }

    /**
     * A locked state changes only the subtitle and leaves the title and lensItem from an earlier
     * preview in place.
     */
    override fun accept(viewModel: LockedCtaViewState) {
        when (viewModel) {
            is LockedCtaViewState.LensPreviewViewState -> {
                lensItem = viewModel.lensId
                bindTitle()
                visibility = View.VISIBLE
            }
            is LockedCtaViewState.LockedViewState -> {
                subTitleView.text = formatRemainingTime(viewModel.remainingDuration)
                subTitleView.visibility = View.VISIBLE
                visibility = View.VISIBLE
            }
            is LockedCtaViewState.HiddenViewState -> {
                visibility = View.GONE
            }
        }
    }

    fun bindTitle() {
        titleView.text = this.resources.getString(n_2.v)
    }

    /**
     * The chain is built on first access and shared among subscribers.
     */
    private val eventStream by lazy {
        clicks()
            .x0(CarouselTooltipMapper(this))
            .share()
    }
}
