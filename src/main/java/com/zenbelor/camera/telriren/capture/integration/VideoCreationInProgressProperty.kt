/*
 * Internal extension that reads whether video creation is in progress from a background state.
 */
package com.zenbelor.camera.telriren.capture.integration

import viewstate.BackgroundViewState

internal val BackgroundViewState.videoCreationInProgress: Boolean get() = this.videoCreationInProgress
