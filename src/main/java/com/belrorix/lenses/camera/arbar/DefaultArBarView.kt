/*
 * Draws a bar of four items (create, scan, lenses and explorer) with an underline that marks the
 * active one. Clicks on the items are merged into one lazily built stream, exposed through
 * observeStatus(). accept() handles incoming view models. An AbstractFlag shows the bar once,
 * creates the spring on first use and syncs the explorer icon with isEnabled. A scan, lenses,
 * explorer or create state moves the underline under that item's title, while EmptyState31 hides
 * the items and collapses the underline to the center. Views are bound in onFinishInflate, so
 * accept() and the animation helpers need inflation to be finished.
 */
package com.belrorix.lenses.camera.arbar

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringSystem
import com.belrorix.camerakit.LayoutResourceIds
import com.belrorix.camerakit.internal.DebugTag
import com.belrorix.camerakit.internal.Lambda2
import app.lens.AbstractFlag
import app.lens.AbstractMessageBase
import app.lens.BaseLayerCompat
import app.lens.ClickObservable
import app.lens.ConsumeMapper
import app.lens.ConstantMapper6
import app.lens.CreateAction
import app.lens.EmptyState31
import common.ExplorerState
import app.lens.IgnoreResultMapper2
import app.lens.LazyFactory
import common.LensesState
import common.MapperFunctions
import app.lens.Observable2
import common.ObservableDefaults
import app.lens.ObservableSource2
import app.lens.ScanState
import app.lens.StatusProvider
import app.lens.ToEmpty
import app.lens.ValueHolder
import common.ValueSupplier
import java.util.Objects

class DefaultArBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    attributeSetId: Int = 0
) : FrameLayout(context, attrs, attributeSetId), StatusProvider {
    /**
     * Built on the first observeStatus() call, and get() reads the item fields, so they must
     * already be bound by then.
     */
    val clicksObservable: ValueHolder<Observable2<BaseLayerCompat>> = LazyFactory.createLazyDefault(object : Lambda2<Observable2<BaseLayerCompat>>(0), ValueSupplier<Observable2<BaseLayerCompat>> {
        override fun get(): Observable2<BaseLayerCompat> {
            val debugTag = DebugTag.LOOKSERY

            val scans1 = ClickObservable(scanItem).map(ConstantMapper6)
            val scans2 = ClickObservable(lensesItem).map(IgnoreResultMapper2)
            val scans3 = ClickObservable(explorerItem).map(ConsumeMapper)
            val scans4 = ClickObservable(createItem).map(ToEmpty)

            // Merge the four click streams, at most four subscribed at once
            return Observable2.fromArray(arrayOf<ObservableSource2<BaseLayerCompat>>(scans1, scans2, scans3, scans4))
                    .flatMap(MapperFunctions.IDENTITY, false, 4, ObservableDefaults.BUFFER_SIZE)
        }
    })

    /**
     * Created on the first read of springSystem, which in this class happens only through
     * createSpring2.
     */
    val springSystemLazy: ValueHolder<SpringSystem> = LazyFactory.createLazyDefault(SpringSystemSupplier)

    val springSystem: SpringSystem
        get() = springSystemLazy.getValue()

    lateinit var scanItem: DefaultArBarItemView
    lateinit var lensesItem: DefaultArBarItemView
    lateinit var explorerItem: DefaultArBarItemView
    lateinit var underline: View
    lateinit var createItem: DefaultArBarItemView

    /**
     * True while the items are shown; it lets the show path in accept() run once per hide.
     */
    var visible = false
    var spring: Spring? = null
    val springListener = SpringPulseListener()
    val fadeListener = FadeSpringListener()


    override fun observeStatus(): Observable2<BaseLayerCompat> {
        return clicksObservable.getValue()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        createItem = findViewById(LayoutResourceIds.lenses_ar_bar_create)
        scanItem = findViewById(LayoutResourceIds.lenses_ar_bar_scan)
        lensesItem = findViewById(LayoutResourceIds.lenses_ar_bar_browse)
        explorerItem = findViewById(LayoutResourceIds.lenses_ar_bar_explorer)
        underline = findViewById(LayoutResourceIds.lenses_ar_bar_selector)
    }

    /**
     * Scales the underline to the target's width and slides it under the target. With the default
     * center pivot, scaling shifts the left edge by half the added width, and the translation adds
     * that amount back. Example: an underline 100 wide and a target 150 wide at left 40 give
     * scaleX 1.5, an increase of 100*0.5/2 = 25, and translationX 65.
     */
    fun moveUnderlineTo(targetView: View) {
        val drawingRect = Rect()
        targetView.getDrawingRect(drawingRect)
        // Converts the rect into this bar's coordinates, so left is measured from the bar even for
        // nested views such as an item's title.
        offsetDescendantRectToMyCoords(targetView, drawingRect)
        val targetWidth = targetView.width.toFloat()
        val scaleX = targetWidth / underline.width
        val scaledIncrease = underline.width * (scaleX - 1f) / 2f
        underline.animate().scaleX(scaleX).translationX(drawingRect.left + scaledIncrease)
    }

    /**
     * Fades every item from 0 to 1. It then detaches fadeListener and drives the spring to 0,
     * undoing hideItems.
     */
    fun showItems() {
        listOf(createItem, scanItem, lensesItem, explorerItem).forEach {
            it.alpha = 0f
            it.animate()
                    .alpha(1f)
        }

        spring?.let {
            it.removeListener(fadeListener)
            it.setEndValue(0.0)
        }
    }

    /**
     * Mirrors showItems: it fades the items out, attaches fadeListener and drives the spring to
     * 1.0. map is used here only for its side effect.
     */
    fun hideItems() {
        listOf(createItem, scanItem, lensesItem, explorerItem).map {
            it.animate().alpha(0f)
        }
        spring?.let {
            it.addListener(fadeListener)
            it.setEndValue(1.0)
        }
    }

    /**
     * The spring starts at rest at 1.0 with tension 230 and friction 20, and springListener stays
     * attached for its whole life.
     */
    fun createSpring2(): Spring {
        val spring = springSystem.createSpring()
        spring.setSpringConfig(SpringConfig(230.0, 20.0))
        spring.setCurrentValue(1.0)
        spring.addListener(springListener)
        return spring
    }

    /**
     * Returns the translation that puts the view's center on the bar's center. Example: a bar 400
     * wide and a view at left 10 with width 100 give 200 - 10 - 50 = 140.
     */
    fun computeCenterOffset(view: View): Float {
        val centerOfContainer = this.width / 2f
        val drawingRect = Rect()
        view.getDrawingRect(drawingRect)
        offsetDescendantRectToMyCoords(view, drawingRect)
        return centerOfContainer - drawingRect.left - view.width / 2f
    }

    override fun accept(viewModel: AbstractMessageBase) {
        Objects.toString(viewModel)
        if (viewModel is AbstractFlag) {
            if (!visible) {
                // The spring is made once and reused across hide and show cycles.
                spring ?: run { spring = createSpring2() }
                visible = true
                visibility = View.VISIBLE
                // Centers the underline before it moves under the selected item.
                underline.translationX = computeCenterOffset(underline)
                showItems()
            }
        }

        // Runs on every AbstractFlag, not only the first one, so later flags can still toggle the
        // explorer icon.
        if (viewModel is AbstractFlag) {
            val selectedIsEnabled: Boolean = viewModel.isEnabled
            if (explorerItem.iconSelected != selectedIsEnabled) {
                // titleResId holds the selected icon, so enabled shows that icon and disabled
                // shows the default one.
                explorerItem.icon.setImageResource(if (selectedIsEnabled) explorerItem.titleResId else explorerItem.iconResId)
                explorerItem.iconSelected = selectedIsEnabled
            }
        }
        // Stays null for EmptyState31 and for any other type, so the underline moves only for the
        // four item states.
        var targetItem: DefaultArBarItemView? = null
        when (viewModel) {
            is ScanState -> {
                contentDescription = scanItem.contentDescription
                targetItem = scanItem
            }
            is LensesState -> {
                contentDescription = lensesItem.contentDescription
                targetItem = lensesItem
            }
            is ExplorerState -> {
                contentDescription = explorerItem.contentDescription
                targetItem = explorerItem
            }
            is CreateAction -> {
                contentDescription = createItem.contentDescription
                targetItem = createItem
            }
            is EmptyState31 -> {
                visible = false
                // Shrinks the underline to zero width and recenters it while the items fade out.
                underline.animate().scaleX(0f).translationX(computeCenterOffset(underline))
                hideItems()
            }
        }
        targetItem?.let {
            // Aligns with the title rather than the whole item, so the underline matches the text
            // width.
            moveUnderlineTo(it.title)
        }
    }
}
