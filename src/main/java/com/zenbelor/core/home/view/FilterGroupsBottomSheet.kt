/*
 * Dialog that lets the user choose a groups filter and hands the choice back through
 * setPreviousResult. The current filter arrives as a serialized FilterState argument built by
 * createArguments, and the matching option is checked when the view is created. Clicking an option
 * publishes its FilterState under RESULT_KEY and then navigates up. The close button only
 * navigates up and publishes nothing.
 */
package com.zenbelor.core.home.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.zenbelor.core.databinding.ViewFilterGroupsSheetBinding
import com.zenbelor.core.extension.setPreviousResult
import com.zenbelor.core.extension.viewLifecycleProperty
import com.zenbelor.core.extension.withResources
import com.zenbelor.model.FilterState

class FilterGroupsBottomSheet : DialogFragment() {
    private var binding by viewLifecycleProperty<ViewFilterGroupsSheetBinding>()

    /**
     * Read lazily on first access. requireArguments throws if no bundle was set, and a missing or
     * non-FilterState value yields null, so no option is checked.
     */
    private val filterState: FilterState? by lazy {
        requireArguments().getSerializable(ARGUMENT_FILTER_STATE) as? FilterState
    }

    private fun onOwnGroupsClick(view: View) {
        publishResult(FilterState.SHOW_OWN_GROUPS)
        dismiss()
    }

    private fun onParticipantGroupsClick(view: View) {
        publishResult(FilterState.SHOW_PARTICIPANT_GROUPS)
        dismiss()
    }

    private fun onActiveGroupsClick(view: View) {
        publishResult(FilterState.SHOW_ACTIVE_GROUPS)
        dismiss()
    }

    /**
     * Leaves without publishing a result, so nothing is written under RESULT_KEY.
     */
    private fun onDismissClick(view: View) {
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ViewFilterGroupsSheetBinding.inflate(inflater, container, false)
        val rootView = binding.root

        when (filterState) {
            FilterState.SHOW_OWN_GROUPS -> binding.ownGroupsOption.isChecked = true
            FilterState.SHOW_PARTICIPANT_GROUPS -> binding.participantGroupsOption.isChecked = true
            FilterState.SHOW_ACTIVE_GROUPS -> binding.activeGroupsOption.isChecked = true
        }

        binding.ownGroupsOption.setOnClickListener { onOwnGroupsClick(it) }
        binding.participantGroupsOption.setOnClickListener { onParticipantGroupsClick(it) }
        binding.activeGroupsOption.setOnClickListener { onActiveGroupsClick(it) }
        binding.closeButton.setOnClickListener { onDismissClick(it) }

        return rootView
    }

    /**
     * Each option handler calls this before dismiss, so the result is set before this destination
     * is popped.
     */
    private fun publishResult(state: FilterState) {
        setPreviousResult(RESULT_KEY, state)
    }

    /**
     * Closes through the navigation controller's back stack instead of the default DialogFragment
     * dismissal.
     */
    override fun dismiss() {
        findNavController().navigateUp()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState)
            .withResources(resources)

    companion object {
        // Key under which the chosen FilterState is published for the caller to read.
        const val RESULT_KEY = "GROUP_FILTER_RESULT_KEY"

        // Builds the bundle this sheet expects. The state is stored serialized under
        // ARGUMENT_FILTER_STATE and read back by filterState.
        internal fun createArguments(
            state: FilterState
        ) = Bundle().apply {
            putSerializable(ARGUMENT_FILTER_STATE, state)
        }

        private const val ARGUMENT_FILTER_STATE = "ARGUMENT_FILTER_STATE"
    }
}
