/*
 * Exposes CaptureTypeControlState's nametagVisibility property as a reusable getter reference.
 */
package com.zenbelor.camera.telriren.capture.integration

import capturestate.CaptureTypeControlState

internal val NametagVisibilityReference = CaptureTypeControlState::nametagVisibility
