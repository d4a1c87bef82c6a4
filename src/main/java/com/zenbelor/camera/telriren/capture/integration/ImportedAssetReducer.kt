/*
 * Replaces only the imported asset of a background view state, returning a copy and leaving the
 * given state unchanged.
 */
package com.zenbelor.camera.telriren.capture.integration

import viewstate.BackgroundViewState
import viewstate.CreateModeState

private class ImportedAssetReducer(private val importedAsset: CreateModeState.ImportedAsset) : (BackgroundViewState) -> BackgroundViewState {
    override fun invoke(state: BackgroundViewState): BackgroundViewState {
        return state.copy(importedAsset = importedAsset)
    }
}
