/*
 * Exposes CaptureTypeControlState's capturedTraditionalSelfieImageVisibility property as a
 * reusable getter reference.
 */
package com.zenbelor.camera.telriren.capture.integration

import capturestate.CaptureTypeControlState

internal val CapturedSelfieVisibilityReference = CaptureTypeControlState::capturedTraditionalSelfieImageVisibility
