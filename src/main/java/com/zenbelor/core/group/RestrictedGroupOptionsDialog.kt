/*
 * Shows a sheet of options for a restricted group, with a report button and a close button.
 * Choosing report stores the choice for the previous navigation destination under a fixed key and
 * then closes the sheet. Both buttons close it through the overridden dismiss, which pops the back
 * stack instead of dismissing the dialog directly.
 */
package com.zenbelor.core.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.navigation.fragment.findNavController
import com.zenbelor.core.databinding.FragmentRestrictedGroupDetailsSheetBinding
import com.zenbelor.core.extension.setPreviousResult
import com.zenbelor.core.extension.viewLifecycleProperty

/**
 * Options dialog for a restricted group.
 * Publishes [Result.REPORT_GROUP] to the previous destination when the user chooses to report the group.
 */
class RestrictedGroupOptionsDialog : AppCompatDialogFragment() {
    private var binding by viewLifecycleProperty<FragmentRestrictedGroupDetailsSheetBinding>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentRestrictedGroupDetailsSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.reportGroupButton.setOnClickListener(::onReportClick)
        binding.closeButton.setOnClickListener(::onDismissClick)
    }

    private fun onReportClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // The result is published before dismiss pops this destination off the back stack.
        publishResult(Result.REPORT_GROUP)
        dismiss()
    }

    private fun onDismissClick(@Suppress("UNUSED_PARAMETER") view: View) {
        dismiss()
    }

    private fun publishResult(result: Result) {
        // The receiving destination must read this same key to get the choice.
        setPreviousResult("GROUP_OPTIONS_RESULT_KEY", result)
    }

    // Dismissal goes through the navigation back stack.
    override fun dismiss() {
        findNavController().popBackStack()
    }

    /**
     * Only one value exists, so closing without reporting publishes nothing at all.
     */
    enum class Result {
        REPORT_GROUP,
    }

    companion object
}
