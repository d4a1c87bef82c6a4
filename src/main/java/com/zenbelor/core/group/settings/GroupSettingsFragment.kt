/*
 * Shows and edits one group's settings: how people join, whether members may create topics,
 * whether the group is active, its share link, and deleting it. Both view models start loading in
 * onCreate using navArgs.groupId. onViewCreated binds each group value while the view is resumed
 * and subscribes to settings fields to show their errors. User actions call settingsViewModel
 * setters; join check marks are updated locally at once, and results return through those
 * subscriptions. Window insets become padding on settingsContents.
 */
package com.zenbelor.core.group.settings

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zenbelor.core.NavActions
import com.zenbelor.core.StringResources
import com.zenbelor.core.extension.dismissDialogByTag
import com.zenbelor.core.extension.shareUrl
import com.zenbelor.core.extension.show
import com.zenbelor.core.extension.showErrorIfFailed
import com.zenbelor.core.extension.showIf
import com.zenbelor.core.extension.viewLifecycleProperty
import com.zenbelor.core.group.GroupViewModel
import com.zenbelor.core.util.SnackbarHelper
import com.zenbelor.core.view.ConfirmationDialog
import com.zenbelor.model.AccessControlType
import com.zenbelor.model.UserRole
import com.zenbelor.model.async.Fail
import com.zenbelor.model.async.Success
import com.zenbelor.model.group.GroupEntity
import databinding.FragmentGroupCreationSettingsBinding
import kotlinx.coroutines.launch

class GroupSettingsFragment : BaseFragment() {

    private val settingsViewModel: GroupSettingsViewModel by viewModels()
    private val groupViewModel: GroupViewModel by viewModels()
    private val navArgs: GroupSettingsFragmentArgs by navArgs()
    private var binding: FragmentGroupCreationSettingsBinding by viewLifecycleProperty()
    /**
     * Holds the insets last passed to handleWindowInsets; it is empty until the first dispatch.
     */
    private var lastWindowInsets: WindowInsetsCompat = WindowInsetsCompat.Builder().build()

