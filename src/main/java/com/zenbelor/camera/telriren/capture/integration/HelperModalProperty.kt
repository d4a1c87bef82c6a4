/*
 * Internal extension that returns the helper modal content held by the state.
 */
package com.zenbelor.camera.telriren.capture.integration

import modal.HelperModalContent
import viewstate.HelperModalState

internal val HelperModalState.helperModal: HelperModalContent get() = this.helperModal
