/*
 * Shows a comments screen in a bottom-sheet dialog and returns a chosen parent response to the
 * previous screen. onCreateView inflates the sheet and places a comments fragment, built from
 * navigation arguments, under a fixed tag, which commentsFragment later uses to find it. Back
 * presses and the sheet collapsing or hiding call that fragment's reopenComposer instead of
 * closing the dialog.
 */
package com.zenbelor.core.consumption.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.navArgs
import com.zenbelor.core.R
import com.zenbelor.core.extension.setPreviousResult
import com.zenbelor.model.response.ResponseV5
import com.google.android.material.bottomsheet.BottomSheetBehavior

class CommentsBottomSheetWrapper : DialogFragment(), CommentsFragment.CommentsHost {

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
      object : Dialog(requireContext(), theme) {
        // Back press never dismisses here; if the child fragment is missing, nothing happens.
        override fun onBackPressed() {
          commentsFragment?.reopenComposer()
        }
      }

  val navArgs: CommentsBottomSheetWrapperArgs by navArgs()

  private val dialogBottomSheetBehaviorCallback = object :
      BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    override fun onStateChanged(bottomSheet: View, newState: Int) {
      when (newState) {
        // Dragging the sheet to collapsed or hidden calls reopenComposer with a callback that
        // expands the sheet again.
        BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.STATE_COLLAPSED ->
          commentsFragment?.reopenComposer { bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED }
      }
    }
  }

  /**
   * Lazy because requireView fails before the view exists; onViewCreated touches it first, which
   * also registers the state callback.
   */
  private val bottomSheetBehavior: BottomSheetBehavior<View> by lazy {
    BottomSheetBehavior.from(requireView().findViewById<View>(R.id.dialogFragment))
        .apply {
          addBottomSheetCallback(dialogBottomSheetBehaviorCallback)
        }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(DialogFragment.STYLE_NO_FRAME, R.style.bottomSheetDialog)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
      inflater.inflate(R.layout.commentsBottomSheet, container, true).also {
        // The tag used here must match the lookup in commentsFragment, or back and collapse
        // handling finds no fragment.
        childFragmentManager.beginTransaction().replace(
            R.id.dialogFragment,
            CommentsFragment.factory.create(
              navArgs.responseId,
              navArgs.source,
              navArgs.topicId,
              navArgs.gridId,
              navArgs.userId,
              navArgs.openKeyboard,
              navArgs.highlightCommentId
            ),
            COMMENT_BOTTOM_SHEET_TAG
        ).commit()
      }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    // With a zero peek height, a collapsed sheet shows no content.
    bottomSheetBehavior.peekHeight = 0
  }

  override fun onCommentsClosed() {
    // Intentionally left empty.
  }

  override fun onDismissRequested() {
    dismiss()
  }

  override fun onParentResponseReceived(parentResponse: ResponseV5) {
    // The result is set before dismissing, so the previous destination receives it.
    sendResultResponse(parentResponse)
    dismiss()
  }

  private fun sendResultResponse(response: ResponseV5) {
    setPreviousResult(RESULT_RESPONSE_KEY, response)
  }

  val commentsFragment: CommentsFragment?
    get() = childFragmentManager.findFragmentByTag(COMMENT_BOTTOM_SHEET_TAG) as? CommentsFragment

  companion object {
    const val COMMENT_BOTTOM_SHEET_TAG = "COMMENT_BOTTOM_SHEET"
    const val RESULT_RESPONSE_KEY = "Comments_RESULT_RESPONSE_KEY"
  }
}
