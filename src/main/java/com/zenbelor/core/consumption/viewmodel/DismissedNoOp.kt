/*
 * Callback with an empty body; invoking it has no effect.
 */
package com.zenbelor.core.consumption.viewmodel

internal object DismissedNoOp : () -> Unit {
    override fun invoke() {}
}
