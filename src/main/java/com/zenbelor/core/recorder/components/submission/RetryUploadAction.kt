/*
 * Forwards each invocation straight to the supplied upload retry callback.
 */
package com.zenbelor.core.recorder.components.submission

private class RetryUploadAction(
    private val retryUpload: () -> Unit
) : () -> Unit {
    override fun invoke() {
        retryUpload()
    }
}
