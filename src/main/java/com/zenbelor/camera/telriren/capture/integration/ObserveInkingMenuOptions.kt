/*
 * Property reference that selects inking menu options from a CaptureVisibilityState.
 */
package com.zenbelor.camera.telriren.capture.integration

import states.CaptureVisibilityState

internal val observeInkingMenuOptions = CaptureVisibilityState::inkingMenuOptions
