/*
 * Carries a single original query string, annotated with the name originalQuery.
 */
package com.telriren.contentcard.network

import jj.c_2

data class QueryContext(
    @c_2("originalQuery")
    val originalQuery: String
)
