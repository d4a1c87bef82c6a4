/*
 * Sets a BackgroundViewState's background to a BackgroundFilterItem that wraps the given filter.
 */
package com.zenbelor.camera.telriren.capture.integration

import background.Background
import viewstate.BackgroundViewState
import viewstate.CreateModeState

/**
 * Update to make when [Background] change.
 */
internal class BackgroundFilterUpdate(
  private val backgroundFilter: Background.BackgroundFilter
) : (BackgroundViewState) -> BackgroundViewState {

  /**
   * The item's id is read from the filter itself, so the item and its filter always carry the same
   * id.
   */
  override fun invoke(state: BackgroundViewState) = state.copy(
    background = CreateModeState.BackgroundFilterItem(
      id = backgroundFilter.id,
      background = backgroundFilter
    )
  )
}
