/*
 * Passes each new-content visibility flag to the fragment's updateNewContent unchanged.
 */
package com.zenbelor.core.consumption.view

private class NewContentVisibilityListener(
    private val fragment: CommentsFragment
) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        fragment.updateNewContent(isVisible)
    }
}
