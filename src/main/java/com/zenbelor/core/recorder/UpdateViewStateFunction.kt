/*
 * Function adapter that passes each RecorderViewState straight to the activity's updateViewState.
 */
package com.zenbelor.core.recorder

class UpdateViewStateFunction(private val activity: RecorderActivity) : (RecorderViewState) -> Unit {
    override fun invoke(viewState: RecorderViewState) {
        activity.updateViewState(viewState)
    }
}
