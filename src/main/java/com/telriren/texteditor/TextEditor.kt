/*
 * Hosts the text-styling panel for live text: the host passes fonts through setFonts and the
 * current text config through setLiveTextConfig, and reads the chosen styles from liveTextStates
 * and analytics actions from liveViewEvents. A dock click picks a carousel (font, text colour,
 * stroke colour or background colour) and emits a CarouselControlState. An observer of that flow
 * slides the carousel in or out, submits its items and scrolls to the selected index. Two dial
 * flows then apply the centred item as a colour or font, and each change to currentTextConfig
 * republishes the dock's editor state. All coroutines run on the main dispatcher under one
 * SupervisorJob.
 */
package com.telriren.texteditor

import adapter.TextCarouselAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import carousel.CarouselWrapper
import com.flip.components.dock.DockClickListener
import com.flip.components.dock.DockItemData
import com.zenbelor.camera.commonktx.extension.performHaptic
import com.zenbelor.camera.components.capture.carousel.CarouselView
import com.zenbelor.camera.core.live.events.EventAction
import com.zenbelor.camera.core.live.events.LiveViewType
import com.zenbelor.camera.core.live.text.LiveTextAlignment
import com.zenbelor.camera.core.live.text.LiveTextColor
import com.zenbelor.camera.core.live.text.LiveTextConfig
import com.zenbelor.camera.core.live.text.LiveTextFont
import com.zenbelor.camera.live.drawing.OnColorSeekbarChangeListener
import com.zenbelor.camera.live.drawing.colorseekbar.ColorSeekbar
import com.zenbelor.camera.live.drawing.colorseekbar.ColorSeekbarView
import com.zenbelor.camera.ui.extensions.displayColor
import com.zenbelor.camera.ui.extensions.makeGone
import com.zenbelor.camera.ui.extensions.updatePadding
import com.zenbelor.components.capture.CaptureButton
import com.telriren.texteditor.model.TextCarouselItem
import com.telriren.texteditor.model.TextColorStyle
import com.telriren.texteditor.model.TextEditorMode
import databinding.TextEditorBinding
import dispatchers.AppDispatchers
import dockitems.AlignmentDockItem
import dockitems.BackgroundColorDockItem
import dockitems.PrivateShareState
import dockitems.StrokeColorDockItem
import dockitems.TextColorDockItem
import dockitems.TextEditorDockItem
import events.LiveViewAction
import overlay.LiveTextState
import overlay.OverlayController
import state.CarouselControlState
import state.TextEditorState
import state.toColorSet
import state.toFontSet
import strings.StringProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Implements CoroutineScope itself, so every bare launch or launchIn(this) in this class uses the
 * job and dispatcher defined below.
 */
