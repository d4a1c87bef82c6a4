/*
 * Describes a results page by its query, offset, size, extra string parameters and untyped
 * nullable filter. The backslash keeps the literal "$type" name from being read as a Kotlin
 * template.
 */
package com.telriren.stickers.network

import jj.c_2

data class NextDescriptor(
    @c_2("\$type")
    val type: String,
    @c_2("query")
    val query: String,
    @c_2("pageOffset")
    val pageOffset: Int,
    @c_2("parameters")
    val parameters: Map<String, String>,
    @c_2("pageSize")
    val pageSize: Int,
    @c_2("filter")
    val filter: Any?
)
