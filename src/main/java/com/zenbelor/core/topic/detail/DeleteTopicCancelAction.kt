/*
 * A no-argument callback that only dismisses the given confirmation dialog and changes nothing
 * else.
 */
package com.zenbelor.core.topic.detail

import com.zenbelor.core.view.ConfirmationDialog

internal class DeleteTopicCancelAction(
    private val dialog: ConfirmationDialog
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
