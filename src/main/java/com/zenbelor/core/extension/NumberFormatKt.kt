package com.zenbelor.core.extension

import logging.ErrorLogger

/**
 * Abbreviates this number with the largest [SUFFIX] not above it,
 * keeping one decimal place while the shortened part is below ten.
 */
fun Int.abbreviate(): AbbreviatedNumber {
    try {
        if (this == Int.MIN_VALUE) return (-Int.MAX_VALUE).abbreviate()
        if (this < 0) {
            val abbreviation = (-this).abbreviate()
            return AbbreviatedNumber(this, "-" + abbreviation.abbreviation)
        }
        if (this < 1000) return AbbreviatedNumber(this, "" + this) //deal with easy case

        val entry = SUFFIX.suffixMap().floorEntry(this.toLong())
        val divideBy = entry.key
        val suffix = entry.value

        val truncated = this / (divideBy / 10) //the number part of the output times 10
        val hasDecimal = truncated < 100 && (truncated / 10.0) != (truncated / 10).toDouble()
        return if (hasDecimal) {
            AbbreviatedNumber(this, (truncated / 10.0).toString() + suffix.abbr)
        } else AbbreviatedNumber(this, (truncated / 10).toString() + suffix.abbr)
    } catch (e: Exception) {
        ErrorLogger.d(e)
        return AbbreviatedNumber(this, this.toString())
    }
}
