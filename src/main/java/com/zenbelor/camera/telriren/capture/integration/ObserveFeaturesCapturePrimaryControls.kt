/*
 * Property reference that selects the primary capture controls out of a DualButtonState.
 */
package com.zenbelor.camera.telriren.capture.integration

import states.DualButtonState

internal val observeFeaturesCapturePrimaryControls = DualButtonState::capturePrimaryControls
