/*
 * Property reference to available, used to read that field from a CaptureViewState.
 */
package com.zenbelor.camera.telriren.capture.integration

import w9.CaptureViewState

internal val AvailableProperty = CaptureViewState::available
