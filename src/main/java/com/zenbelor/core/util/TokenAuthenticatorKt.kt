/*
 * Counts a response chain by following priorResponse links until one is null.
 */
@file:JvmName("TokenAuthenticatorKt")

package com.zenbelor.core.util

import okhttp3.Response

// Number of responses in the chain, this one included.
fun Response.responseCount(): Int {
    return generateSequence(this) { it.priorResponse }.count()
}
