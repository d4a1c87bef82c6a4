/*
 * Internal extension that reads the isActive flag of a background view state.
 */
package com.zenbelor.camera.telriren.capture.integration

import viewstate.BackgroundViewState

internal val BackgroundViewState.isActive: Boolean get() = this.isActive