    /**
     * Visibility is only ever turned on here, so sections that do not apply keep whatever
     * visibility the layout gives them. For example, a DOMAIN group shows the link settings with
     * only the approve check mark, and a group with any other access type leaves that section as
     * laid out.
     */
    private fun bindGroup(group: GroupEntity) {
        with(binding) {
            if (group.accessControl == AccessControlType.PUBLIC ||
                group.accessControl == AccessControlType.DOMAIN
            ) {
                linkSettingsGroup.show()
                anyoneCanJoinCheckMark.isVisible = group.accessControl == AccessControlType.PUBLIC
                approveToJoinCheckMark.isVisible = group.accessControl == AccessControlType.DOMAIN
            }

            if (group.isValidAccessControlForMTC()) {
                topicPermissionViewGroup.show()
                // Setting isChecked runs the listener attached in onViewCreated when the state
                // actually changes, so binding can push the same value back to settingsViewModel.
                memberTopicToggle.isChecked = group.memberCanCreateTopic
            }
            activeToggle.isChecked = group.active
            activeToggle.setText(if (group.active) StringResources.group_active else StringResources.group_inactive)
            shareLinkText.text = group.shareUrl()
            // A null userGrid gives a null role, which is not OWNER, so the delete option is
            // hidden.
            deleteGroupTextView.showIf(group.userGrid?.role == UserRole.OWNER)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Loading here rather than in onViewCreated starts it once per fragment instance instead
        // of on every view recreation.
        settingsViewModel.loadSettings(navArgs.groupId)
        groupViewModel.loadGroup(navArgs.groupId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGroupCreationSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launch {
            // Collection starts each time the view lifecycle reaches RESUMED and is cancelled when
            // it drops below. Each restart collects again, so the current group is rebound;
            // loading and other non-final states are ignored.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                groupViewModel.group.collect {
                    when (it) {
                        is Success -> bindGroup(it.requireValue())
                        is Fail -> showGroupLoadError()
                        else -> {
                            // no op
                        }
                    }
                }
            }
        }

        ViewCompat.setOnApplyWindowInsetsListener(view, ::handleWindowInsets)

        settingsViewModel.selectSubscribe(
            this,
            SettingsState::accessControl
        ) { accessControl ->
            accessControl.showErrorIfFailed(
                requireContext(),
                childFragmentManager,
                StringResources.error_access_control
            )
        }

        // Only Fail values are passed on, so successful or pending toggles show nothing.
        settingsViewModel.selectSubscribe(
            this,
            SettingsState::groupIsActive
        ) { groupActive ->
            if (groupActive is Fail) {
                groupActive.showErrorIfFailed(
                    requireContext(),
                    childFragmentManager,
                    StringResources.error_group_active
                )
            }
        }

        settingsViewModel.selectSubscribe(
            this,
            SettingsState::memberCanCreateTopic
        ) { topicCreation ->
            if (topicCreation is Fail) {
                topicCreation.showErrorIfFailed(
                    requireContext(),
                    childFragmentManager,
                    StringResources.error_member_topic_creation
                )
            }
        }

        // A successful refresh closes the confirmation opened by showRefreshLinkDialog, found by
        // its tag, so that dialog stays open until the new link arrives.
        settingsViewModel.selectSubscribe(
            this,
            SettingsState::shareLink
        ) { shareLink ->
            if (shareLink is Success) {
                childFragmentManager.dismissDialogByTag(REFRESH_LINK_TAG)
            }

            shareLink.showErrorIfFailed(
                requireContext(),
                childFragmentManager,
                StringResources.error_share_link
            )
        }

        settingsViewModel.selectSubscribe(this, SettingsState::groupDeleted) {
            // Comparing with true keeps a null value (nothing loaded yet) or false from navigating
            // away.
            if (it() == true) {
                leaveScreen()
            }

            it.showErrorIfFailed(
                requireContext(),
                childFragmentManager,
                StringResources.error_delete_group
            )
        }

        binding.shareLinkText.setOnClickListener { shareGroupLink() }
        binding.refreshLinkButton.setOnClickListener { showRefreshLinkDialog() }
        binding.linkSettingsButton.backButton.setOnClickListener { findNavController().popBackStack() }
        binding.anyoneCanJoinButton.setOnClickListener(::selectAnyoneCanJoin)
        binding.approveToJoinButton.setOnClickListener(::selectApproveToJoin)
        binding.memberTopicToggle.setOnCheckedChangeListener { _, isChecked ->
            settingsViewModel.setMemberCanCreateTopic(isChecked)
        }
        binding.linkText.movementMethod = LinkMovementMethod.getInstance()
        binding.navigateToGroupButton.setOnClickListener { navigateToGroup() }
        binding.activeToggle.setOnCheckedChangeListener(::onActiveCheckedChanged)
        binding.deleteGroupTextView.setOnClickListener { showDeleteGroupDialog() }
    }

    // Pads the content by the system bar, IME and cutout insets and consumes them.
    private fun applyWindowInsets(insets: WindowInsetsCompat, view: View): WindowInsetsCompat {
        // One mask covers system bars, keyboard and cutout, so getInsets returns the largest inset
        // on each side across all three.
        val insetType = WindowInsetsCompat.Type.systemBars()
            .or(WindowInsetsCompat.Type.ime())
            .or(WindowInsetsCompat.Type.displayCutout())

        val systemWindows = insets.getInsets(insetType)

        binding.settingsContents.setPadding(
            systemWindows.left,
            systemWindows.top,
            systemWindows.right,
            systemWindows.bottom
        )

        // Returning the insets reduced by the applied amounts stops child views from padding for
        // the same space a second time. For example, a 24 px status bar and a 48 px navigation bar
        // give top and bottom padding of 24 and 48 and leave 0 on those sides.
        return insets.inset(systemWindows)
    }

