/*
 * Lets a user switch a group between open joining and approval-based joining, and regenerate the
 * group's share link. onViewCreated passes the group id from the arguments to both view models. It
 * then collects the group while the view is resumed, which sets the check marks or offers a retry.
 * Observers on the settings state close the refresh confirmation once a new link arrives and
 * report failures. Taps change the setting and flip the check marks right away.
 */
package com.zenbelor.core.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.zenbelor.core.StringResources
import com.zenbelor.core.databinding.ViewChangeAccessControlSheetBinding
import com.zenbelor.core.extension.dismissDialogByTag
import com.zenbelor.core.extension.showErrorOnFail
import com.zenbelor.core.extension.viewLifecycleProperty
import com.zenbelor.core.group.settings.GroupSettingsState
import com.zenbelor.core.group.settings.GroupSettingsViewModel
import com.zenbelor.core.util.SnackbarHelper
import com.zenbelor.core.view.ConfirmationDialog
import com.zenbelor.model.AccessControlType
import com.zenbelor.model.async.Fail
import com.zenbelor.model.async.Success
import com.zenbelor.model.group.GroupEntity
import kotlinx.coroutines.launch

class ChangeAccessControlBottomSheet : DialogFragment() {

    /**
     * Assigned in onCreateView, so any code reading it must run after the view is inflated.
     */
    var binding: ViewChangeAccessControlSheetBinding by viewLifecycleProperty()
    private val settingsViewModel: GroupSettingsViewModel by viewModels()
    private val groupViewModel: GroupViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ViewChangeAccessControlSheetBinding
            .inflate(inflater, container, false)
            .also { binding = it }
            .root

    /**
     * requireArguments throws if the fragment has no arguments bundle, and getLong gives 0 when
     * the key is absent.
     */
    val groupId: Long by lazy { requireArguments().getLong("ARGUMENT_GROUP") }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both view models get the id before any observer or collector below starts.
        settingsViewModel.setGroupId(groupId)
        groupViewModel.loadGroup(groupId)

        lifecycleScope.launch {
            // Collection stops when the view drops below RESUMED and restarts on resume, so
            // getGroup is collected again after each pause.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                groupViewModel.getGroup().collect { entityResult ->
                    when (entityResult) {
                        is Success -> updateAccessControlCheckMarks(entityResult.requireValue())
                        is Fail -> showGroupLoadError()
                        else -> Unit
                    }
                }
            }
        }

        // A non-null link means the refresh succeeded, so the confirmation shown under the same
        // tag in showRefreshLinkDialog is closed here.
        settingsViewModel.observe(this, GroupSettingsState::shareLink) {
            if (it() != null) {
                childFragmentManager.dismissDialogByTag("REFRESH_LINK_TAG")
            }
            showErrorOnFail(it, requireContext(), childFragmentManager, StringResources.refresh_link_error)
        }

        // Only failures are handled, and a successful change gets no feedback here.
        settingsViewModel.observe(this, GroupSettingsState::accessControl) {
            showErrorOnFail(it, requireContext(), childFragmentManager, StringResources.access_control_error)
        }

        binding.anyoneCanJoinLayout.setOnClickListener(::onAnyoneCanJoinClick)
        binding.approveToJoinLayout.setOnClickListener(::onApproveToJoinClick)
        binding.refreshLinkButton.setOnClickListener(::onRefreshLinkClick)
    }

    private fun onAnyoneCanJoinClick(view: View) {
        // The marks change without waiting for the request, and a later Success from the group
        // collector can overwrite them.
        settingsViewModel.setPublicAccess(true)
        binding.anyoneCanJoinCheckMark.isVisible = true
        binding.approveToJoinCheckMark.isVisible = false
    }
    private fun onApproveToJoinClick(view: View) {
        settingsViewModel.setPublicAccess(false)
        binding.anyoneCanJoinCheckMark.isVisible = false
        binding.approveToJoinCheckMark.isVisible = true
    }
    private fun onRefreshLinkClick(view: View) = showRefreshLinkDialog()

    private fun showRefreshLinkDialog() {
        val dialog = ConfirmationDialog.create(
            title = getString(StringResources.refresh_link_title),
            body = getString(StringResources.refresh_link_description),
            confirmText = getString(StringResources.confirm),
            cancelText = getString(StringResources.cancel),
            dismissible = false,
            true
        )

        // Confirming only starts the refresh, and the shareLink observer closes this dialog by its
        // tag.
        dialog.onConfirm = {
            settingsViewModel.refreshShareLink()
        }

        dialog.onCancel = {
            dialog.q0()
        }

        // This tag must match the one passed to dismissDialogByTag, or the dialog stays open after
        // a refresh.
        dialog.show(childFragmentManager, "REFRESH_LINK_TAG")
    }

    private fun updateAccessControlCheckMarks(entity: GroupEntity) {
        // PUBLIC shows only the first mark and DOMAIN only the second, while any other type hides
        // both.
        binding.anyoneCanJoinCheckMark.isVisible = entity.accessControl == AccessControlType.PUBLIC
        binding.approveToJoinCheckMark.isVisible = entity.accessControl == AccessControlType.DOMAIN
    }
    private fun showGroupLoadError() {
        // Retry reloads the group, and its new result reaches the same getGroup collector.
        SnackbarHelper.showRetrySnackbar(binding.root) {
            groupViewModel.refresh()
        }
    }

    // Closing the sheet goes back through the navigation graph
    override fun q0() {
        findNavController().W()
    }

    companion object
}
