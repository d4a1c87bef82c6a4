/*
 * Exposes CarouselState's visible property as a reusable getter reference.
 */
package com.zenbelor.camera.telriren.capture.integration

import capturestate.CarouselState

internal val CarouselVisibleReference = CarouselState::visible
