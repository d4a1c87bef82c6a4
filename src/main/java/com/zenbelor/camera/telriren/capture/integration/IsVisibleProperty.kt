/*
 * Internal extension that reads whether a helper modal state is visible.
 */
package com.zenbelor.camera.telriren.capture.integration

import viewstate.HelperModalState

internal val HelperModalState.isVisible: Boolean get() = this.isVisible
