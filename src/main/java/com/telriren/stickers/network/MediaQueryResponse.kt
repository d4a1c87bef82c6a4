/*
 * Top-level body returned by searchImages, with a status, a result, an untyped nullable error and
 * a diagnostic.
 */
package com.telriren.stickers.network

import jj.c_2

data class MediaQueryResponse(
    @c_2("Status")
    val status: String,
    @c_2("Result")
    val result: Result,
    @c_2("Error")
    val error: Any?,
    @c_2("Diagnostic")
    val diagnostic: Diagnostic
)
