/*
 * A horizontal bar of four text buttons (create, scan, browse, explorer) and a close icon, which
 * reports its clicks through observeStatus and redraws itself from messages passed to accept. Text
 * colors come from style attributes read in init, and the slide distance comes from a dimension
 * resource. The child views are bound only in onFinishInflate, so accept and observeStatus must
 * not run before inflation finishes. The first flag message after creation or after a HiddenState
 * slides and fades the bar in. Every flag message selects the button that matches it, and
 * applyConfiguration can change the alpha of the buttons that are not selected.
 */
package com.belrorix.lenses.camera.arbar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.belrorix.camerakit.DimenIds
import com.belrorix.camerakit.DrawableIds
import com.belrorix.camerakit.LayoutResourceIds
import com.belrorix.camerakit.StyleableIds
import com.belrorix.camerakit.internal.DebugTag
import com.belrorix.camerakit.internal.UnknownResultException
import java.util.Objects
import app.lens.AbstractFlag
import app.lens.AbstractMessageBase
import app.lens.BaseLayerCompat
import app.lens.BrowseClickMapper
import app.lens.BrowseFlag
import app.lens.BufferSize
import app.lens.ClickObservable
import app.lens.CloseClickMapper
import app.lens.ConfigurationConsumer
import app.lens.CreateAction
import app.lens.CreateClickMapper
import app.lens.ExplorerClickMapper
import app.lens.ExplorerFlag
import app.lens.HiddenState
import app.lens.IconsOpacityConfig
import app.lens.IdentityMapper
import app.lens.LazyFactory
import app.lens.Observable2
import app.lens.ObservableSource2
import app.lens.ScanClickMapper
import app.lens.ScanState
import app.lens.StatusProvider

