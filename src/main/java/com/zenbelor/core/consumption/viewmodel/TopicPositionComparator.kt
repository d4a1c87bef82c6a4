/*
 * Casts both elements to Topic and compares b to a, so position 5 sorts before 2.
 */
package com.zenbelor.core.consumption.viewmodel

import com.zenbelor.model.Topic

// Orders topics by descending position.
class TopicPositionComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((b as Topic).position, (a as Topic).position)
}
