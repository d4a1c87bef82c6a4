/*
 * Declares seven observe methods returning e1_2, one each for the recording flag, lens, filter
 * effect, board decoration, readiness, enablement and frame decoration.
 */
package com.zenbelor.recorder.core.ui

import com.zenbelor.recorder.core.api.model.BoardDecoration
import com.zenbelor.recorder.core.api.model.FrameDecoration
import com.zenbelor.recorder.core.model.Lens
import com.zenbelor.recorder.core.ui.menus.filters.provider.FilterProvider
import kotlinx.coroutines.flow.e1_2

/**
 * Interface for accessing video recording-specific flows.
 */
interface RecorderFlows {
    fun observeIsRecording(): e1_2<Boolean>
    fun observeLens(): e1_2<Lens>
    fun observeFilter(): e1_2<FilterProvider.FilterEffect>
    fun observeBoardDecoration(): e1_2<BoardDecoration>
    fun observeIsReady(): e1_2<Boolean>
    fun observeIsEnabled(): e1_2<Boolean>
    /**
     * Only the frame decoration is nullable, so consumers must handle its absence.
     */
    fun observeFrameDecoration(): e1_2<FrameDecoration?>

}
