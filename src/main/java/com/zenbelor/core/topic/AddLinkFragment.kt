/*
 * Shows a bottom sheet where the user enters a link title and URL, and hands both to the parent
 * fragment when the keyboard's Go action is pressed on the URL field. The view is inflated from a
 * layout, the title field is focused with the keyboard raised, and the URL field's editor listener
 * runs the checks. The URL must match the platform web-URL pattern, then the title must be
 * non-empty, and only then is the parent called, if it is a LinkListener.
 */
package com.zenbelor.core.topic

import android.os.Bundle
import android.util.Patterns
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.zenbelor.core.LayoutResources
import com.zenbelor.core.ResourceIdsMain
import com.zenbelor.core.StringResourceIds
import com.zenbelor.core.extension.showKeyboard
import com.zenbelor.core.view.InsetsBottomSheetDialog

public class AddLinkFragment() : InsetsBottomSheetDialog() {
    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return View.inflate(requireActivity(), LayoutResources.addLinkLayout, null)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Focus goes to the title field first, so the keyboard opens there rather than on the URL
        // field.
        requireView().findViewById<EditText>(ResourceIdsMain.linkTitleTextView).requestFocus()
        val linkTitleTextView: View = requireView().findViewById<EditText>(ResourceIdsMain.linkTitleTextView)
        linkTitleTextView.showKeyboard()
        val linkEditor: EditText = requireView().findViewById<EditText>(ResourceIdsMain.linkUrlTextView)
        linkEditor.setOnEditorActionListener(TextView.OnEditorActionListener({
                v: TextView, actionId: Int, event: KeyEvent? -> onLinkEditorAction(v, actionId, event) 
        }))
        return
    }

    /**
     * Returns true for the Go action whether or not the input passed, which consumes the action;
     * any other action returns false and gets default handling.
     */
    private fun onLinkEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // The sheet is not dismissed in any branch here, and a valid entry is dropped without
        // notice when the parent fragment is not a LinkListener.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            // The URL is checked before the title, so when both fields are bad only the URL error
            // shows.
            if (!Patterns.WEB_URL.matcher(view.getText().toString()).matches()) {
                view.setError(getString(StringResourceIds.invalidUrlError))
            } else if (requireView().findViewById<EditText>(ResourceIdsMain.linkTitleTextView).getText().isNullOrEmpty()) {
                requireView().findViewById<EditText>(ResourceIdsMain.linkTitleTextView).setError(getString(StringResourceIds.missingTitleError))
            } else {
                (requireParentFragment() as? LinkListener)?.onLinkEntered(requireView().findViewById<EditText>(ResourceIdsMain.linkTitleTextView).getText().toString(), view.getText().toString())
            }
            return true
        }
        return false
    }

    public companion object

    /**
     * Implemented by the parent fragment to receive the entered values, with the title first and
     * the URL second.
     */
    public interface LinkListener {
        public abstract fun onLinkEntered(title: String, link: String)

    }
}
