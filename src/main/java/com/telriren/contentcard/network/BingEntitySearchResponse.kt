/*
 * Top-level search reply; entities defaults to null, so code reading the results must handle a
 * reply with no entity list.
 */
package com.telriren.contentcard.network

import jj.c_2

data class BingEntitySearchResponse(
    @c_2("_type")
    val type: String,
    @c_2("queryContext")
    val queryContext: QueryContext,
    @c_2("entities")
    val entities: BingEntity? = null,
)
