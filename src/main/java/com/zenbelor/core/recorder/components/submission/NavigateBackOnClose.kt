/*
 * Forwards a close event to the supplied back-navigation callback, unchanged.
 */
package com.zenbelor.core.recorder.components.submission

private class NavigateBackOnClose(
    private val navigateBack: () -> Unit
) : () -> Unit {
    override fun invoke() {
        navigateBack()
    }
}
