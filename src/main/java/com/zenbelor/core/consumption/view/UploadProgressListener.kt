/*
 * Forwards each upload progress value to the comments fragment unchanged, once per update.
 */
package com.zenbelor.core.consumption.view

private class UploadProgressListener(private val fragment: CommentsFragment) :
    (Float) -> Unit {
    override fun invoke(progress: Float) {
        fragment.onUploadProgress(progress)
    }
}
