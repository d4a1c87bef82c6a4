/*
 * Accepts a response and discards it without reading or storing it.
 */
package com.zenbelor.core.consumption.viewmodel

import com.zenbelor.model.response.ResponseV5

internal object IgnoreResponse3 : (ResponseV5) -> Unit {
    override fun invoke(p1: ResponseV5) {}
}
