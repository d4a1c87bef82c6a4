/*
 * A FrameLayout that inflates a carousel of CarouselWrapper items with a selector icon and an
 * item-name label, and exposes item-name clicks and long presses as shared flows. Construction
 * reads styled attributes, adds item spacing, installs a default adapter, adjusts the layout
 * manager and edge padding by orientation, and then wires the listeners. Callers feed items
 * through submitItems and move the selection with scrollToPosition. setAdapter swaps the helper,
 * which also redirects dataSet and submitItems. Orientation is read once and kept for the view's
 * lifetime.
 */
package com.zenbelor.camera.components.capture.carousel

import accessibility.AccessibilityText
import adapter.CarouselAdapter
import adapter.CarouselAdapterHelper
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import coil.request.ImageRequest
import com.zenbelor.animation.animateSlideIn
import com.zenbelor.animation.animateSlideOut
import com.zenbelor.animation.getSlideDirection
import com.zenbelor.camera.commonktx.extension.isContextLandscape
import com.zenbelor.camera.components.capture.dial.DialSpacingDecoration
import com.zenbelor.camera.ui.extensions.ImageLoaderHolder
import com.zenbelor.camera.ui.extensions.requestAccessibilityFocus
import databinding.CarouselBinding
import dial.DialChangeObserver
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import model.CarouselWrapper
import res.R

