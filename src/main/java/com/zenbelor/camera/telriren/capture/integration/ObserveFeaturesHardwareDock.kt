/*
 * Property reference that selects the hardware dock out of a CaptureBarState.
 */
package com.zenbelor.camera.telriren.capture.integration

import states.CaptureBarState

internal val observeFeaturesHardwareDock = CaptureBarState::hardwareDock
