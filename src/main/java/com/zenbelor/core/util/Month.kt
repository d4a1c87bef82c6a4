/*
 * Lists the twelve months with zero-based indexes and maximum day counts, looks them up by index,
 * and prints each under its localized full standalone name.
 */
package com.zenbelor.core.util

import org.threeten.bp.format.TextStyle
import java.util.Locale

enum class Month(var monthIndex: Int, var monthDays: Int) {
    JANUARY(0, 31),
    FEBRUARY(1, 29),
    MARCH(2, 31),
    APRIL(3, 30),
    MAY(4, 31),
    JUNE(5, 30),
    JULY(6, 31),
    AUGUST(7, 31),
    SEPTEMBER(8, 30),
    OCTOBER(9, 31),
    NOVEMBER(10, 30),
    DECEMBER(11, 31);

    companion object {
        /**
         * Throws NoSuchElementException for an index with no month, such as 12.
         */
        fun fromIndex(index: Int): Month = values().first { it.monthIndex == index }
    }

    /**
     * monthIndex is zero-based and the threeten Month is one-based, so JANUARY(0) maps to
     * Month.of(1).
     */
    override fun toString(): String =
        org.threeten.bp.Month.of(monthIndex + 1)
            .getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault())
}
