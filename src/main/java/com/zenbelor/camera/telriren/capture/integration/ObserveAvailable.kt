/*
 * Property reference that selects the available value from a CaptureViewState.
 */
package com.zenbelor.camera.telriren.capture.integration

import states.CaptureViewState

internal val observeAvailable = CaptureViewState::available
