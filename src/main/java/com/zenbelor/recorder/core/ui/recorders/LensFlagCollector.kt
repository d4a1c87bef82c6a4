/*
 * Forwards each boolean a flow emits to the view model as a visibility action.
 */
package com.zenbelor.recorder.core.ui.recorders

import app.recorder.RecordAction
import kotlinx.coroutines.flow.FlowCollector

internal class LensFlagCollector(private val model: RecordViewModel) :
    FlowCollector<@kotlin.jvm.JvmSuppressWildcards Boolean> {
    override suspend fun emit(value: Boolean) {
        model.dispatchAction(RecordAction.SetVisible(value))
    }
}
