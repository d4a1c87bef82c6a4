/*
 * Exposes CaptureButtonState's button property as a reusable getter reference.
 */
package com.zenbelor.camera.telriren.capture.integration

import capturestate.CaptureButtonState

internal val CornerControlButtonReference = CaptureButtonState::button
