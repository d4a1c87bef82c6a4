/*
 * Property reference that selects helper modal visibility from a CaptureVisibilityState.
 */
package com.zenbelor.camera.telriren.capture.integration

import states.CaptureVisibilityState

internal val observeHelperModalVisible = CaptureVisibilityState::helperModal
