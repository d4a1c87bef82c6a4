/*
 * Holds the trace identifier and an optional, untyped exception call stack from a response.
 */
package com.telriren.stickers.network

import jj.c_2

data class Diagnostic(
    @c_2("TraceId")
    val traceId: String,
    @c_2("ExceptionCallStack")
    val exceptionCallStack: Any?
)
