/*
 * Pairs the next RecordViewState with an optional RecordEffect, which may be null.
 */
package app.recorder

import com.zenbelor.recorder.core.ui.recorders.state.RecordViewState

data class RecordStateResult(
    val newState: RecordViewState,
    val sideEffect: RecordEffect?
)
