/*
 * A fragment that gets a RepliesViewModel scoped to itself and wraps each callback it hands out in
 * a small function object. Nested classes take the view model as a constructor argument and
 * forward upload progress, upload errors, edits and cancels to it. Inner classes reach the
 * enclosing fragment, either for its viewModel or for its own handlers.
 */
package com.zenbelor.core.consumption.view

import android.content.res.Resources
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.zenbelor.core.consumption.viewmodel.RepliesViewModel
import com.zenbelor.core.recorder.upload.UploadProgressType
import com.zenbelor.core.view.AlertDialogFragment
import com.zenbelor.core.view.CharacterCountTextWatcher
import com.zenbelor.model.ResponseV5

internal class RepliesBottomSheet : Fragment() {

    /**
     * The viewModels() delegate creates this lazily on first read and scopes it to this fragment,
     * so every action here shares one instance.
     */
    val viewModel: RepliesViewModel by viewModels()

    // Reports every change of the comment text to the sheet before the character count is updated.
    private inner class CommentTextWatcher(
        maxLength: Int,
        characterCountView: TextView,
        commentEditText: EditText,
        resources: Resources
    ) : CharacterCountTextWatcher(maxLength, characterCountView, commentEditText, resources) {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            onCommentTextChanged(s.toString())
            super.onTextChanged(s, start, before, count)
        }
    }

    /**
     * Returns the id captured at construction on every call.
     */
    private class ReceiverIdProvider(private val id: String) : () -> String {
        override fun invoke() = id
    }

    /**
     * Progress and type reach the view model unchanged.
     */
    private class UploadProgressChangedAction(private val viewModel: RepliesViewModel) : (Float, UploadProgressType) -> Unit {
        override fun invoke(progress: Float, progressType: UploadProgressType) =
            viewModel.onUploadProgressChanged(progress, progressType)
    }

    private class UploadErrorAction(private val viewModel: RepliesViewModel) : (Throwable) -> Unit {
        override fun invoke(error: Throwable) = viewModel.onUploadError(error)
    }

    /**
     * Being inner, it reads viewModel only when invoked, not when constructed.
     */
    private inner class OnActivityCreatedDiscardAction : () -> Unit {
        override fun invoke() = viewModel.discardUpload()
    }

    // Nothing has to happen once the sheet is dismissed.
    private object OnDismissedAction : () -> Unit {
        override fun invoke() {}
    }

    private class CommentEditSubmittedAction(private val viewModel: RepliesViewModel) : (String, ResponseV5) -> Unit {
        override fun invoke(comment: String, response: ResponseV5) = viewModel.onCommentEditSubmitted(comment, response)
    }

    /**
     * Same signature as CommentEditSubmittedAction; the two differ only in which view model method
     * receives the comment and response.
     */
    private class CancelClickedAction(private val viewModel: RepliesViewModel) : (String, ResponseV5) -> Unit {
        override fun invoke(comment: String, response: ResponseV5) = viewModel.onCancelClicked(comment, response)
    }

    /**
     * Sends the click to the fragment's own handler, not to the view model.
     */
    private inner class ResponseThumbnailClickedAction : (ResponseV5) -> Unit {
        override fun invoke(response: ResponseV5) = onResponseThumbnailClicked(response)
    }

    private inner class ResponseSettingsClickedAction : (ResponseV5) -> Unit {
        override fun invoke(response: ResponseV5) = onResponseSettingsClicked(response)
    }

    /**
     * Dismisses only the dialog given at construction.
     */
    private class SendingCommentErrorDialogDismissAction(private val dialog: AlertDialogFragment) : () -> Unit {
        override fun invoke() = dialog.dismissDialog()
    }

    private class EditCommentErrorDialogDismissAction(private val dialog: AlertDialogFragment) : () -> Unit {
        override fun invoke() = dialog.dismissDialog()
    }
}
