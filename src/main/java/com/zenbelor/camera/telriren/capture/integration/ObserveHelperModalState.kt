/*
 * Property reference that selects the helper modal out of a HelperModalState.
 */
package com.zenbelor.camera.telriren.capture.integration

import states.HelperModalState

internal val observeHelperModalState = HelperModalState::helperModal
