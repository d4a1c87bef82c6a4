/*
 * Solid always reads the same color, while reading color on Rainbow advances one shared iterator
 * to the next hue.
 */
package com.zenbelor.camera.live.drawing

import android.graphics.Color

sealed class BrushColor(
    private val colorProvider: () -> Int
) {

    class Solid(private val solidColor: Int) : BrushColor({ solidColor })

    val color: Int
        get() = colorProvider.invoke()

    object Rainbow : BrushColor({ rainbowColorIterator.next() }) {
        private const val colorDegrees = 360.0
        private const val numberOfColors = 300

        private val rainbowColors by lazy {
            // 360 / 300 gives 1.2 degrees per step, so index 299 has hue 358.8 before the cycle
            // restarts at hue 0.
            val colorGap = colorDegrees / numberOfColors
            (0 until numberOfColors).map {
                Color.HSVToColor(floatArrayOf(((it * colorGap).toFloat()), 1f, 1f))
            }
        }

        // Endless iterator that cycles through the rainbow colors
        private val rainbowColorIterator =
            generateSequence { rainbowColors }
                .flatMap { it }
                .iterator()

    }
}
