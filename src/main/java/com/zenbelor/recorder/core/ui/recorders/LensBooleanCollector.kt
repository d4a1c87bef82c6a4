/*
 * Forwards each boolean a flow emits to the view model as a mirror action.
 */
package com.zenbelor.recorder.core.ui.recorders

import app.recorder.RecordAction
import kotlinx.coroutines.flow.FlowCollector

internal class LensBooleanCollector(private val model: RecordViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        model.dispatchAction(RecordAction.SetMirror(value))
    }
}
