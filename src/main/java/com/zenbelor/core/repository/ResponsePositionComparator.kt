package com.zenbelor.core.repository

import com.zenbelor.model.ResponseV5
import pg.a_2

class ResponsePositionComparator<T>(private val offset: Int) : Comparator<T> {

    override fun compare(firstResponse: T, secondResponse: T): Int {
        // if a response is featured, we want it to be higher, so give it an inflated position
        val position1 = (secondResponse as ResponseV5)
            .let { if (it.featured) it.position + offset else it.position }
        // Both arguments are cast, so any T that is not a ResponseV5 throws. Positions are read in
        // swapped argument order before comparing.
        val position2 = (firstResponse as ResponseV5)
            .let { if (it.featured) it.position + offset else it.position }
        return a_2.a(position1, position2)
    }
}
