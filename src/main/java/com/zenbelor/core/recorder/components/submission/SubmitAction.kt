/*
 * Exposes the supplied submit callback as a reusable no-argument function object.
 */
package com.zenbelor.core.recorder.components.submission

private class SubmitAction(
    private val submit: () -> Unit
) : () -> Unit {
    override fun invoke() {
        submit()
    }
}
