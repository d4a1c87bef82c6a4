/*
 * Yields true only when carousel and carouselAvailable are both true.
 */
package com.zenbelor.camera.telriren.capture.integration

private suspend fun combineCarouselVisibility(
    carousel: Boolean,
    carouselAvailable: Boolean
) = carousel && carouselAvailable
