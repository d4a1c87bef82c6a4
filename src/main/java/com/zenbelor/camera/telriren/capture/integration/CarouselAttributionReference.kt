/*
 * Exposes CarouselState's attribution property as a reusable getter reference.
 */
package com.zenbelor.camera.telriren.capture.integration

import capturestate.CarouselState

internal val CarouselAttributionReference = CarouselState::attribution