    private fun handleWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        lastWindowInsets = insets
        return applyWindowInsets(insets, view)
    }

    /**
     * The check marks change before the update finishes; a failure is reported through the
     * accessControl subscription and the marks are not reset here.
     */
    private fun selectAnyoneCanJoin(view: View) {
        settingsViewModel.setAnyoneCanJoin(true)
        binding.anyoneCanJoinCheckMark.isVisible = true
        binding.approveToJoinCheckMark.isVisible = false
    }

    private fun selectApproveToJoin(view: View) {
        settingsViewModel.setAnyoneCanJoin(false)
        binding.anyoneCanJoinCheckMark.isVisible = false
        binding.approveToJoinCheckMark.isVisible = true
    }

    private fun onActiveCheckedChanged(button: CompoundButton, checked: Boolean) {
        // The toggle's isChecked matches the checked argument here, so the label follows the new
        // state.
        binding.activeToggle.setText(
            if (binding.activeToggle.isChecked) StringResources.group_active else StringResources.group_inactive
        )
        settingsViewModel.setActive(checked)
    }

    private fun navigateToGroup() {
        // requireNotNull throws if the group has not loaded yet, so this relies on the button
        // being tapped only after binding.
        findNavController().navigate(
            GroupSettingsFragmentDirections.toGroup(requireNotNull(groupViewModel.group.value()?.id))
        )
    }

    private fun showDeleteGroupDialog() {
        val group = requireNotNull(groupViewModel.group.value())
        // The message is formatted with the topic count first and then the response count, which
        // must match the order of the placeholders in delete_group_message.
        val dialog = ConfirmationDialog.newInstance(
            getString(StringResources.are_you_sure),
            String.format(
                getString(StringResources.delete_group_message),
                group.topicCount,
                group.responseCount
            ),
            getString(StringResources.delete),
            getString(StringResources.cancel),
            true,
            true
        ).apply {
            // Deletion only starts the request; leaving the screen happens when groupDeleted
            // reports true.
            onConfirm = { settingsViewModel.deleteGroup() }
            onCancel = { dismiss() }
        }

        // No tag is given, unlike the refresh dialog, because nothing dismisses this dialog from
        // outside.
        dialog.show(childFragmentManager, null)
    }

    private fun showRefreshLinkDialog() {
        val dialog = ConfirmationDialog.newInstance(
            getString(StringResources.refresh_link_title),
            getString(StringResources.refresh_link_description),
            getString(StringResources.refresh_link),
            getString(StringResources.cancel),
            false,
            true
        ).apply {
            onConfirm = { settingsViewModel.refreshLink() }
            onCancel = { dismiss() }
        }

        // The tag is what the shareLink subscription uses to dismiss this dialog after a
        // successful refresh.
        dialog.show(childFragmentManager, REFRESH_LINK_TAG)
    }

    private fun shareGroupLink() {
        // Sharing needs both a link and a group name; if either is null the tap does nothing.
        val link: String? = groupViewModel.group.value()?.shareUrl()
        if (link != null) {
            val name = groupViewModel.group.value()?.name
            if (name != null) {
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, link)
                    putExtra(Intent.EXTRA_TITLE, name)
                    type = "text/plain"
                }

                // The chooser gets a null title, so the system's default chooser heading is shown.
                startActivity(Intent.createChooser(sendIntent, null))
            }
        }
    }

    private fun leaveScreen() {
        findNavController().navigate(NavActions.toGroupList(false))
    }

    private fun showGroupLoadError() {
        // A retry asks the view model to refresh, and the new result reaches the screen through
        // the group collection started in onViewCreated.
        SnackbarHelper.showRetry(binding.root) { groupViewModel.refresh() }
    }

    companion object {
        /**
         * Shared by showRefreshLinkDialog and the shareLink subscription; both must use the same
         * value for the dismissal to find the dialog.
         */
        const val REFRESH_LINK_TAG = "REFRESH_LINK_TAG"
    }
}
