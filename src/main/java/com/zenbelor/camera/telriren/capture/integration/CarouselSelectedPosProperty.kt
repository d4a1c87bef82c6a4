/*
 * Internal extension that reads the selected position from a carousel state.
 */
package com.zenbelor.camera.telriren.capture.integration

import viewstate.CarouselState

internal val CarouselState.selectedPos: Int get() = this.selectedPos
