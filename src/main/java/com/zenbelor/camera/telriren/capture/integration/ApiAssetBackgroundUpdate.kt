/*
 * Replaces the background of a BackgroundViewState with the given API asset and keeps the rest of
 * the state.
 */
package com.zenbelor.camera.telriren.capture.integration

import viewstate.BackgroundViewState
import viewstate.CreateModeState

/**
 * Update to make when the background changes.
 */
internal class ApiAssetBackgroundUpdate(
  private val apiAsset: CreateModeState.ApiAsset
) : (BackgroundViewState) -> BackgroundViewState {

  override fun invoke(state: BackgroundViewState) = state.copy(
    background = apiAsset
  )
}
