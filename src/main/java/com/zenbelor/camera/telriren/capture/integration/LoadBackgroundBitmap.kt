/*
 * Decodes a background image into a bitmap, which can be null.
 */
package com.zenbelor.camera.telriren.capture.integration

import android.graphics.Bitmap
import w8.Background

internal suspend fun CaptureFragment.loadBackgroundBitmap(background: Background.BackgroundImage): Bitmap? =
    decodeBackgroundImage(background)
