/*
 * Wraps the list of entity records that a search response holds under entities.
 */
package com.telriren.contentcard.network

import jj.c_2

data class BingEntity(
    @c_2("value")
    val value: List<EntityData>
)
