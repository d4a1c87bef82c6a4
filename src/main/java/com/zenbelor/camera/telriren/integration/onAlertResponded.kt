/*
 * Closes the current alert: a negative answer first resets the view model, then dismissal is
 * announced.
 */
package com.zenbelor.camera.telriren.integration

import state.ViewModelEvent

internal suspend fun TelriRenViewModel.onAlertResponded(positive: Boolean) {
    if (!positive) {
        reset()
    }
    dismissAlert()
    viewModelEvents.value = ViewModelEvent.AlertDismissed
}