class NgsArBarView
constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(
    context,
    attrs,
    0
), StatusProvider, ConfigurationConsumer {

    // The click stream is built lazily because it reads the lateinit button fields, which are set
    // only in onFinishInflate; reading it earlier throws UninitializedPropertyAccessException.
    private val clicksSource = LazyFactory.createLazyDefault {
        val clickSources = arrayOf<ObservableSource2<BaseLayerCompat>>(
            ClickObservable(scan).map(ScanClickMapper),
            ClickObservable(browse).map(BrowseClickMapper),
            ClickObservable(explorer).map(ExplorerClickMapper),
            ClickObservable(create).map(CreateClickMapper),
            ClickObservable(close).map(CloseClickMapper)
        )
        // Merge all button clicks into one event stream.
        val clicks = Observable2.fromArray(clickSources).flatMap(IdentityMapper, false, 5, BufferSize.DEFAULT)
        val tag = DebugTag.LOOKSERY
        clicks
    }
    override fun observeStatus(): Observable2<BaseLayerCompat> = clicksSource.value

    private var selectedTextColor: Int = 0
    private var unselectedTextColor: Int = 0
    private var slideOffset: Float = 0F
    private var hasAnimatedIn: Boolean = false

    // Alpha given to buttons that are not selected; applyConfiguration may replace it, for example
    // an iconsOpacity of 0.4 gives 0.4, while a null opacity keeps 0.6.
    private var unselectedAlpha: Float = 0.6f

    init {
        context.readStyleAttributes(attrs)
    }

    override fun applyConfiguration(holder: Any) {
        val configuration = holder as IconsOpacityConfig
        // A null opacity leaves the current value, so a configuration without it keeps the
        // previous alpha.
        configuration.iconsOpacity?.let { unselectedAlpha = it.toFloat() }
    }

    override fun accept(holder: Any) {
        // Any holder that is not an AbstractMessageBase throws ClassCastException here.
        val item = holder as AbstractMessageBase
        Objects.toString(item)
        val flag = item as? AbstractFlag
        if (flag != null) {
            // Synchronize the explorer glyph.
            explorer.isActivated = flag.isEnabled
            explorer.contentDescription = "badged=${flag.isEnabled}"

            // hasAnimatedIn makes the entrance run once; only a HiddenState resets it, so the next
            // flag animates again.
            if (!hasAnimatedIn) {
                // Animate in
                hasAnimatedIn = true
                visibility = VISIBLE
                val activeButton: TextView = buttonFor(flag)
                val buttons: List<TextView> = listOf(
                    create,
                    scan,
                    browse,
                    explorer
                )
                buttons.forEach { button ->
                    button.alpha = 0F
                    // Each button starts slideOffset pixels down at alpha 0, then moves back to 0
                    // while fading to 1 if active, or to unselectedAlpha otherwise.
                    button.translationY = slideOffset
                    button.animate().alpha(if (button == activeButton) 1F else unselectedAlpha).translationY(0F)
                }

                // Fade in the close button.
                close.alpha = 0F
                close.translationY = slideOffset
                close.animate().alpha(1F).translationY(0F)
            }
        }
        if (item is AbstractFlag) {
            val button: TextView = buttonFor(item)
            // The bar's own content description copies the selected button's, so it changes with
            // the selection.
            contentDescription = button.contentDescription
            val allButtons: List<TextView> = listOf(
                create,
                scan,
                browse,
                explorer
            )
            // All four buttons are reset first, so exactly one ends up selected: the one matching
            // this flag.
            allButtons.forEach { button ->
                button.isSelected = false
                button.alpha = unselectedAlpha
                button.setTextColor(unselectedTextColor)
            }
            button.isSelected = true
            button.alpha = 1F
            button.setTextColor(selectedTextColor)
        } else if (item is HiddenState) {
            hasAnimatedIn = false
            visibility = View.INVISIBLE
        }
    }

    private lateinit var close: AppCompatImageView
    private lateinit var scan: TextView
    private lateinit var browse: TextView
    private lateinit var explorer: TextView
    private lateinit var create: TextView

    // Maps each flag type to its button; any other AbstractFlag throws UnknownResultException,
    // which also aborts accept.
    private fun buttonFor(flag: AbstractFlag): TextView {
        val state = flag
        return when (state) {
            is CreateAction -> create
            is ScanState -> scan
            is BrowseFlag -> browse
            is ExplorerFlag -> explorer
            else -> throw UnknownResultException()
        }
    }

    private fun Context.readStyleAttributes(attrs: AttributeSet?) {
        // With null attrs both colors stay 0 and slideOffset stays 0, so the entrance fades
        // without sliding.
        if (attrs != null) {
            val styledAttributes = obtainStyledAttributes(
                attrs,
                StyleableIds.NgsArBarView
            )
            try {
                // A missing attribute falls back to Color.TRANSPARENT.
                unselectedTextColor = styledAttributes.getColor(
                    StyleableIds.NgsArBarView_unselectedTextColor,
                    Color.TRANSPARENT
                )
                selectedTextColor =
                    styledAttributes.getColor(
                        StyleableIds.NgsArBarView_selectedTextColor,
                        Color.TRANSPARENT
                    )
                slideOffset = this@NgsArBarView.resources.getDimensionPixelOffset(DimenIds.ar_bar_slide_offset).toFloat()
            } finally {
                // The finally block recycles the TypedArray even if reading the dimension throws.
                styledAttributes.recycle()
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        create = findViewById(LayoutResourceIds.lenses_ar_bar_create)
        scan = findViewById(LayoutResourceIds.lenses_ar_bar_scan)
        close = findViewById(LayoutResourceIds.lenses_ar_bar_close)
        browse = findViewById(LayoutResourceIds.lenses_ar_bar_browse)
        explorer = findViewById(LayoutResourceIds.lenses_ar_bar_explorer)
        // Only the create button gets a top drawable set in code.
        create.setCompoundDrawablesWithIntrinsicBounds(
            null,
            resources.getDrawable(DrawableIds.ar_bar_create_icon),
            null,
            null
        )
    }
}
