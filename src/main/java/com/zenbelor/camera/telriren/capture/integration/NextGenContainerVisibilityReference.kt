/*
 * Exposes CaptureTypeControlState's nextGenContainerVisibility property as a reusable getter
 * reference.
 */
package com.zenbelor.camera.telriren.capture.integration

import capturestate.CaptureTypeControlState

internal val NextGenContainerVisibilityReference = CaptureTypeControlState::nextGenContainerVisibility
