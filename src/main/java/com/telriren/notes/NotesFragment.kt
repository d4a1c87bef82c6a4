/*
 * Shows a notes editor: an optional topic card with an HTML title and message whose links can be
 * tapped, above a text field. The config arrives as a Parcelable argument set by newInstance and
 * is read lazily. The note text lives in an activity-scoped view model, so other fragments of the
 * same activity share it and it outlives this fragment's view. onViewCreated binds the card first,
 * then fills the field from the view model and pushes every later edit back to it.
 */
package com.telriren.notes

import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.zenbelor.camera.commonktx.extension.showKeyboard
import com.zenbelor.camera.core.providers.NotesProvider
import databinding.NotesBinding

/**
 * Handles the Notes fragment.
 */
internal class NotesFragment : Fragment() {
    /**
     * Null if the fragment was not built through newInstance; requireArguments throws if there are
     * no arguments at all.
     */
    private val config: NotesProvider.NotesConfig? by lazy { requireArguments().getParcelable<NotesProvider.NotesConfig>(ARG_NOTES_CONFIG_KEY) }
    private val viewModel: NotesViewModel by activityViewModels()
    lateinit var binding: NotesBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NotesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindTopicCard(config)
        setupTextInput()
    }

    private fun setupTextInput() {
        binding.note.let {
            it.showKeyboard()
            // The saved text is restored before the watcher is attached, so this setText is not
            // echoed back into the view model.
            it.setText(viewModel.getText())
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(characterSequence: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(characterSequence: CharSequence?, start: Int, count: Int, after: Int) {
                    viewModel.setTextState(characterSequence.toString())
                }

                override fun afterTextChanged(editable: Editable?) {}
            })
        }
    }

    private fun bindTopicCard(topicConfig: NotesProvider.NotesConfig?) {
        // A missing config hides the card, the same as shouldShowTopic returning false.
        val showNotesTopic = topicConfig?.shouldShowTopic() ?: false
        binding.notesTopicCard.visibility = if (showNotesTopic) View.VISIBLE else View.GONE
        if (showNotesTopic) {
            binding.titleText.apply {
                // A null title falls back to an empty string, which renders as blank text.
                text = Html.fromHtml(config?.getTitle() ?: "")
                isClickable = true
                movementMethod = LinkMovementMethod.getInstance()
            }
            binding.body.let {
                it.text = Html.fromHtml(config?.getMessage() ?: "")
                it.isClickable = true
                it.movementMethod = LinkMovementMethod.getInstance()
                // An empty message is hidden from accessibility services
                it.importantForAccessibility = if (it.text.isNullOrEmpty()) View.IMPORTANT_FOR_ACCESSIBILITY_NO else View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
        }
    }

    companion object {
        fun newInstance(config: NotesProvider.NotesConfig): NotesFragment {
            val fragment = NotesFragment()
            val bundle = Bundle()
            bundle.putParcelable(ARG_NOTES_CONFIG_KEY, config)
            fragment.arguments = bundle
            return fragment
        }
    }
}

private const val ARG_NOTES_CONFIG_KEY = "NOTES_CONFIG_KEY"
