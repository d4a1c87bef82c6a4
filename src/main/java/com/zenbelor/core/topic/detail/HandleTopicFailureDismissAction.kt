/*
 * Used as a no-argument callback, it dismisses the given confirmation dialog first and then calls
 * W on the fragment's navigation controller.
 */
package com.zenbelor.core.topic.detail

import androidx.navigation.fragment.findNavController
import com.zenbelor.core.view.ConfirmationDialog

internal class HandleTopicFailureDismissAction(
    private val dialog: ConfirmationDialog,
    private val fragment: TopicDetailFragment
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        fragment.findNavController().W()
    }
}
