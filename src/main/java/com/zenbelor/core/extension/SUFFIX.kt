/*
 * An enum of number-scale suffixes, each pairing a power of 1000 with an abbreviation.
 * buildValueMap keys them by value in a TreeMap, so they iterate in ascending order.
 */
package com.zenbelor.core.extension

import java.util.TreeMap

internal enum class SUFFIX private constructor(val value: Long, val abbr: String) {
    THOUSAND(1000L, "k"),
    MILLION(1000L * 1000L, "M"),
    BILLION(1000L * 1000L * 1000L, "B"),
    TRILLION(1000L * 1000L * 1000L * 1000L, "T"),
    QUADRILLION(1000L * 1000L * 1000L * 1000L * 1000L, "P"),
    /**
     * 1000^6 = 10^18 still fits in a Long, whose maximum is about 9.22×10^18.
     */
    QUINTILLION(1000L * 1000L * 1000L * 1000L * 1000L * 1000L, "E");


    companion object {

        /**
         * Builds a value map for coupling enum suffix with values
         */
        fun buildValueMap(): TreeMap<Long, SUFFIX> {
            // Each call builds a new map holding all six entries.
            return TreeMap<Long, SUFFIX>().apply {
                for (suffix in SUFFIX.values()) {
                    this[suffix.value] = suffix
                }
            }
        }
    }
}