class TextEditor(
    context: Context,
    val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), OverlayController, CoroutineScope {

    private val layoutInflater = LayoutInflater.from(context)
    /**
     * Inflating with attachToParent true adds the layout's views to this ConstraintLayout; because
     * property initialisers run in order, binding exists before init and the lazy view getters
     * run.
     */
    private val binding = TextEditorBinding.inflate(layoutInflater, this, true)

    /**
     * Under a SupervisorJob, a failing child coroutine does not cancel the other collectors
     * launched in this scope.
     */
    private val scope = SupervisorJob()
    /**
     * Joining the job with the main dispatcher lets the collectors touch views directly.
     */
    override val coroutineContext: CoroutineContext
        get() = scope + AppDispatchers.instance.main

    /**
     * The single record of which carousel is open, its items, selected index and visibility; dock
     * clicks and setLiveTextConfig write it, and observeCarouselVisibilityChange reacts to it.
     */
    private val mutableCarouselControlState: MutableStateFlow<CarouselControlState> =
        MutableStateFlow(CarouselControlState())
    val carouselControlState: StateFlow<CarouselControlState>
        get() = mutableCarouselControlState.asStateFlow()

    /**
     * Follows the dock toggles and is published to the dock through editorState, while applyColor
     * and the colour picker read the mode from carouselControlState instead.
     */
    private var currentMode: TextEditorMode? = carouselControlState.value.mode

    private val carouselView: CarouselView by lazy { binding.carouselView }

    private val carouselSelector: CaptureButton by lazy { binding.carouselSelector }

    /**
     * The binding exposes this view under a wider type, so it is cast to reach the seek bar API
     * used here.
     */
    private val colorPickerSeekBar: ColorSeekbar by lazy { binding.colorPicker as ColorSeekbar }


    // Flows to track configuration for text editor
    private val actionEvents: MutableStateFlow<LiveTextState?> = MutableStateFlow(null)
    /**
     * A StateFlow keeps only the latest analytics action, so a slow collector sees only the most
     * recent one.
     */
    private val analyticsEvents: MutableStateFlow<LiveViewAction?> = MutableStateFlow(null)
    /**
     * Every assignment, including the copies made by applyColor, applyFont and applyTextAlignment,
     * republishes the dock state; assigning null publishes nothing, because publishEditorState
     * skips a null config.
     */
    private var currentTextConfig: LiveTextConfig? = null
        set(value) {
            field = value
            publishEditorState()
        }
    /**
     * Filled by setFonts; until it is called, the font and colour carousels are built from empty
     * collections.
     */
    private var fontList: List<LiveTextFont> = listOf()
    private var recommendedColors: Set<LiveTextColor> = setOf()

    // Editor state published to the dock
    private val editorState: MutableStateFlow<TextEditorState> =
        MutableStateFlow(TextEditorState(context, currentTextConfig, currentMode))

    /**
     * Runs after all property initialisers, so the flows and the binding exist when the collectors
     * start.
     */
    init {
        setUpDock()
        setUpCarousel()
        setUpColorPicker()
    }

    // Set up dock
    private fun setUpDock() {
        // Each new TextEditorState replaces the dock's items on the main thread.
        launch {
            editorState.asStateFlow().collect { state -> binding.dock.updateItems(state.dockItems) }
        }

        binding.dock.setDockClickListener(object : DockClickListener {
            override fun onDockItemClick(dockItemData: DockItemData?) {
                launch {
                    // A null item or an item that is not a TextEditorDockItem ends the coroutine
                    // without changes.
                    val itemType = dockItemData?.item as? TextEditorDockItem ?: return@launch
                    when (itemType) {
                        is AlignmentDockItem -> applyTextAlignment()
                        is BackgroundColorDockItem -> {
                            // Starting index: with no config, 0; with a config but no background
                            // colour, 1; otherwise the matching item, or 0 when none matches.
                            val sizing = recommendedColors.toColorSet(context, TextColorStyle.BACKGROUND)
                            val index = currentTextConfig?.let { config ->
                                config.backgroundColor?.let { color -> findColorIndex(color, sizing) } ?: 1
                            } ?: 0
                            // toggleMode reads carouselControlState, which still holds the
                            // previous mode here, so this call and the one in the emitted state
                            // give the same value. For example, a second click while in
                            // BackgroundColor yields NONE and isVisible false, which closes the
                            // carousel.
                            currentMode = toggleMode(TextEditorMode.BackgroundColor)

                            val carouselState = mutableCarouselControlState
                            carouselState.emit(
                                CarouselControlState(
                                    sizing,
                                    index,
                                    toggleMode(TextEditorMode.BackgroundColor),
                                    carouselControlState.value.mode != TextEditorMode.BackgroundColor,
                                )
                            )
                        }
                        is TextColorDockItem -> {
                            val sizing = recommendedColors.toColorSet(context, TextColorStyle.TEXT)
                            // textColor is not nullable, so only a missing config falls back to
                            // index 0.
                            val index = currentTextConfig?.let { config -> findColorIndex(config.textColor, sizing) } ?: 0
                            currentMode = toggleMode(TextEditorMode.TextColor)

                            val carouselState = mutableCarouselControlState
                            carouselState.emit(
                                CarouselControlState(
                                    sizing,
                                    index,
                                    toggleMode(TextEditorMode.TextColor),
                                    carouselControlState.value.mode != TextEditorMode.TextColor,
                                )
                            )
                        }
                        is PrivateShareState -> {
                            // This branch opens the font carousel built from fontList.
                            // findFontIndex returns -1 when no font matches, and the visibility
                            // observer then skips scrolling for that index.
                            val sizing = fontList.toFontSet()
                            val index = currentTextConfig?.let { config -> findFontIndex(config.font, sizing) } ?: 0
                            currentMode = toggleMode(TextEditorMode.Font)

                            val carouselState = mutableCarouselControlState
                            carouselState.emit(
                                CarouselControlState(
                                    sizing,
                                    index,
                                    toggleMode(TextEditorMode.Font),
                                    carouselControlState.value.mode != TextEditorMode.Font,
                                )
                            )

                        }
                        is StrokeColorDockItem -> {
                            // Same index rules as the background branch, with outlineColor and a
                            // fallback of 1 when the stroke colour is null.
                            val sizing = recommendedColors.toColorSet(context, TextColorStyle.STROKE)
                            val index = currentTextConfig?.let { config ->
                                config.outlineColor?.let { color -> findColorIndex(color, sizing) } ?: 1
                            } ?: 0
                            currentMode = toggleMode(TextEditorMode.StrokeColor)

                            val carouselState = mutableCarouselControlState
                            carouselState.emit(
                                CarouselControlState(
                                    sizing,
                                    index,
                                    toggleMode(TextEditorMode.StrokeColor),
                                    carouselControlState.value.mode != TextEditorMode.StrokeColor,
                                )
                            )
                        }
                    }
                }
            }
        })
    }


    // Set up carousel
    private fun setUpCarousel() {
        // Tapping an item hands it and its position back to the carousel view, which drives the
        // dial flows observed below.
        carouselView.setAdapter(TextCarouselAdapter { carouselItem, position ->
                carouselView.onItemSelected(carouselItem, position)
            })

            // listen to carousel control updates and make carousel visible
            observeCarouselVisibilityChange(this)
            // Both observers run in this editor's scope, on the main dispatcher.
            observeCarousel(this)
        }

    private fun observeCarousel(scope: CoroutineScope) {
        // -1 means there is no angle value. Each value updates the colour picker and applies the
        // item with true, so applyColor or applyFont also records an analytics event. The
        // centredItem path below passes the default false.
        carouselView.dialLayoutState.angle
            .filter { it != -1 }
            .onEach { index ->
                updateColorPicker(index)
                val carouselAdapter = carouselView.carouselAdapter
                // An empty adapter has nothing to apply or announce.
                if (carouselAdapter.items.isEmpty()) return@onEach
                carouselAdapter.items[index].let {
                    val textCarouselItems = carouselAdapter.items
                    when(it) {
                        is CarouselWrapper.Item -> {
                            // Item data in this adapter is expected to be a TextCarouselItem; the
                            // cast throws otherwise.
                            val offSetViewData = it.data as TextCarouselItem
                            applyCarouselItemFor(it, true)
                            announceCarouselPositionFor(
                                offSetViewData.name.getString(context),
                                index,
                                textCarouselItems.size
                            )
                        }
                        is CarouselWrapper.Placeholder -> {
                            // A placeholder clears the visible name but is still announced under
                            // the default item name.
                            carouselView.setItemName("")
                            // Some default item name
                            announceCarouselPositionFor(
                                StringProvider.getString(this, R.string.oc_carousel_default_item_name),
                                index,
                                textCarouselItems.size
                            )
                        }
                        is CarouselWrapper.Spacer -> {}
                    }
                }
            }
            .launchIn(scope)

        // drop(1) skips the first valid centred index the flow delivers, so only later changes
        // apply an item. Items applied here record no analytics event.
        carouselView.dialLayoutState.centeredItem
            .filter { it != -1 }
            .drop(1)
            .onEach { index ->
                updateColorPicker(index)
                val carouselAdapter = carouselView.carouselAdapter
                if (carouselAdapter.items.isEmpty()) return@onEach
                carouselAdapter.items[index].let {
                    val textCarouselItems = carouselAdapter.items
                    when(it) {
                        is CarouselWrapper.Item -> {
                            val offSetViewData = it.data as TextCarouselItem
                            applyCarouselItemFor(it)
                            announceCarouselPositionFor(
                                offSetViewData.name.getString(context),
                                index,
                                textCarouselItems.size
                            )
                        }
                        is CarouselWrapper.Placeholder -> {}
                        is CarouselWrapper.Spacer -> {}
                    }
                }
                // Fires for every centred change after the first, including placeholders and
                // spacers.
                carouselView.performHaptic(4)
            }
            .launchIn(scope)

    }

    private fun observeCarouselVisibilityChange(scope: CoroutineScope) {
        // Shows or hides the selector together with the carousel on each state emission.
        carouselControlState.onEach { carouselOffsetArgs ->
            carouselSelector.visibility = if (carouselOffsetArgs.isVisible) View.VISIBLE else View.GONE
            if (carouselOffsetArgs.isVisible) {
                carouselView.slideIn()
                // Hides the selector surface while it switches to carousel mode.
                carouselSelector.setMaxSurfaceAlpha(0)
                carouselSelector.switchToCarousel()
                // Items are always submitted before the bounds check, so an invalid index still
                // shows the list.
                carouselView.submitItems(carouselOffsetArgs.items)
                // For example, with 5 items an index of -1 or 5 returns here: there is no scroll,
                // no colour picker update and no dock republish.
                if (carouselOffsetArgs.selectedIndex !in 0 until carouselOffsetArgs.items.size) return@onEach
                carouselView.scrollToPosition(carouselOffsetArgs.selectedIndex, offset = 0)
                carouselView.announceCenteredViewDelayed()
                updateColorPicker(carouselOffsetArgs.selectedIndex)
                publishEditorState()
            } else {
                carouselView.slideOut()
                // Hiding the carousel also hides the custom colour bar and clears its progress.
                resetColorPicker()
            }
        }.launchIn(scope)
    }

    // Set up color picker
    private fun setUpColorPicker() {
        colorPickerSeekBar.setOnColorSeekbarChangeListener(object: OnColorSeekbarChangeListener {
            override fun onColorChanged(seekBar: ColorSeekbarView, progressColor: Int, fromUser: Boolean) {
                // Progress changes made in code, such as setSeekbarProgressColor, are ignored. A
                // user drag applies a Hex colour named with the custom-colour string and records
                // an analytics event.
                if (!fromUser) return
                applyColor(LiveTextColor.Hex(progressColor, R.string.oc_color_custom), true)
            }
        })
    }

    private fun resetColorPicker() {
        colorPickerSeekBar.makeGone()
        colorPickerSeekBar.resetProgress()
    }

    /**
     * Cycles START, CENTER, END, then START again; a null config or alignment goes to CENTER. The
     * alignment state and the analytics event are emitted even when the config is null.
     */
    private fun applyTextAlignment() {
        // Cycle to the next alignment
        val newAlignment = when (currentTextConfig?.alignment) {
            LiveTextAlignment.START -> LiveTextAlignment.CENTER
            LiveTextAlignment.CENTER -> LiveTextAlignment.END
            LiveTextAlignment.END -> LiveTextAlignment.START
            else -> LiveTextAlignment.CENTER
        }
        // Update live text config and set to new value
        currentTextConfig = currentTextConfig?.copy(alignment = newAlignment)
        // Emit this new value
        actionEvents.value = LiveTextState.Alignment(newAlignment)
        trackEvent(EventAction.TEXT_ALIGNMENT_CHANGED, newAlignment.value)
    }

    // A null color clears the stroke or background color
    private fun applyColor(color: LiveTextColor?, emitEvent: Boolean) {
        // Reads the mode from carouselControlState rather than currentMode; Font, NONE and any
        // other modes change nothing.
        when (carouselControlState.value.mode) {
            TextEditorMode.TextColor  -> {
                // Text colour cannot be cleared, so a null colour is ignored in this mode.
                color?.let {
                    currentTextConfig = currentTextConfig?.copy(textColor = it)
                    actionEvents.value = LiveTextState.TextColor(it)
                    if (emitEvent) {
                        trackEvent(EventAction.TEXT_COLOR_CHANGED, it.colorName())
                    }
                }
            }
            TextEditorMode.StrokeColor -> {
                // A null colour is stored and emitted as is, and colorName then reports the
                // clear-colour string.
                currentTextConfig = currentTextConfig?.copy(outlineColor = color)
                actionEvents.value = LiveTextState.StrokeColor(color)
                if (emitEvent) {
                    trackEvent(EventAction.TEXT_STROKE_COLOR_CHANGED, color.colorName())
                }
            }
            TextEditorMode.BackgroundColor -> {
                currentTextConfig = currentTextConfig?.copy(backgroundColor = color)
                actionEvents.value = LiveTextState.BackgroundColor(color)
                if (emitEvent) {
                    trackEvent(EventAction.TEXT_BACKGROUND_COLOR_CHANGED, color.colorName())
                }
            }
            else -> { /* Ignore */ }
        }
    }

    /**
     * Applies the font regardless of the current carousel mode.
     */
    private fun applyFont(font: LiveTextFont, emitEvent: Boolean) {
        currentTextConfig = currentTextConfig?.copy(font = font)
        actionEvents.value = LiveTextState.Font(font)
        if (emitEvent) {
            trackEvent(EventAction.TEXT_FONT_CHANGED, font.readableName)
        }
    }

    /**
     * Keeps the previous visibility flag; only the config and mode change.
     */
    private fun publishEditorState() {
        currentTextConfig?.let { config ->
            editorState.value = TextEditorState(
                context,
                config,
                currentMode,
                editorState.value.isVisible,
            )
        }
    }

    /*******************************************
     * Overlay Controller Implementation
     *******************************************/
    override fun liveViewEvents(): StateFlow<LiveViewAction?> = analyticsEvents.asStateFlow()
    override fun liveTextStates(): StateFlow<LiveTextState?> = actionEvents.asStateFlow()
    override fun getView(): View = this

    /**
     * Unlike publishEditorState, this publishes even when the config is null.
     */
    override fun onEditorVisibilityChanged(isVisible: Boolean) {
        // Republish editor state
        editorState.value = TextEditorState(
            context,
            currentTextConfig,
            currentMode,
            isVisible,
        )
    }

    /**
     * numInfoIcons is passed straight through as the bottom padding value. The dock is republished
     * only when the layout becomes visible.
     */
    override fun setEditorLayoutVisible(numInfoIcons: Int, isVisibleIfAvailable: Boolean) {
        binding.liveTextEditorLayout.visibility = if (isVisibleIfAvailable) VISIBLE else GONE
        if (isVisibleIfAvailable) {
            binding.liveTextEditorLayout.updatePadding(bottom = numInfoIcons)
            publishEditorState()
        }
    }

    /**
     * Positions are 1-based for speech; for example, index 0 of 8 items is read as 1 of 8. The
     * total counts every adapter entry, including spacers and placeholders.
     */
    private fun announceCarouselPositionFor(toolName: String, position: Int, totalItems: Int) {
        carouselView.announceForAccessibility(
            context.getString(R.string.oc_carousel_position_announcement, toolName, position + 1, totalItems)
        )
        carouselView.carouselSelector.contentDescription = context.getString(
            R.string.oc_carousel_selector_content_description,
            toolName,
            position + 1,
            totalItems,
        )
    }

    override fun setFonts(list: List<LiveTextFont>) {
        fontList = list

        // Keyed by the resolved colour int, so two colour objects that resolve to the same int
        // count as one entry.
        val colors = mutableMapOf<Int, LiveTextColor>()
        list
            .map { font -> font.recommendedColors }
            .flatten()
            .forEach {
                // Fonts are walked in list order, so the first font that recommends a given colour
                // decides which object is kept.
                colorOption -> val colorInt = colorOption.getColor(context)
                // Only keep first recommended color in case of duplicates
                if (!colors.containsKey(colorInt)) {
                    colors[colorInt] = colorOption
                }
            }
        // The result is taken from the map's values, so it holds no duplicate colour ints.
        recommendedColors = colors.values.toSet()
    }

    override fun setLiveTextConfig(textConfig: LiveTextConfig?) {
        // Resets the carousel to the default state before the config is assigned, so the publish
        // in the setter uses the default mode.
        mutableCarouselControlState.value = CarouselControlState()
        currentMode = carouselControlState.value.mode
        currentTextConfig = textConfig

        // A null config leaves the carousel untouched.
        textConfig?.let {
            updateCarousel(it)
        }
    }
    // END OverlayController Implementation

    // Utility functions
    private fun updateColorPicker(index: Int) {
        // show the color tray if the index is 0 and the current mode is a color mode
        if (index == 0 && listOf(
                TextEditorMode.BackgroundColor,
                TextEditorMode.TextColor,
                TextEditorMode.StrokeColor
            ).contains(carouselControlState.value.mode)
        ) {
            // Get current color and set color seek bar to that color
            colorPickerSeekBar.displayColor()
            // Resolves the active mode's colour from the config. A missing config, or a null
            // stroke or background colour, resets the bar instead.
            val color = getColorForColorSeekBar()
            if (color != null) {
                colorPickerSeekBar.setSeekbarProgressColor(color, initialize = true)
            } else {
                colorPickerSeekBar.resetProgress()
            }
            // Marks the bar as selected whenever it is shown for index 0 in a colour mode.
            colorPickerSeekBar.isSelected = true
        } else {
            // Any other index or mode hides the bar.
            resetColorPicker()
        }
    }

    /**
     * Returns a resolved colour int for the current carousel mode, or null outside the colour
     * modes.
     */
    private fun getColorForColorSeekBar(): Int? {
        return currentTextConfig?.let { config ->
            when (carouselControlState.value.mode) {
                TextEditorMode.BackgroundColor -> config.backgroundColor?.getColor(context)
                TextEditorMode.TextColor -> config.textColor.getColor(context)
                TextEditorMode.StrokeColor -> config.outlineColor?.getColor(context)
                else -> null
            }
        }
    }

    /**
     * Compares colours by their resolved int. With no match the result is 0 because of
     * coerceAtLeast. A null colorOption matches the first Item whose value is not a LiveTextColor.
     */
    private fun findColorIndex(
        colorOption: LiveTextColor?,
        textCarouselItems: List<CarouselWrapper<out TextCarouselItem>>,
    ): Int = textCarouselItems.indexOfFirst {
            when (it) {
                is CarouselWrapper.Item -> {
                    val color = it.value as? LiveTextColor
                    colorsEqual(color, colorOption)
                }
                else -> false
            }
        }.coerceAtLeast(0)

    /**
     * Unlike findColorIndex, this is not clamped and returns -1 when no Item matches.
     */
    private fun findFontIndex(
        liveTextFont: LiveTextFont?,
        textCarouselItems: List<CarouselWrapper<out TextCarouselItem>>,
    ): Int = textCarouselItems.indexOfFirst { carouselItem ->
            when (carouselItem) {
                is CarouselWrapper.Item -> {
                    val font = carouselItem.value as? LiveTextFont
                    fontsEqual(font, liveTextFont)
                }
                else -> false
            }
        }

    /**
     * Two nulls are equal and one null is unequal. Otherwise the resolved ints are compared, so a
     * Hex colour equals a named colour with the same int.
     */
    private fun colorsEqual(firstColor: LiveTextColor?, secondColor: LiveTextColor?): Boolean =
        if (firstColor == null && secondColor == null) {
            true
        } else {
            firstColor?.let {
                secondColor?.let {
                    firstColor.getColor(context) == secondColor.getColor(context)
                }
            } ?: false
        }

    /**
     * Fonts match on resource and stroke type only; other fields are not compared.
     */
    private fun fontsEqual(firstFont: LiveTextFont?, secondFont: LiveTextFont?): Boolean =
        if (firstFont == null && secondFont == null) {
            true
        } else {
            firstFont?.let {
                secondFont?.let {
                    firstFont.resource == secondFont.resource && firstFont.strokeType == secondFont.strokeType
                }
            } ?: false
        }

    /**
     * Acts only while the carousel view is visible. A null background or outline colour selects
     * index 1, the same fallback the dock click uses.
     */
    private fun updateCarousel(liveTextConfig: LiveTextConfig) {
        launch {
            if (carouselView.visibility == View.VISIBLE) {
                val textCarouselItems = carouselControlState.value.items
                when (carouselControlState.value.mode) {
                    TextEditorMode.Font -> {
                        // Emitting a copy with a new selectedIndex makes the visibility observer
                        // scroll to that item and republish the dock.
                        mutableCarouselControlState.emit(mutableCarouselControlState.value.copy(
                            selectedIndex = findFontIndex(liveTextConfig.font, textCarouselItems)
                        ))
                    }
                    TextEditorMode.TextColor -> {
                        val index = findColorIndex(
                            liveTextConfig.textColor,
                            textCarouselItems
                        )
                        mutableCarouselControlState.emit(mutableCarouselControlState.value.copy(selectedIndex = index))
                    }
                    TextEditorMode.BackgroundColor -> {
                        liveTextConfig.backgroundColor?.let {
                            val index = findColorIndex(
                                it,
                                textCarouselItems
                            )
                            mutableCarouselControlState.emit(mutableCarouselControlState.value.copy(selectedIndex = index))
                        } ?: mutableCarouselControlState.emit(
                            mutableCarouselControlState.value.copy(selectedIndex = 1)
                        )
                    }
                    TextEditorMode.StrokeColor -> {
                        liveTextConfig.outlineColor?.let {
                            val index = findColorIndex(
                                it,
                                textCarouselItems
                            )
                            mutableCarouselControlState.emit(mutableCarouselControlState.value.copy(selectedIndex = index))
                        } ?: mutableCarouselControlState.emit(
                            mutableCarouselControlState.value.copy(selectedIndex = 1)
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Mode is set to NONE when user clicks on the same carousel as current mode
     */
    private fun toggleMode(selectedMode: TextEditorMode?): TextEditorMode? =
        if (selectedMode == carouselControlState.value.mode) TextEditorMode.NONE else selectedMode

    /**
     * isFirstRender is passed on as emitEvent, so only the angle flow's calls record analytics. A
     * Color item whose value is not a LiveTextColor changes nothing.
     */
    private fun applyCarouselItemFor(
        carouselItem: CarouselWrapper.Item<*>,
        isFirstRender: Boolean = false,
    ) {
        when (carouselItem.data) {
            is TextCarouselItem.Color -> {
                (carouselItem.value as? LiveTextColor)?.let {
                    applyColor(it, isFirstRender)
                }
            }
            is TextCarouselItem.NoColor -> applyColor(color = null, isFirstRender)
            is TextCarouselItem.Font -> {
                (carouselItem.value as? LiveTextFont)?.let {
                    applyFont(it, isFirstRender)
                }
            }
        }
    }

    /**
     * Every action is tagged with the TEXT view type, and the key is the readable value of the
     * change.
     */
    private fun trackEvent(action: EventAction, key: String) {
        analyticsEvents.value =
            LiveViewAction(
                LiveViewType.TEXT,
                action,
                key
            )
    }


    /**
     * A null colour reports the clear-colour string; an unnamed colour falls back to the
     * unnamed-colour string.
     */
    private fun LiveTextColor?.colorName(): String = this?.getName(context, R.string.oc_color_unnamed)
        ?: resources.getString(R.string.oc_color_clear)


}
