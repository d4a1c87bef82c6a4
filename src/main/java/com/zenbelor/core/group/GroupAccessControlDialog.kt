/*
 * Shows a group's link-access choice (anyone vs. only people) and lets the user refresh the share
 * link. On creation it asks two activity-scoped view models to load the group and its settings for
 * the id in the arguments, so their state is shared with other fragments of the same activity.
 * Once the view exists, group emissions drive which checkbox is visible, and settings state is
 * observed to report errors and close the refresh dialog. Clicks forward to the settings view
 * model, with link refresh gated by a confirmation dialog.
 */
package com.zenbelor.core.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.zenbelor.core.StringResources
import com.zenbelor.core.extension.dismissDialogByTag
import com.zenbelor.core.extension.hide
import com.zenbelor.core.extension.show
import com.zenbelor.core.extension.showAsyncError
import com.zenbelor.core.extension.viewLifecycleProperty
import com.zenbelor.core.group.settings.GroupSettingsState
import com.zenbelor.core.group.settings.GroupSettingsViewModel
import com.zenbelor.core.util.SnackbarHelper
import com.zenbelor.core.view.ConfirmationDialog
import com.zenbelor.model.AccessControlType
import com.zenbelor.model.async.Fail
import com.zenbelor.model.async.Success
import com.zenbelor.model.group.GroupEntity
import hc.LinkSettingsBottomSheetBinding
import kotlinx.coroutines.launch

class GroupAccessControlDialog : BaseDialogFragment() {

    private val groupViewModel by activityViewModels<GroupViewModel>()
    private val groupSettingsViewModel by activityViewModels<GroupSettingsViewModel>()

    private var binding by viewLifecycleProperty<LinkSettingsBottomSheetBinding>()

    /**
     * Read once from the arguments built by createArguments; requireArguments throws if the
     * fragment was started without a bundle.
     */
    val groupId: Long by lazy {
        requireArguments().getLong(
            ARGUMENT_GROUP_ID
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading here rather than in onViewCreated runs it once per fragment instance, not again
        // each time the view is recreated.
        groupViewModel.loadGroup(groupId)
        groupSettingsViewModel.loadSettings(groupId)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LinkSettingsBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launch {
            // Collection restarts every time the view reaches RESUMED and is cancelled below it;
            // emissions other than Success or Fail are ignored.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                groupViewModel.group.collect { groupEntity ->
                    if (groupEntity is Success) {
                        applyGroupAccessControl(groupEntity.requireValue())
                    } else if (groupEntity is Fail) {
                        showGroupLoadError()
                    }
                }
            }
        }



        groupSettingsViewModel.observeAsync(
            this,
            GroupSettingsState::shareLink
        ) {
            // A non-null share link means the refresh produced a link, so the confirmation dialog
            // shown under REFRESH_LINK_TAG is closed; the error helper is still called on every
            // emission.
            if (it() != null) {
                dismissDialogByTag(childFragmentManager, REFRESH_LINK_TAG)
            }
            it.showAsyncError(requireContext(), childFragmentManager, StringResources.refresh_link_error)
        }

        groupSettingsViewModel.observeAsync(
            this,
            GroupSettingsState::accessControl
        ) {
            it.showAsyncError(requireContext(), childFragmentManager, StringResources.update_access_control_error)
        }

        // The checkboxes are not changed on click; they only move when the group flow emits a new
        // access control after the update.
        binding.anyOneLayout.setOnClickListener{ setAnyoneAccess(it) }
        binding.onlyPeopleLayout.setOnClickListener{ setOnlyPeopleAccess(it) }
        binding.refreshLinkButton.setOnClickListener{ onRefreshLinkClick(it) }
    }

    private fun showGroupLoadError() {
        SnackbarHelper.showWithRetry(
            binding.root,
            retry = groupViewModel::refresh
        )
    }

    private fun setAnyoneAccess(view: View) {
        groupSettingsViewModel.updateAnyoneAccess(true)
    }

    private fun setOnlyPeopleAccess(view: View) {
        groupSettingsViewModel.updateAnyoneAccess(false)
    }

    private fun onRefreshLinkClick(view: View) {
        showRefreshLinkDialog()
    }



    private fun applyGroupAccessControl(entity: GroupEntity) {
        // A group with no access control leaves the checkboxes as they were.
        entity.accessControl?.let { accessControl ->
            updateAccessCheckBoxes(accessControl)
        }
    }

    private fun updateAccessCheckBoxes(accessControl: AccessControlType){
        // PUBLIC shows only the anyone checkbox and DOMAIN only the only-people checkbox; any
        // other type keeps the previous visibility.
        when (accessControl){
            AccessControlType.PUBLIC -> {
                with(binding.anyOneCheckBox){
                    show()
                }
                with(binding.onlyPeopleCheckBox){
                    hide()
                }
            }
            AccessControlType.DOMAIN -> {
                with(binding.onlyPeopleCheckBox){
                    show()
                }
                with(binding.anyOneCheckBox){
                    hide()
                }
            }
            else -> {

            }
        }
    }


    private fun showRefreshLinkDialog() {
        val refreshClipDialog = ConfirmationDialog.newInstance(
            title = getString(StringResources.refresh_link_title),
            description = getString(StringResources.refresh_link_description),
            confirmText = getString(StringResources.send),
            cancelText = getString(StringResources.cancel),
            rightAlignActions = false,
            showCloseIcon = true
        )
        // Confirming does not dismiss the dialog itself; it stays open until the shareLink
        // observer sees a non-null link.
        refreshClipDialog.onConfirm = {
            groupSettingsViewModel.refreshLink()
        }
        // Cancel closes the dialog without calling the view model.
        refreshClipDialog.onCancel = {
            refreshClipDialog.dismissDialog()
        }
        refreshClipDialog.show(childFragmentManager, REFRESH_LINK_TAG)
    }


    /**
     * Leaving the dialog pops the navigation back stack rather than dismissing through the
     * fragment manager.
     */
    override fun navigateBack() {
        findNavController().navigateUp()
    }

    companion object {

        /**
         * Create arguments for launching the dialog
         *
         * @param groupId the id of the group
         */
        fun createArguments(groupId: Long): Bundle = Bundle().apply { putLong(ARGUMENT_GROUP_ID, groupId) }

        private const val ARGUMENT_GROUP_ID = "ARGUMENT_GROUP_ID"
        /**
         * The same tag is used to show the confirmation dialog and to find it for dismissal in
         * childFragmentManager, so both must stay in step.
         */
        private const val REFRESH_LINK_TAG = "REFRESH_LINK_TAG"
    }
}
