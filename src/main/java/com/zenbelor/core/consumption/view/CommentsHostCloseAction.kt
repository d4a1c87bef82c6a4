/*
 * Reports closing to the parent fragment only when it implements CommentsHost; otherwise nothing
 * happens.
 */
package com.zenbelor.core.consumption.view

private class CommentsHostCloseAction(private val fragment: CommentsFragment) :
    () -> Unit {
    override fun invoke() {
        (fragment.parentFragment as? CommentsFragment.CommentsHost)?.onCommentsClosed()
    }
}
