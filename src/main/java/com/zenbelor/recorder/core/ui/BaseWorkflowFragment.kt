/*
 * Base for workflow fragments over a RecorderViewModel2. It hands the FgrViewModel controllers to
 * the view model and builds alert dialogs styled by the recorder config. Every dialog goes to
 * addDialog on one tracked list, and onStop dismisses and clears that list, so no dialog outlives
 * the stopped fragment.
 */
package com.zenbelor.recorder.core.ui

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import app.res.StringRes
import com.zenbelor.recorder.core.extension.addDialog

abstract class BaseWorkflowFragment<T : RecorderViewModel2> : BaseChildFragment<T> {
    
    protected val dialogs = mutableListOf<Dialog>()

    constructor(layoutId: Int) : super(layoutId)
    constructor() : super()

    /**
     * initControllers fills the view model's lateinit controllers, and recorderConfig cannot be
     * read until it runs. The dialog helpers below need recorderConfig for their style.
     */
    override fun bindViewModel(fgrViewModel: FgrViewModel) {
        viewModel.initControllers(
            fgrViewModel.sessionController,
            fgrViewModel.navigator,
            fgrViewModel.statisticsController,
            fgrViewModel.communicationController
        )
    }

    override fun onStop() {
        super.onStop()
        dismissDialogs()
    }

    /**
     * Clearing after dismissing drops the references, so a later onStop does not touch the same
     * dialogs again.
     */
    protected fun dismissDialogs() {
        dialogs.forEach { it.dismiss() }
        dialogs.clear()
    }

    protected fun showAlertDialog(
        title: String,
        message: String,
        positive: String,
        negative: String? = null,
        onPositive: () -> Unit = {},
        onNegative: () -> Unit = {},
        onCancelled: () -> Unit = {}
    ) {
        val builder = AlertDialog.Builder(
            requireContext(),
            viewModel.recorderConfig.alertDialogStyle
        )
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positive) { dialog, _ ->
                dialog.dismiss()
                onPositive()
            }
        // The negative button is added only when a label is given, so a null negative leaves a
        // single button.
        negative?.let {
            builder.setNegativeButton(it) { dialog, _ ->
                dialog.dismiss()
                onNegative()
            }
        }
        val dialog = builder
            .setOnCancelListener {
                onCancelled()
            }.create()
        dialogs.addDialog(dialog)
    }

    protected fun showOutOfStorageDialog(
        showOpenSettingsOption: Boolean,
        onCancelled: () -> Unit = {},
        onDismissed: () -> Unit = {}
    ) {
        // True picks the message that mentions settings and false picks the plain one. The buttons
        // stay the same either way.
        val messageId = if (showOpenSettingsOption) StringRes.outOfStorageMessageWithSettings
        else StringRes.outOfStorageMessage
        val dialog = AlertDialog.Builder(requireContext(), viewModel.recorderConfig.alertDialogStyle)
            .setTitle(StringRes.outOfStorageTitle)
            .setMessage(messageId)
            .setPositiveButton(StringRes.outOfStorageOpenSettings) { dialog, _ ->
                startActivity(Intent(android.provider.Settings.ACTION_INTERNAL_STORAGE_SETTINGS))
                // The settings screen is started first, then the dismiss also triggers the dismiss
                // listener below.
                dialog.dismiss()
            }
            .setNegativeButton(StringRes.outOfStorageDismiss) { dialog, _ ->
                dialog.dismiss()
            }
            .setOnDismissListener {
                onCancelled()
            }
            .setOnCancelListener {
                onDismissed()
            }
            .create()
        dialogs.addDialog(dialog)
    }

}
