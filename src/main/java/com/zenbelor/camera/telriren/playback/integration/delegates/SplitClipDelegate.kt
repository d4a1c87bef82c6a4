/*
 * Drives a split-clip button and the split action behind it. The button's visibility comes from
 * combining the selected-segment and playback-feature flows, and its enabled flag from
 * toggleSplitButton; both flags are held in one sub-state and forwarded to the two callbacks.
 * requestSplit stores a split type and emits on splitRequests. A later trySplit uses that stored
 * type, splits through segmentInteractionDelegate only when the timing checks pass, and reports
 * the outcome on canSplitFlow.
 */
package com.zenbelor.camera.telriren.playback.integration.delegates

import com.zenbelor.camera.commonktx.state.MutableSubStateFlow
import com.zenbelor.camera.telriren.playback.telemetry.SplitType
import splitbutton.SplitButtonState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.PlaybackFeaturesState
import unnamed.SelectedSegmentState

class SplitClipDelegate(
    private val scope: CoroutineScope,
    selectedSegmentStateFlow: Flow<SelectedSegmentState?>,
    playbackFeaturesStateFlow: Flow<PlaybackFeaturesState>,
    private val segmentInteractionDelegate: SegmentInteractionDelegate,
    private val setSplitButtonVisibility: (Boolean) -> Unit,
    private val setSplitButtonEnabled: (Boolean) -> Unit
) : CoroutineScope by scope {

    /**
     * Minimum length in milliseconds for both the split point and the part after it; for example,
     * start 500 and end 900 passes, while start 500 and end 700 fails because 200 < 300.
     */
    private val minSegmentMillis = 300L

    private val state = MutableSubStateFlow(SplitButtonState(), scope)
    private val initiallyEnabled = state.currentState.enabled

    /**
     * One extra buffer slot with DROP_OLDEST means emit never suspends, and a burst of requests
     * collapses into the latest one.
     */
    private val splitRequestFlow = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val splitRequests = splitRequestFlow.asSharedFlow()

    /**
     * Stays GLOBAL_TIMELINE until requestSplit overwrites it; trySplit reads whichever value was
     * stored last.
     */
    private var splitType = SplitType.GLOBAL_TIMELINE

    fun requestSplit(splitType: SplitType) {
        this.splitType = splitType
        launch {
            splitRequestFlow.emit(Unit)
        }
    }

    /**
     * With replay 0, a late subscriber never receives an earlier result, and tryEmit always
     * succeeds because the oldest buffered value is dropped.
     */
    private val canSplit = MutableSharedFlow<Boolean>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val canSplitFlow = canSplit.asSharedFlow()

    fun trySplit(segmentIndex: Int, startMillis: Long, endMillis: Long) {
        val canSplitNow =
            if (startMillis >= minSegmentMillis && (endMillis - startMillis) >= minSegmentMillis) {
                segmentInteractionDelegate.splitClip(segmentIndex, startMillis, splitType)
                true
            } else {
                false
            }
        canSplit.tryEmit(canSplitNow)
    }

    init {
        observeSplitBtnStates()

        // The split button is shown only while a segment is selected and trimming controls are available.
        combine(selectedSegmentStateFlow, playbackFeaturesStateFlow) { selectedSegment, playbackFeatures ->
            selectedSegment != null && playbackFeatures.canTrim && playbackFeatures.showControls
        }.onEach { hasSelection ->
            state.setState { copy(visible = hasSelection) }
        }.launchIn(this)
    }

    fun toggleSplitButton(enabled: Boolean) {
        state.launchSetState { copy(enabled = enabled) }
    }

    private fun observeSplitBtnStates() {
        launch {
            state.selectSubscribe(SplitButtonState::visible) { setSplitButtonVisibility(it) }
            state.selectSubscribe(SplitButtonState::enabled) { setSplitButtonEnabled(it) }
        }
    }
}
