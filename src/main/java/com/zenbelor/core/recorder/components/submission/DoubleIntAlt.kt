/*
 * Returns the input multiplied by two, so -3 maps to -6.
 */
package com.zenbelor.core.recorder.components.submission

private object DoubleIntAlt : (Int) -> Int {
    override fun invoke(value: Int): Int {
        return value * 2    }
}
