/*
 * Wraps the finish callback so it can be passed as a plain no-argument action.
 */
package com.zenbelor.core.recorder.components.submission

private class FinishActivityAction(
    private val finishActivity: () -> Unit
) : () -> Unit {
    override fun invoke() {
        finishActivity()
    }
}
