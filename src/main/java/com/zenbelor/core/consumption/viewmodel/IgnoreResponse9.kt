/*
 * Empty response handler: each call returns immediately, ignoring its argument.
 */
package com.zenbelor.core.consumption.viewmodel

import com.zenbelor.model.response.ResponseV5

internal object IgnoreResponse9 : (ResponseV5) -> Unit {
    override fun invoke(p1: ResponseV5) {}
}
