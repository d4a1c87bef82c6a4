/*
 * Suspending wrapper that hands a BackgroundImage to the fragment's loadBitmap and returns its
 * possibly null Bitmap unchanged.
 */
package com.zenbelor.camera.telriren.capture.integration

import android.graphics.Bitmap
import backgrounds.Background

internal suspend fun loadBackgroundBitmap(
    fragment: CaptureFragment,
    background: Background.BackgroundImage
): Bitmap? = fragment.loadBitmap(background)
