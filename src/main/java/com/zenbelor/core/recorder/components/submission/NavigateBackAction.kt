/*
 * Wraps a back-navigation callback as a no-argument function object that forwards each call.
 */
package com.zenbelor.core.recorder.components.submission

private class NavigateBackAction(
    private val navigateBack: () -> Unit
) : () -> Unit {
    override fun invoke() {
        navigateBack()
    }
}
