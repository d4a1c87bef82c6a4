/*
 * Reads the integer as dp and rounds it to whole pixels, so 3 at density 1.5 gives 4.5, rounded to
 * 5.
 */
package com.zenbelor.core.recorder.components.submission

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

private class PxToDpAlt(
    private val density: Density
) : (Int) -> Int {
    override fun invoke(px: Int): Int = with(density) { px.dp.roundToPx() }
}
