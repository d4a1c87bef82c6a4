/*
 * Reducer that stores the loaded group and sets the entry point to the given topic-aware one.
 */
package com.zenbelor.core.recorder

import com.zenbelor.core.base.Result2
import com.zenbelor.core.recorder.navigation.RecorderEntryPoint
import com.zenbelor.model.group.GroupEntity

internal class UpdateContextCamera(
    private val topicAware: RecorderEntryPoint.TOPIC_AWARE,
    private val result: Result2<GroupEntity>
) : (SubmissionViewState) -> SubmissionViewState {
    override fun invoke(state: SubmissionViewState): SubmissionViewState {
        // The cast assumes a Success result; any other Result2 case throws ClassCastException
        // here.
        return state.copy(
            group = (result as Result2.Success).value,
            entryPoint = topicAware
        )
    }
}
