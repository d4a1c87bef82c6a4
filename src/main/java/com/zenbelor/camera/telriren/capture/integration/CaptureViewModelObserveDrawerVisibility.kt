/*
 * Shows the drawer only when the visibility state enables it and the drawer state reports it
 * available, storing the result as the drawer's isVisible.
 */
package com.zenbelor.camera.telriren.capture.integration

import androidx.lifecycle.viewModelScope
import capturestate.CaptureVisibilityState
import drawerstate.DrawerState
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

internal fun CaptureViewModel.observeDrawerVisibility() {
  viewModelScope.launch {
    // Both flags must have emitted before anything is written; enabled true with unavailable
    // drawer yields false.
    combine(
      visibilityState().select(CaptureVisibilityState::drawer),
      drawerState().select(DrawerState::drawerAvailable),
    ) { drawer, drawerAvailable ->
      drawer && drawerAvailable
    }
      .collect {
        drawerState().launchSetState {
          copy(isVisible = it)
        }
      }
  }
}
