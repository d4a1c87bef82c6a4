/*
 * Shows a free-text notes field and an optional topic section in a menu, backed by
 * NotesMenuViewModel. The saved note is loaded once when the view is created, and every text
 * change is written straight back through the view model. Topic visibility and its HTML title and
 * message come from the state LiveData, which render applies. The view model's start, called from
 * setupViewModel, assigns the session controller that getSavedNotes reads, so it must have run
 * before onViewCreated loads the notes.
 */
package com.zenbelor.recorder.core.ui.menus.notes

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.zenbelor.recorder.core.extension.observe
import com.zenbelor.recorder.core.extension.setAccessibilityFocusDelayed
import com.zenbelor.recorder.core.ui.FgrViewModel
import com.zenbelor.recorder.core.ui.menus.BaseMenuFragment
import com.zenbelor.recorder.core.view.MenuHeaderView
import app.res.LayoutIds
import app.res.ViewIds

internal class NotesMenuFragment : BaseMenuFragment<NotesMenuViewModel>(LayoutIds.h) {

    override val viewModel by viewModels<NotesMenuViewModel>()

    /**
     * Looked up lazily because the view exists only after creation, and requireView throws if this
     * is first read before then.
     */
    private val menuHeader by lazy { requireView().findViewById<MenuHeaderView>(ViewIds.E0) }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeListeners(menuHeader)
        observe(viewModel.state, this, ::render)
        // Accessibility focus is moved onto the menu after a 400 ms delay.
        view.setAccessibilityFocusDelayed(400)

        val noteInput = requireView().findViewById<EditText>(ViewIds.g1)
        // The text is restored before the watcher is attached, so loading it does not write the
        // same value back.
        noteInput.setText(viewModel.getSavedNotes())

        noteInput.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each keystroke saves the whole current text, not just the change.
                viewModel.saveNotes(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun afterTextChanged(s: Editable?) = Unit
        })

        // Delegates to onEditTextTouch so scrolling inside the notes field is not taken over by a
        // scrolling parent.
        noteInput.setOnTouchListener { v, event -> onEditTextTouch(noteInput, v, event) }
    }

    override fun setupViewModel(fgrViewModel: FgrViewModel) {
        super.setupViewModel(fgrViewModel)
        viewModel.start(fgrViewModel.config, menuNavigationListener, fgrViewModel.sessionController)
    }

    private fun render(state: NotesMenuViewState) {
        val topicContainer = requireView().findViewById<View>(ViewIds.h1)
        // GONE rather than INVISIBLE, so a missing topic takes no space in the layout.
        topicContainer.visibility = if (state.showTopic) View.VISIBLE else View.GONE

        val topicTitle = requireView().findViewById<TextView>(ViewIds.j1)
        // A null title becomes an empty string, so the view is cleared instead of keeping old
        // text.
        topicTitle.text = Html.fromHtml(state.topicTitle ?: "")
        topicTitle.isClickable = true
        // LinkMovementMethod makes links in the parsed HTML tappable.
        topicTitle.movementMethod = LinkMovementMethod.getInstance()

        val topicMessage = requireView().findViewById<TextView>(ViewIds.i1)
        topicMessage.text = Html.fromHtml(state.topicMessage ?: "")
        topicMessage.isClickable = true
        topicMessage.movementMethod = LinkMovementMethod.getInstance()
    }

    // Keeps the parent from intercepting touches while the notes field is being scrolled.
    private fun onEditTextTouch(editText: EditText, v: View, event: MotionEvent): Boolean {
        if (v == editText) {
            editText.parent.requestDisallowInterceptTouchEvent(true)
            // Lifting the finger hands touch interception back to the parent once the gesture
            // ends.
            if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
        }

        // Returning false leaves the event unconsumed, so the EditText still handles cursor
        // placement and its own scrolling.
        return false
    }
}
