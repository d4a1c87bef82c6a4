/*
 * Reads the integer as dp and rounds it to pixels for the given density, so 10 at density 2 gives
 * 20.
 */
package com.zenbelor.core.recorder.components.submission

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

private class PxToDpConverter(
    private val density: Density
) : (Int) -> Int {
    override fun invoke(px: Int): Int = with(density) { px.dp.roundToPx() }
}
