/*
 * Function object that takes a response and does nothing with it.
 */
package com.zenbelor.core.consumption.viewmodel

import com.zenbelor.model.response.ResponseV5

internal object IgnoreResponse6 : (ResponseV5) -> Unit {
    override fun invoke(p1: ResponseV5) {}
}
