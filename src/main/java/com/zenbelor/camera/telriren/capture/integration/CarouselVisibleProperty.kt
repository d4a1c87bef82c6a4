/*
 * Internal extension that reads the visible flag of a carousel state.
 */
package com.zenbelor.camera.telriren.capture.integration

import viewstate.CarouselState

internal val CarouselState.visible: Boolean get() = this.visible
