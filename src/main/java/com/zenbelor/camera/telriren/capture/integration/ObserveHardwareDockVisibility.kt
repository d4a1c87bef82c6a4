/*
 * Property reference that selects hardware dock visibility from a CaptureVisibilityState.
 */
package com.zenbelor.camera.telriren.capture.integration

import states.CaptureVisibilityState

internal val observeHardwareDockVisibility = CaptureVisibilityState::hardwareDock
