/*
 * Response callback with an empty body; any value passed is dropped.
 */
package com.zenbelor.core.consumption.viewmodel

import com.zenbelor.model.response.ResponseV5

internal object IgnoreResponse11 : (ResponseV5) -> Unit {
    override fun invoke(p1: ResponseV5) {}
}
