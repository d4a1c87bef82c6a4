/*
 * A dismissal callback that does nothing when invoked; no state is touched.
 */
package com.zenbelor.core.consumption.view

private object OnDismissedAction : () -> Unit {
    override fun invoke() {}
}
