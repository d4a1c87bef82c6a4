/*
 * Calls the given retry-upload callback once per invocation, with no arguments.
 */
package com.zenbelor.core.recorder.components.submission

private class RetryUploadFromErrorAction(
    private val retryUpload: () -> Unit
) : () -> Unit {
    override fun invoke() {
        retryUpload()
    }
}
