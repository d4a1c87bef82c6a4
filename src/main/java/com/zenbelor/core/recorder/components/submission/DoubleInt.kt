/*
 * Returns twice the given integer, so 5 becomes 10.
 */
package com.zenbelor.core.recorder.components.submission

private object DoubleInt : (Int) -> Int {
    override fun invoke(value: Int): Int {
        return value * 2    }
}
