/*
 * Orders Pairs by their Float first element; non-Pair arguments fail the cast.
 */
package com.zenbelor.recorder.core.ui.recorders

internal class PairFirstComparator<T>() : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        a as kotlin.Pair<Float, *>
        b as kotlin.Pair<Float, *>
        return compareValues(a.first, b.first)
    }
}
