/*
 * Drives a recorder drawer's menus as a state machine. UI events enter through onEvent, which
 * either writes a requested state into _viewState or updates one of the selection, mic mode,
 * drawing or button visibility LiveData fields. A MediatorLiveData merges all of these, rebuilding
 * or refreshing the shown menu when a selection or visibility changes, and viewState exposes the
 * result as a Flow. Handlers read the current state from the mediator rather than from _viewState.
 * Boards and frames load at construction from optional providers through retried Rx streams, whose
 * subscriptions are disposed when the model is cleared.
 */
package com.zenbelor.recorder.core.ui.drawer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import com.zenbelor.recorder.core.RecorderConfig
import com.zenbelor.recorder.core.api.model.BoardDecoration
import com.zenbelor.recorder.core.api.model.FrameDecoration
import com.zenbelor.recorder.core.dynamic.TextPresetProvider
import com.zenbelor.recorder.core.dynamic.loader.DynamicProviders
import com.zenbelor.recorder.core.ui.drawer.DrawerViewState.BoardsList
import com.zenbelor.recorder.core.ui.drawer.DrawerViewState.ButtonsMenu
import com.zenbelor.recorder.core.ui.drawer.DrawerViewState.ClosedMenu
import com.zenbelor.recorder.core.ui.drawer.DrawerViewState.EffectsMenu
import com.zenbelor.recorder.core.ui.drawer.DrawerViewState.FiltersList
import com.zenbelor.recorder.core.ui.drawer.DrawerViewState.FiltersMenu
import com.zenbelor.recorder.core.ui.drawer.DrawerViewState.FramesList
import com.zenbelor.recorder.core.ui.drawer.DrawerViewState.OneTimeState
import com.zenbelor.recorder.core.ui.drawer.DrawerViewState.OptionsMenu
import com.zenbelor.recorder.core.ui.drawer.DrawerViewState.TextPresets
import com.zenbelor.recorder.core.ui.drawer.Filters.DrawerFilter
import com.zenbelor.recorder.core.ui.drawer.Filters.DrawerFilters
import com.zenbelor.recorder.core.ui.drawer.provider.BoardProvider
import com.zenbelor.recorder.core.ui.drawer.provider.FrameProvider
import com.zenbelor.recorder.core.util.ObservableRetry
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

/**
 * Needs a RecorderConfig for its optional provider classes and its default button visibility; the
 * nested DrawerViewModelFactory passes it in.
 */
