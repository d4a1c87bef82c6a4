/*
 * Pixel count of the size, e.g. 1920 by 1080 gives 2073600.
 */
package com.zenbelor.recorder.core.extension

import android.util.Size

fun Size.getArea(): Int {
    return width * height
}
