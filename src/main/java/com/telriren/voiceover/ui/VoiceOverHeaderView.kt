/*
 * Shows the voice-over header as a clickable, focusable layout whose button icon follows each
 * Boolean from voiceOverFlow, with true showing the active icon and false the inactive one. The
 * view is its own coroutine scope on the main dispatcher, so collection runs on the UI thread. On
 * every size change it widens the parent's touch target around the view to at least touchPadding
 * in each direction.
 */
package com.telriren.voiceover.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.VoiceOverHeaderBinding
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.c1_2
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.v1_2
import resources.R
import threading.AppDispatchers

/**
 * The lint suppression is needed because the constructor requires voiceOverFlow, so the view
 * cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
internal class VoiceOverHeaderView constructor(
    context: Context,
    voiceOverFlow: c1_2<Boolean>,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), CoroutineScope {

    private val binding = VoiceOverHeaderBinding.inflate(LayoutInflater.from(context), this)
    private val voiceOverButton get() = binding.voiceOverButton

    private val coroutineScope = v1_2.b(null)
    override val coroutineContext: CoroutineContext
        get() = coroutineScope + AppDispatchers.dispatchers.mainDispatcher()

    /**
     * This is the minimum touch-target side length in pixels, used by onSizeChanged.
     */
    private val touchPadding = context.resources.getDimension(R.dimen.voice_over_touch_padding).toInt()

    init {
        isClickable = true
        isFocusable = true
        foreground = e.a_2.b(context, R.drawable.voice_over_header_foreground)

        // Collection starts in init and stays tied to this view's own scope.
        voiceOverFlow.onEach {
            if (it) {
                showActiveIcon()
            } else {
                showInactiveIcon()
            }
        }.launchIn(this)
    }

    /**
     * Pads each axis equally on both sides up to touchPadding, then installs the rectangle as the
     * parent's touch delegate. For example, with touchPadding 48 and a width of 20, each side
     * grows by 14, giving a width of 48. A side of 60 or more gives a negative padding, which is
     * clamped to 0. Integer division can leave the result one pixel short for odd differences.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val bounds = Rect()
        getHitRect(bounds)

        val widthPadding = ((touchPadding - bounds.width()) / 2).coerceAtLeast(0)
        bounds.left -= widthPadding
        bounds.right += widthPadding

        val heightPadding = ((touchPadding - bounds.height()) / 2).coerceAtLeast(0)
        bounds.top -= heightPadding
        bounds.bottom += heightPadding

        (parent as ViewGroup).touchDelegate = TouchDelegate(bounds, this)
    }

    private fun showActiveIcon() {
        voiceOverButton.setImageDrawable(e.a_2.b(context, R.drawable.ic_voice_over_active))
    }

    private fun showInactiveIcon() {
        voiceOverButton.setImageDrawable(e.a_2.b(context, R.drawable.ic_voice_over_inactive))
    }
}
