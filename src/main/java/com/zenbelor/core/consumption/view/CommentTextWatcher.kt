/*
 * Extends the character-limit watcher so each change in the comment field also updates the
 * fragment's submit state, view visibility and flagged-word warning card.
 */
package com.zenbelor.core.consumption.view

import android.content.res.Resources
import android.widget.EditText

import com.zenbelor.core.extension.findFlaggedWords
import com.zenbelor.core.extension.setVisible
import com.zenbelor.core.view.CharacterLimitTextWatcher

private class CommentTextWatcher(
    private val fragment: CommentsFragment,
    maxLength: Int,
    commentEditText: EditText,
    resources: Resources
) : CharacterLimitTextWatcher(maxLength, commentEditText, resources) {
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        fragment.dispatchSubmitState(s.toString())
        fragment.dispatchUpdateVisibility()
        // The warning card shows only while the current text contains at least one flagged word,
        // and hides again once none remain.
        fragment.bindingOf().inappropriateCardView.setVisible(s.findFlaggedWords().isNotEmpty())
        super.onTextChanged(s, start, before, count)
    }
}