class CarouselView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val inflater = LayoutInflater.from(context)
    private val binding = CarouselBinding.inflate(inflater, this, true)

    /**
     * Computed lazily on first use, during applyAttributes in init, and then cached; later
     * orientation changes are not reread.
     */
    private val isActivityLandscape: Boolean by lazy { context.isContextLandscape() }

    /**
     * One extra slot with DROP_OLDEST means tryEmit never fails inside a click listener. If two
     * clicks arrive before a collector takes the first, only the second is kept. With no
     * collector, the emission is lost.
     */
    private val itemNameClickSource = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val onCarouselItemNameClicked = itemNameClickSource.asSharedFlow()

    private val longPressSource = MutableSharedFlow<CarouselWrapper<*>>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val clickSource = MutableSharedFlow<CarouselWrapper<*>>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val carouselSelector: ImageView = binding.carouselItemIcon
    val onCarouselLongPressed = longPressSource.asSharedFlow()
    val onCarouselClicked = clickSource.asSharedFlow()

    /**
     * Recomputed from the RecyclerView on every read rather than cached.
     */
    val centeredPosition: Int
        get() = binding.carouselRecyclerView.getCenteredPosition()

    /**
     * Reads through carouselAdapter, so it follows whichever helper setAdapter installed last.
     */
    val dataSet: List<CarouselWrapper<*>> get() = carouselAdapter.items()

    private companion object {
        // Maps the integer itemNameConstraint attribute to a side. fromAttrValue returns null for
        // any other value, such as 3.
        private enum class ItemNameConstraint(val attrValue: Int) {
            START(1),
            END(2);

            companion object {
                fun fromAttrValue(attrValue: Int) =
                    values().find { it.attrValue == attrValue }
            }
        }
    }

    var carouselAdapter: CarouselAdapterHelper

    /**
     * Runs after binding is initialised. Attributes are applied before the adapter exists, and
     * padding and the center update come after the adapter and layout manager are set.
     */
    init {
        applyAttributes()

        binding.carouselRecyclerView.addItemDecoration(
            DialSpacingDecoration(
                resources.getDimension(R.dimen.carousel_item_spacing)
            )
        )

        carouselAdapter = CarouselAdapter(
            onItemSelected = { carouselItem, position ->
                onItemSelected(carouselItem, position)
            },
        ).also {
            binding.carouselRecyclerView.adapter = it
        }

        // Runs only in landscape, and only when the layout manager is a LinearLayoutManager; the
        // as? cast yields null for any other manager and skips the block.
        if (isActivityLandscape) {
            (binding.carouselRecyclerView.layoutManager as? LinearLayoutManager)?.apply {
                b3(true)
                Z2(1)
            }
        }

        val dialPadding = if (!isActivityLandscape) true else false
        setEdgePadding(dialPadding, resources.getDimensionPixelSize(R.dimen.carousel_edge_padding))
        updateLayout()

        binding.carouselItemIcon.setOnLongClickListener { handleLongPress() }
        binding.carouselItemName.itemName.setOnClickListener { itemNameClickSource.tryEmit(Unit) }
    }

    /**
     * Returning true consumes the long click. A Placeholder at the center returns false, so
     * nothing is emitted and the event is left unconsumed.
     */
    private fun handleLongPress(): Boolean {
        val carouselWrapper = dataSet[centeredPosition]

        return if (carouselWrapper !is CarouselWrapper.Placeholder) {
            longPressSource.tryEmit(carouselWrapper)
            true
        } else {
            false
        }
    }

    /**
     * Does nothing in portrait. In landscape, it copies the root's current constraints, anchors
     * the item name to the icon's start or end, clears the RecyclerView's constraint on that same
     * side, and writes the result back.
     */
    private fun applyItemNameConstraint(constraint: ItemNameConstraint) {
        if (!isActivityLandscape) return

        binding.carouselRoot.let { parent ->
            ConstraintSet().apply {
                clone(parent)

                when (constraint) {
                    ItemNameConstraint.START -> {
                        connect(R.id.carouselItemName, ConstraintSet.END, R.id.carouselItemIcon, ConstraintSet.START, 0)
                        clear(R.id.carouselRecyclerView, ConstraintSet.START)
                    }
                    ItemNameConstraint.END -> {
                        connect(R.id.carouselItemName, ConstraintSet.START, R.id.carouselItemIcon, ConstraintSet.END, 0)
                        clear(R.id.carouselRecyclerView, ConstraintSet.END)
                    }
                }

                applyTo(parent)
            }
        }
    }

    /**
     * The icon is loaded asynchronously into the selector by the shared Coil loader, while the
     * background is set directly. For the name side, a value of 2 gives END, a missing attribute
     * reads 1 and gives START, and an unknown value such as 5 also falls back to START. The
     * TypedArray is recycled only after every read.
     */
    private fun applyAttributes() {
        context.obtainStyledAttributes(attrs, R.styleable.oc_CarouselView).apply {
            getDrawable(R.styleable.oc_CarouselView_carouselIcon)?.let { iconValue ->
                with(binding.carouselItemIcon) {
                    ImageLoaderHolder.imageLoader(context).enqueue(
                        ImageRequest.Builder(context)
                            .data(iconValue)
                            .target(this)
                            .build()
                    )
                }
            }
            getDrawable(R.styleable.oc_CarouselView_carouselBackground)?.let { backgroundValue ->
                binding.carouselItemIcon.background = backgroundValue
            }
            val itemNameConstraint =
                ItemNameConstraint.fromAttrValue(getInt(R.styleable.oc_CarouselView_itemNameConstraint, 1))
                    ?: ItemNameConstraint.START
            applyItemNameConstraint(itemNameConstraint)
            recycle()
        }
    }

    /**
     * Placeholders are ignored; any other item is snapped to its position with the default offset
     * of 10.
     */
    fun onItemSelected(carouselItem: CarouselWrapper<*>, position: Int) {
        if (carouselItem !is CarouselWrapper.Placeholder) {
            scrollToPosition(position)
        }
    }

    fun slideIn() {
        animateSlideIn(getSlideDirection(context), binding.carouselRecyclerView, this)
    }

    fun slideOut() {
        animateSlideOut(getSlideDirection(context), binding.carouselRecyclerView, this)
    }

    /**
     * Replaces both the helper used by dataSet and submitItems and the RecyclerView's adapter.
     */
    fun setAdapter(adapterHelper: CarouselAdapterHelper) {
        carouselAdapter = adapterHelper
        binding.carouselRecyclerView.adapter = adapterHelper.recyclerAdapter()
    }

    fun setItemName(name: String) {
        binding.carouselItemName.itemName.apply {
            this.text = name
            // INVISIBLE rather than GONE keeps the label's space, so an empty name does not shift
            // the layout; the content description is still set.
            visibility = if (name.isNotEmpty()) View.VISIBLE else View.INVISIBLE
            contentDescription = AccessibilityText.formatDescription(
                this,
                R.string.carousel_item_name_content_description,
                name
            )
        }
    }

    fun getDialLayoutState(): DialChangeObserver {
        return binding.carouselRecyclerView.attachDialChangeObserver()
    }

    fun scrollToPosition(position: Int, offset: Int = 10) {
        binding.carouselRecyclerView.snapToPosition(position, offset)
    }

    fun submitItems(list: List<CarouselWrapper<*>>) {
        carouselAdapter.submitList(list)
    }

    /**
     * The focus request is posted to the view's message queue and runs after delayMillis, 300 ms
     * by default. If no view is centered at that moment, nothing happens.
     */
    fun announceCenteredViewDelayed(delayMillis: Long = 300) {
        postDelayed({
            binding.carouselRecyclerView.getCenteredView()?.apply {
                requestAccessibilityFocus(this)
            }
        }, delayMillis)
    }

    private fun setEdgePadding(isCentered: Boolean, padding: Int) {
        binding.carouselRecyclerView.setCenterPadding(isCentered, padding)
    }

    private fun updateLayout() {
        binding.carouselRecyclerView.requestCenterUpdate()
    }
}