internal class DrawerViewModel(
    private val recorderConfig: RecorderConfig
) : ViewModel() {

    /**
     * Created on first access, when text presets are first shown; it is null when the config names
     * no provider class, and presets then show as an empty list.
     */
    private val textPresetProvider: TextPresetProvider? by lazy {
        recorderConfig.textPresetProviderClass?.run(DynamicProviders::createTextPresetProvider)
    }
    /**
     * Created eagerly during construction because init starts loading from it; with no configured
     * class it is null, nothing loads, and boards keeps its Loading placeholder.
     */
    private val boardProvider: BoardProvider? = recorderConfig.boardProviderClass?.run(DynamicProviders::createBoardProvider)
    private val frameProvider: FrameProvider? = recorderConfig.frameProviderClass?.run(DynamicProviders::createFrameProvider)
    /**
     * Plain field, not LiveData: a change reaches the UI only through MuteChanged and through
     * rebuilt OptionsMenu states.
     */
    private var isMuted = false

    /**
     * Collecting this Flow observes the mediator, and a MediatorLiveData only observes its sources
     * while it is active, so until something collects it the mediator value stays null and onEvent
     * ignores every event.
     */
    val viewState: Flow<DrawerViewState> by lazy { _mediator.asFlow() }

    // Combines the requested view state with selection and button visibility changes
    private val _mediator: LiveData<DrawerViewState> by lazy {
        MediatorLiveData<DrawerViewState>().apply {
            // While a preview is shown, a changed drawing selection rebuilds the effects menu instead
            fun handlePreviewToDrawingSelected(newValue: DrawerViewState?) {
                // showEffectsMenu writes _viewState again and re-enters this source; the rebuilt
                // menu carries the current drawing flag, so on that second pass the flags match
                // and the menu is applied.
                if (value is OneTimeState.Preview && newValue is EffectsMenu && newValue.isDrawingSelected != isDrawingSelected.value) {
                    showEffectsMenu(isDrawerOpen = true)
                } else {
                    value = newValue
                }
            }

            addSource(_viewState) {
                handlePreviewToDrawingSelected(it)
            }
            addSource(boards) {
                if (value is BoardsList) {
                    updateBoardSelection(selectedBoard.value)
                }
            }
            addSource(frames) {
                if (value is FramesList) {
                    updateFrameSelection(selectedFrame.value)
                }
            }
            // In the boards list only the highlighted item changes; in the effects menu the whole
            // menu is rebuilt so its selected flags follow, keeping the drawer open or closed as
            // it was.
            addSource(selectedBoard) {
                val previousState = value
                when (previousState) {
                    is BoardsList -> updateBoardSelection(it)
                    is EffectsMenu -> showEffectsMenu(isDrawerOpen = !previousState.isDrawerClosed)
                }
            }
            addSource(selectedFrame) {
                val previousState = value
                when (previousState) {
                    is FramesList -> updateFrameSelection(it)
                    is EffectsMenu -> showEffectsMenu(isDrawerOpen = !previousState.isDrawerClosed)
                }
            }
            addSource(selectedFilter) {
                val previousState = value
                when (previousState) {
                    is FiltersList -> updateFilterSelection(it)
                    is EffectsMenu -> showEffectsMenu(isDrawerOpen = !previousState.isDrawerClosed)
                }
            }
            // Mic mode hides the mute button: enabling it sets isMuteVisible to false, and that
            // config change then reaches the buttonVisibilityConfig source below. A null config
            // stays null.
            addSource(micModeEnabled) {
                val previousState = value
                buttonVisibilityConfig.value = buttonVisibilityConfig.value?.copy(isMuteVisible = !it)
                if (previousState is OptionsMenu) {
                    _viewState.value = previousState.withMicModeEnabled(it)
                }
            }
            addSource(isDrawingSelected) {
                val previousState = value
                if (previousState is OneTimeState.Preview || previousState is EffectsMenu) {
                    showEffectsMenu(isDrawerOpen = true)
                }
            }
            // Example: hiding frames while FramesList is shown matches neither menu branch, so
            // isInHiddenButtonMenu returns true and the drawer falls back to an open effects menu.
            addSource(buttonVisibilityConfig) {
                val previousState = value
                if (previousState is OptionsMenu && previousState.buttonVisibilityConfig != it) {
                    showOptionsMenu(isDrawerOpen = true)
                } else if (previousState is EffectsMenu && previousState.buttonVisibilityConfig != it) {
                    showEffectsMenu(isDrawerOpen = true)
                } else {
                    if (isInHiddenButtonMenu(previousState, it)) {
                        showEffectsMenu(isDrawerOpen = true)
                    }
                }
            }
        }
    }
    /**
     * Falls back to the defaults built from recorderConfig whenever the LiveData holds no value
     * yet.
     */
    private val currentButtonVisibilityConfig get() = buttonVisibilityConfig.value ?: ButtonVisibilityConfig.createDefaultButtonVisibilityConfig(recorderConfig)
    /**
     * Wraps the shown state in Closing; the OneTimeStateHandled event later puts the wrapped state
     * back. Does nothing while the mediator has no value.
     */
    private fun closeDrawer() {
        _mediator.value?.let {
            _viewState.value = OneTimeState.Closing(it)
        }
    }

    // True when the current menu's button has been hidden by the visibility config
    private fun isInHiddenButtonMenu(state: DrawerViewState?, visibilityConfig: ButtonVisibilityConfig) =
        (state is FiltersList && !visibilityConfig.isFiltersVisible) ||
        (state is FramesList && !visibilityConfig.isFramesVisible) ||
        (state is FiltersMenu && !visibilityConfig.isFiltersMenuVisible) ||
        (state is ButtonsMenu && !visibilityConfig.isButtonsMenuVisible) ||
        (state is TextPresets && !visibilityConfig.isTextVisible) ||
        (state is BoardsList && !visibilityConfig.isBoardsVisible)

    /**
     * Back closes the top-level menus, opens options from the closed menu, and returns any submenu
     * to an open effects menu.
     */
    private fun onBack() {
        val previousState = _mediator.value ?: return
        when  {
            previousState is EffectsMenu || previousState is OptionsMenu -> closeDrawer()
            previousState is ClosedMenu -> _viewState.value = OptionsMenu(
                isDrawerClosed = false,
                isMuted = isMuted,
                isMicModeEnabled = micModeEnabled.value ?: false,
                buttonVisibilityConfig = currentButtonVisibilityConfig
            )
            previousState is TextPresets ->
                if (previousState.isExpanded) closeDrawer() else showEffectsMenu(isDrawerOpen = true)
            // FiltersMenu and ButtonsMenu are single objects, so they are matched with == rather
            // than is.
            previousState is FiltersList ||
            previousState == FiltersMenu ||
            previousState == ButtonsMenu ||
            previousState is FramesList ||
            previousState is BoardsList -> showEffectsMenu(isDrawerOpen = true)
            // One-time states wait for OneTimeStateHandled, so back is ignored while one is shown.
            previousState is OneTimeState -> {}
        }
    }

    /**
     * Holds the board and frame load subscriptions until onCleared.
     */
    private val disposables = CompositeDisposable()

    /**
     * A None entry is always prepended, so three loaded boards produce four drawer items, the
     * first meaning no board.
     */
    private fun onBoardsLoaded(boards: List<BoardDecoration>) {
        this.boards.value = listOf(DrawerItem.None()) + boards.map {
            DrawerItem.Item(
                data = it,
                image = ImageSource.Png(it.portrait.png),
                text = TextSource.Plain(it.name)
            )
        }
    }

    private fun onFramesLoaded(frames: List<FrameDecoration>) {
        this.frames.value = listOf(DrawerItem.None()) + frames.map {
            DrawerItem.Item(
                data = it,
                image = ImageSource.Png(it.icons.portrait.png),
                text = TextSource.Plain(it.name)
            )
        }
    }

    /**
     * Unwraps the one-time state back to the state it carries; an OptionsMenu is refreshed with
     * the current mic mode, since that may have changed in the meantime.
     */
    private fun onOneTimeStateHandled() {
        (_mediator.value as? OneTimeState)?.let {
            _viewState.value = if (it.state is OptionsMenu)
                it.state.withMicModeEnabled(micModeEnabled.value ?: false)
            else it.state
        }
    }

    /**
     * openFlag is 0 when the shown state reports an open drawer. The menu is written when an open
     * drawer is requested or the drawer is already open, so a closed request against a closed
     * drawer changes nothing.
     */
    internal fun showEffectsMenu(isDrawerOpen: Boolean) {
        val openFlag = if (_mediator.value?.isDrawerOpen == true) 0 else 1
        if (isDrawerOpen || openFlag == 0) {
            _viewState.value = EffectsMenu(
                isDrawerClosed = !isDrawerOpen,
                isFilterSelected = selectedFilter.value != null,
                isFrameSelected = selectedFrame.value != null,
                isDrawingSelected = isDrawingSelected.value == true,
                isBoardSelected = selectedBoard.value != null,
                buttonVisibilityConfig = currentButtonVisibilityConfig
            )
        }
    }

    /**
     * Here openFlag is 0 when the shown state does not report an open drawer, including when there
     * is no state. The menu is written when an open drawer is requested or openFlag is 0.
     */
    internal fun showOptionsMenu(isDrawerOpen: Boolean) {
        val openFlag = if (_mediator.value?.isDrawerOpen == true) 1 else 0
        if (isDrawerOpen || openFlag == 0) {
            _viewState.value = OptionsMenu(
                isDrawerClosed = !isDrawerOpen,
                isMuted = isMuted,
                isMicModeEnabled = micModeEnabled.value ?: false,
                buttonVisibilityConfig = currentButtonVisibilityConfig
            )
        }
    }

    /**
     * Each starts as a single Loading item set in init and is replaced once its provider emits.
     */
    internal val boards = MutableLiveData<List<DrawerItem<BoardDecoration>>>()
    internal val frames = MutableLiveData<List<DrawerItem<FrameDecoration>>>()
    /**
     * None comes first so the list offers a way to clear the filter.
     */
    private val filters by lazy {
        listOf<DrawerItem<DrawerFilter>>(DrawerItem.None()) + DrawerFilters.defaultItems
    }

    /**
     * xor(true) negates the flag, and forceUnmute turns the result into false. Example: muted
     * false with forceUnmute false gives true; with forceUnmute true it gives false whatever the
     * previous value.
     */
    private fun toggleMuteState(forceUnmute : Boolean) {
        val previousState = _mediator.value ?: return
        isMuted = isMuted.xor(true).takeIf { !forceUnmute } ?: false
        val stateTemp = if (previousState is OptionsMenu)  OptionsMenu(
            isDrawerClosed = previousState.isDrawerClosed,
            isMuted = isMuted,
            isMicModeEnabled = micModeEnabled.value ?: false,
            buttonVisibilityConfig = currentButtonVisibilityConfig
        ) else previousState
        // Emitted as a one-time state that wraps the menu to return to; an OptionsMenu is rebuilt
        // first so it shows the new mute flag.
        _viewState.value = OneTimeState.MuteChanged(isMuted, stateTemp)
    }

    /**
     * Written by onEvent's selection events; the mediator observes each of these fields to refresh
     * the shown menu.
     */
    internal var selectedBoard = MutableLiveData<BoardDecoration>()
    internal var selectedFrame = MutableLiveData<FrameDecoration?>()
    internal var selectedFilter = MutableLiveData<DrawerFilter>()
    internal var micModeEnabled = MutableLiveData<Boolean>()
    internal var isDrawingSelected = MutableLiveData<Boolean>()
    internal var buttonVisibilityConfig = MutableLiveData<ButtonVisibilityConfig>()

    /**
     * Initial state: a closed effects menu with nothing selected. The mediator is lazy, so it
     * reads this field only after construction has finished.
     */
    internal val _viewState = MutableLiveData<DrawerViewState>().apply {
        value = EffectsMenu(
            isDrawerClosed = true,
            isBoardSelected = false,
            isFilterSelected = false,
            isFrameSelected = false,
            isDrawingSelected = false,
            buttonVisibilityConfig = ButtonVisibilityConfig.createDefaultButtonVisibilityConfig(recorderConfig)
        )
    }

    /**
     * Acts only while the boards list is shown, reusing the list already held in that state and
     * replacing only the selection.
     */
    internal fun updateBoardSelection(selectedBoard: BoardDecoration?) {
        (_mediator.value as? BoardsList)?.let {
            _viewState.value = BoardsList(boards = it.boards, selectedBoard = selectedBoard)
        }
    }

    /**
     * Applies the change to the current or default config and stores it, which the mediator's
     * buttonVisibilityConfig source then reacts to.
     */
    private fun updateButtonVisibilities(updateAction: ButtonVisibilityConfig.() -> ButtonVisibilityConfig) {
        buttonVisibilityConfig.value = currentButtonVisibilityConfig.updateAction()
    }

    internal fun updateFilterSelection(selectedFilter: DrawerFilter) {
        (_mediator.value as? FiltersList)?.let {
            _viewState.value = FiltersList(filters = it.filters, selectedFilter = selectedFilter)
        }
    }

    internal fun updateFrameSelection(selectedFrame: FrameDecoration?) {
        (_mediator.value as? FramesList)?.let {
            _viewState.value = FramesList(frames = it.frames, selectedFrame = selectedFrame)
        }
    }

    /**
     * Disposing stops pending board and frame loads, so no callback writes LiveData after the
     * model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    init {
        // Loading is retried with the provider's source until it succeeds or the tries run out
        fun loadBoards() {
            // The chain stops at null when there is no provider or it has no boards. Results
            // switch to the main thread because onBoardsLoaded uses setValue, which LiveData only
            // allows there; errors are logged.
            boardProvider?.boards?.let { ObservableRetry.retryWithDelay(it, 1L, 4L, true) { boardProvider.boards } }
                ?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
                ::onBoardsLoaded,
                Timber::e
            )?.run(disposables::add)
        }
        fun loadFrames() {
            frameProvider?.frames?.let { ObservableRetry.retryWithDelay(it, 1L, 4L, true) { frameProvider.frames } }
                ?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
                ::onFramesLoaded,
                Timber::e
            )?.run(disposables::add)
        }

        // Placeholders stay shown until the loads deliver, or for good when a provider is absent.
        frames.value = listOf(DrawerItem.Loading())
        boards.value = listOf(DrawerItem.Loading())
        // Setting this first gives the micModeEnabled source a non-null config to copy.
        buttonVisibilityConfig.value = ButtonVisibilityConfig.createDefaultButtonVisibilityConfig(recorderConfig)
        loadBoards()
        loadFrames()
    }

    fun onEvent(event: DrawerEvent) {
        // Every event is ignored until the mediator has a value.
        val previousState = _mediator.value ?: return
        when (event) {
            is DrawerEvent.Back -> onBack()
            is DrawerEvent.OptionsMenuToggle -> showOptionsMenu(event.isOpen)
            is DrawerEvent.EffectsMenuToggle -> showEffectsMenu(event.isOpen)
            is DrawerEvent.ShowFilters -> _viewState.value =
                FiltersList(filters = filters, selectedFilter = selectedFilter.value)
            is DrawerEvent.ShowFiltersMenu -> _viewState.value = FiltersMenu
            is DrawerEvent.ShowButtonsMenu -> _viewState.value = ButtonsMenu
            is DrawerEvent.ShowTextPresets -> _viewState.value = TextPresets(
                textPresets = textPresetProvider?.textPresets ?: emptyList(),
                isExpanded = false
            )
            is DrawerEvent.ShowTextPresetsExpanded -> _viewState.value = TextPresets(
                textPresets = textPresetProvider?.textPresets ?: emptyList(),
                isExpanded = true
            )
            is DrawerEvent.ShowPreview -> _viewState.value = OneTimeState.Preview(previousState)
            is DrawerEvent.ShowBoards -> _viewState.value =
                BoardsList(boards = boards.value ?: emptyList(), selectedBoard = selectedBoard.value)
            is DrawerEvent.ShowFrames -> _viewState.value =
                FramesList(frames = frames.value ?: emptyList(), selectedFrame = selectedFrame.value)
            is DrawerEvent.ShowDetails -> _viewState.value = OneTimeState.Details(previousState)
            is DrawerEvent.OneTimeStateHandled -> onOneTimeStateHandled()
            is DrawerEvent.CloseDrawer -> closeDrawer()
            is DrawerEvent.ShowHiddenDetails -> _viewState.value = OneTimeState.HiddenDetails(previousState)
            is DrawerEvent.ShowClosed -> _viewState.value = ClosedMenu
            is DrawerEvent.MuteToggle -> toggleMuteState(event.forceUnmute)
            is DrawerEvent.ShowOptions -> _viewState.value = OneTimeState.Options(previousState)
            is DrawerEvent.SelectBoard -> selectedBoard.value = event.board
            is DrawerEvent.SelectFrame -> selectedFrame.value = event.frame
            is DrawerEvent.SelectFilter -> selectedFilter.value = event.filter
            is DrawerEvent.SetMicMode -> micModeEnabled.value = event.enabled
            is DrawerEvent.SetDrawingSelected -> isDrawingSelected.value = event.selected
            is DrawerEvent.SetFirstButtonVisible -> updateButtonVisibilities {
                // The first button's visibility is stored as isPinnedVisible.
                copy(isPinnedVisible = event.visible)
            }
            is DrawerEvent.SetPreviewButtonVisible -> updateButtonVisibilities {
                copy(isPreviewVisible = event.visible)
            }
            is DrawerEvent.SetButtonGroupVisible -> updateButtonVisibilities {
                // The event's delete flag controls the discard button, and trim controls video
                // trimming.
                copy(
                    isShareVisible = event.share,
                    isSaveVisible = event.save,
                    isDiscardVisible = event.delete,
                    isRecordVisible = event.record,
                    isVideoTrimVisible = event.trim
                )
            }
        }
    }

    class DrawerViewModelFactory(
        private val recorderConfig: RecorderConfig
    ) : ViewModelProvider.Factory {
        /**
         * Uses reflection, so any requested class must have a public constructor taking only a
         * RecorderConfig, or getConstructor throws.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            modelClass.getConstructor(RecorderConfig::class.java).newInstance(recorderConfig)
    }
}
