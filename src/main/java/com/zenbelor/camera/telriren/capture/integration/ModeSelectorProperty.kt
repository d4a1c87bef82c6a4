/*
 * Property reference to modeSelector, which selects that flag from visibility state flows.
 */
package com.zenbelor.camera.telriren.capture.integration

import w9.CaptureVisibilityState

internal val ModeSelectorProperty = CaptureVisibilityState::modeSelector
