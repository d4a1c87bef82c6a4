/*
 * Value type pairing a number with its abbreviated text. Equality and hashing both use the two
 * fields.
 */
package com.zenbelor.core.extension

/**
 * Holds a number together with its abbreviated text form.
 */
class AbbreviatedNumber(val number: Int, val abbrNumber: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AbbreviatedNumber) return false

        if (number != other.number) return false
        if (abbrNumber != other.abbrNumber) return false

        return true
    }

    override fun hashCode(): Int {
        var result = number
        // Combines both fields the same way equals compares them, so equal objects always hash
        // equally.
        result = 31 * result + abbrNumber.hashCode()
        return result
    }

    override fun toString(): String = "AbbreviatedNumber(number=$number, abbrNumber=$abbrNumber)"
}
