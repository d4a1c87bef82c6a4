/*
 * Exposes CaptureTypeControlState's photoBorderVisibility property as a reusable getter reference.
 */
package com.zenbelor.camera.telriren.capture.integration

import capturestate.CaptureTypeControlState

internal val PhotoBorderVisibilityReference = CaptureTypeControlState::photoBorderVisibility
