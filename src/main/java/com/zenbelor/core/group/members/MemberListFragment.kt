/*
 * Displays a group's pending join requests and its members in one RecyclerView built from five
 * adapters chained in a ConcatAdapter, and routes each row action to a dialog or a
 * GroupMembersViewModel call. The group loaded in onCreate flows into bindGroupEntity, which drops
 * the admin-only sections and then seeds the members view model with the group id and the admin
 * flag. Observers of the members state push members, pending requests and the loading flag into
 * the adapters and the swipe-refresh spinner. Dialog choices come back as navigation results under
 * the key constants, and confirmation dialogs trigger block, remove and deny.
 */
package com.zenbelor.core.group.members

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenbelor.core.StringResources
import com.zenbelor.core.ViewIds
import com.zenbelor.core.auth.viewmodel.UserViewModel
import com.zenbelor.core.consumption.viewmodel.ReduxViewModel
import com.zenbelor.core.consumption.view.fragment.EmailDomainNavigation
import com.zenbelor.core.databinding.FragmentGroupMembersBinding
import com.zenbelor.core.extension.dismissDialogByTag
import com.zenbelor.core.extension.getGroupUrl
import com.zenbelor.core.extension.navigateTo
import com.zenbelor.core.extension.observeNavResult
import com.zenbelor.core.extension.setupLoadMore
import com.zenbelor.core.extension.viewLifecycleProperty
import com.zenbelor.core.group.GroupAccessControlDialog
import com.zenbelor.core.group.GroupViewModel
import com.zenbelor.core.group.members.dialogs.EditGroupMemberDialog
import com.zenbelor.core.group.members.dialogs.InviteMemberDialog
import com.zenbelor.core.home.viewModel.ContextualCameraViewModel
import com.zenbelor.core.recorder.navigation.RecorderEntryPoint
import com.zenbelor.core.util.SnackbarHelper
import com.zenbelor.core.view.ConfirmationDialog
import com.zenbelor.model.AccessControlType
import com.zenbelor.model.GridOwner
import com.zenbelor.model.async.Async
import com.zenbelor.model.async.Fail
import com.zenbelor.model.async.Success
import com.zenbelor.model.group.GroupEntity
import kotlinx.coroutines.launch
import memberadapters.InviteMemberAdapter
import memberadapters.MemberAdapter
import memberadapters.MembersHeaderAdapter
import memberadapters.PendingRequestAdapter
import memberadapters.PendingRequestsHeaderAdapter

/**
 * Shows the members and pending join requests of a group, together with the
 * invite and member moderation actions.
 */
internal class MemberListFragment : BaseFragment() {

    internal companion object {
        /**
         * Stores the group id in the arguments bundle so that groupId can read it back after the
         * fragment is recreated.
         */
        fun newInstance(groupId: Long) =
            MemberListFragment().apply {
                val bundle = Bundle()
                bundle.putLong(ARGUMENT_GROUP, groupId)
                arguments = bundle
            }

        private const val ARGUMENT_GROUP = "ARGUMENT_GROUP"
        /**
         * Shared by the invite dialog and the access-control dialog; both results go to
         * handleInviteMemberResult.
         */
        private const val INVITE_MEMBER_RESULT_KEY = "INVITE_MEMBER_RESULT_KEY"
        private const val EDIT_GROUP_MEMBERS_RESULT_KEY = "EDIT_GROUP_MEMBERS_RESULT_KEY"
        private const val INTENT_TYPE_TEXT = "text/plain"
        /**
         * These tags let registerMemberListUpdate find and dismiss open block and remove
         * confirmations.
         */
        private const val BLOCK_MEMBER_TAG = "BLOCK_MEMBER_TAG"
        private const val REMOVE_MEMBER_TAG = "REMOVE_MEMBER_TAG"
    }

    private var binding: FragmentGroupMembersBinding by viewLifecycleProperty()
    /**
     * These three view models are scoped to this fragment, while the camera view model is scoped
     * to the activity.
     */
    private val groupMembersViewModel: GroupMembersViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()
    private val groupViewModel: GroupViewModel by viewModels()
    private val contextualCameraViewModel: ContextualCameraViewModel by activityViewModels()

    private val groupId: Long by lazy {
        // requireArguments throws if the fragment was built without arguments, so instances should
        // come from newInstance.
        requireArguments().getLong(ARGUMENT_GROUP)
    }

    /**
     * Created on first use, so the current user id is read when the adapter is first needed, not
     * at construction.
     */
    private val memberAdapter: MemberAdapter by lazy {
        MemberAdapter(
            ::onEditMemberClicked,
            userViewModel.getCurrentUserId()
        )
    }

    private val membersHeaderAdapter: MembersHeaderAdapter by lazy {
        MembersHeaderAdapter()
    }

    private val inviteMemberAdapter: InviteMemberAdapter by lazy {
        InviteMemberAdapter(::onInviteMemberClicked)
    }

    private val pendingRequestsHeaderAdapter: PendingRequestsHeaderAdapter by lazy {
        PendingRequestsHeaderAdapter(::onAcceptAllClicked)
    }

    private val pendingRequestAdapter: PendingRequestAdapter by lazy {
        PendingRequestAdapter(
            ::onAcceptPendingRequestClicked,
            ::onDenyPendingRequestClicked
        )
    }

    /**
     * Without isolated view types, the child adapters share one view-type space, so two adapters
     * must not use the same type id for different layouts.
     */
    private val concatConfig =
        ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build()

    /**
     * The argument order sets the on-screen order: requests header, requests, members header,
     * invite row, members.
     */
    private val concatAdapter: ConcatAdapter by lazy {
        ConcatAdapter(
            concatConfig,
            pendingRequestsHeaderAdapter,
            pendingRequestAdapter,
            membersHeaderAdapter,
            inviteMemberAdapter,
            memberAdapter
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, so the group loads once per fragment instance rather than on every
        // view recreation.
        groupViewModel.loadGroup(groupId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentGroupMembersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // The refreshing flag is set by onEmailDomainClicked before it navigates away, so coming
        // back from the email domain screen reloads the members.
        if (groupMembersViewModel.isRefreshing()) {
            groupMembersViewModel.refresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launch {
            // Only Success and Fail are handled; other Async states are ignored. Every Success
            // reruns bindGroupEntity, so a refresh rebinds the admin flag and the member count.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                groupViewModel.getGroup().collect { async ->
                    when (async) {
                        is Success -> bindGroupEntity(async.invoke())
                        is Fail -> showGroupLoadError()
                    }
                }
            }
        }

        registerMemberListUpdate()
        registerRequestUpdate()
        registerLoadingUpdates()

        binding.groupMembersRecyclerView.apply {
            adapter = concatAdapter
            layoutManager = LinearLayoutManager(view.context)
        }

        // isLoading reads the state's current loading value on each call, not a value captured at
        // setup.
        binding.groupMembersRecyclerView.setupLoadMore(
            loadMore = { groupMembersViewModel.loadMoreMembers() },
            isLoading = { groupMembersViewModel.state.value.loading }
        )

        binding.swipeRefresh.setOnRefreshListener {
            // Both are refreshed so that the member list, the count header and the admin sections
            // stay in step.
            groupMembersViewModel.refresh()
            groupViewModel.refresh()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Camera button events from the activity-scoped view model start the recorder only
                // while this view is resumed.
                contextualCameraViewModel.cameraButtonEventFlow.collect {
                    contextualCameraViewModel.launchCamera(recorderEntryPoint)
                }
            }
        }
    }

    private fun registerLoadingUpdates() =
        groupMembersViewModel.observe(this, GroupMembersState::loading) { isLoading ->
            if (!isLoading) {
                // The spinner follows the loading flag, and the finish hook runs on every false
                // value, including the first one.
                onLoadingFinished()
            }

            binding.swipeRefresh.setRefreshing(isLoading)
        }

    private fun registerMemberListUpdate() =
        groupMembersViewModel.observe(
            this,
            GroupMembersState::members
        ) { members ->
            childFragmentManager.dismissDialogByTag(REMOVE_MEMBER_TAG)
            // Any new members list closes pending remove and block confirmations, so a dialog
            // opened against the previous list does not outlive it.
            childFragmentManager.dismissDialogByTag(BLOCK_MEMBER_TAG)
            memberAdapter.submitList(members)
        }

    private fun registerRequestUpdate() =
        groupMembersViewModel.observe(
            this,
            GroupMembersState::pendingMembers
        ) {
            // The header receives its own copy of the pending list, and the request adapter
            // receives the list itself.
            pendingRequestsHeaderAdapter.update(it.toList())
            pendingRequestAdapter.submitList(it)
        }

    private fun bindGroupEntity(groupEntity: GroupEntity) {
        // The value is null when userGrid or role is missing, and the code treats null as
        // non-admin. For example, with userGrid null, the three sections are removed and
        // setInitialState receives false.
        val admin = groupEntity.userGrid?.role?.isAdmin
        memberAdapter.setAdmin(admin)

        val membersCount = groupEntity.memberCount
        // The header list always holds exactly one item: the member count.
        membersHeaderAdapter.submitList(listOf(membersCount))

        if (admin != true) {
            concatAdapter.removeAdapter(pendingRequestsHeaderAdapter)
            concatAdapter.removeAdapter(pendingRequestAdapter)
            // removeAdapter returns false for an adapter already removed, so repeated binds and
            // the later invite removals have no further effect.
            concatAdapter.removeAdapter(inviteMemberAdapter)
        }

        // If the group access control is set to STUDENT_ID we remove the
        // invite item from the adapter view.
        if (groupEntity.accessControl == AccessControlType.STUDENT_ID) {
            concatAdapter.removeAdapter(inviteMemberAdapter)
        }

        // If the group only allows LTI access, the invite item is removed as well.
        if (groupEntity.settings?.ltiAccessOnly == true) {
            concatAdapter.removeAdapter(inviteMemberAdapter)
        }

        // Runs after the adapters are pruned, on every successful group emission.
        groupMembersViewModel.setInitialState(groupId, admin == true)
    }

    private fun showGroupLoadError() {
        // The retry reloads only the group, not the members.
        SnackbarHelper.showRetry(binding.root) {
            groupViewModel.refresh()
        }
    }

    private fun onInviteMemberClicked() {
        navigateTo(
            findNavController(),
            InviteMemberDialog::class,
            InviteMemberDialog.newInstance(groupId)
        )

        // A result observer is registered on each click after navigating, and the result is read
        // under the invite key.
        observeNavResult(INVITE_MEMBER_RESULT_KEY, ViewIds.resultDestination) {
            handleInviteMemberResult(it)
        }
    }

    private fun handleInviteMemberResult(result: InviteMemberDialog.Result?) {
        when (result) {
            InviteMemberDialog.Result.SHARE_JOIN_CODE -> shareGroupLink()
            InviteMemberDialog.Result.EMAIL_DOMAIN -> onEmailDomainClicked()
            InviteMemberDialog.Result.CHANGE_ACCESS_CONTROL -> onChangeAccessClicked()
            // A null result means the dialog closed without a choice.
            null -> { /* Do nothing */ }
        }
    }

    private fun onChangeAccessClicked() {
        navigateTo(
            findNavController(),
            GroupAccessControlDialog::class,
            GroupAccessControlDialog.newInstance(groupId)
        )
        // The access-control dialog reports back under the same invite key, so its result can lead
        // to another invite action.
        observeNavResult(INVITE_MEMBER_RESULT_KEY, ViewIds.resultDestination) {
            handleInviteMemberResult(it)
        }
    }

    private fun onEmailDomainClicked() {
        // The flag is set before leaving so that onResume refreshes when the user returns.
        groupMembersViewModel.setRefreshing(true)
        findNavController().navigate(EmailDomainNavigation.toEmailDomain(groupId))
    }

    private fun onEditMemberClicked(owner: GridOwner) {
        navigateTo(
            findNavController(),
            EditGroupMemberDialog::class,
            EditGroupMemberDialog.newInstance(owner)
        )
        // The result is a sealed Result carrying the chosen GridOwner, or null when nothing was
        // chosen.
        observeNavResult(EDIT_GROUP_MEMBERS_RESULT_KEY, ViewIds.resultDestination) {
            handleGroupDialogResult(it)
        }
    }

    private fun handleGroupDialogResult(result: EditGroupMemberDialog.Result?) {
        when (result) {
            is EditGroupMemberDialog.Result.BlockMember -> showBlockMemberDialog(result.gridOwner)
            is EditGroupMemberDialog.Result.RemoveMember -> showRemoveMemberDialog(result.gridOwner)
            null -> {}
        }
    }

    private fun showRemoveMemberDialog(gridOwner: GridOwner) {
        // The title uses displayNameWithEmail and the body uses displayName, so both strings need
        // a single format argument.
        val title = getString(StringResources.remove_member_title)
            .format(gridOwner.displayNameWithEmail)
        val description = getString(StringResources.remove_member_message)
            .format(gridOwner.displayName)

        ConfirmationDialog.factory.create(
            title = title,
            description = description,
            confirmButtonText = resources.getString(StringResources.remove),
            cancelButtonText = resources.getString(StringResources.cancel),
            isDismissable = true,
            isCancelable = true
        ).apply {
            // Removal happens only on confirm; cancelling just closes the dialog.
            setOnConfirmListener { groupMembersViewModel.removeMember(gridOwner) }
        }.show(childFragmentManager, REMOVE_MEMBER_TAG)
    }

    private fun showBlockMemberDialog(gridOwner: GridOwner) {
        // Unlike the remove dialog, the block title uses displayName instead of
        // displayNameWithEmail.
        val title = getString(StringResources.block_member_title)
            .format(gridOwner.displayName)
        val description = getString(StringResources.block_member_message)
            .format(gridOwner.displayName)

        ConfirmationDialog.factory.create(
            title = title,
            description = description,
            confirmButtonText = resources.getString(StringResources.block_member_button),
            cancelButtonText = resources.getString(StringResources.cancel),
            isDismissable = true,
            isCancelable = true
        ).apply {
            setOnConfirmListener { groupMembersViewModel.blockMember(gridOwner) }
        }.show(childFragmentManager, BLOCK_MEMBER_TAG)
    }

    private fun shareGroupLink() {
        // No-op while the group is still being fetched.
        val groupEntity = groupViewModel.getGroup().value.invoke() ?: return

        // A plain-text ACTION_SEND carries the group URL as its text and the group name as its
        // title; the chooser is given a null title.
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, groupEntity.getGroupUrl())
            putExtra(Intent.EXTRA_TITLE, groupEntity.name)
            type = INTENT_TYPE_TEXT
        }

        startActivity(
            Intent.createChooser(shareIntent, null)
        )
    }

    /**
     * Accepting, whether all requests or one, happens without a confirmation, unlike denying.
     */
    private fun onAcceptAllClicked() {
        groupMembersViewModel.acceptAllRequests()
    }

    private fun onAcceptPendingRequestClicked(gridOwner: GridOwner) {
        groupMembersViewModel.acceptRequest(gridOwner)
    }

    private fun onDenyPendingRequestClicked(gridOwner: GridOwner) {
        // The title takes the first name, and the description takes the first name and then the
        // email, in that order.
        val title = getString(StringResources.decline_join_group_request_title)
            .format(gridOwner.firstName)
        val description = getString(StringResources.decline_join_group_request_description)
            .format(gridOwner.firstName, gridOwner.email)

        ConfirmationDialog.factory.create(
            title = title,
            description = description,
            confirmButtonText = getString(StringResources.decline),
            cancelButtonText = getString(StringResources.cancel),
            isDismissable = true,
            isCancelable = true
        ).apply {
            // This dialog is shown with a null tag, so member list updates never dismiss it;
            // confirm and cancel each dismiss it explicitly.
            setOnConfirmListener {
                groupMembersViewModel.denyRequest(gridOwner)
                dismiss()
            }
            setOnCancelListener { dismiss() }
        }.show(childFragmentManager, null)
    }

    /**
     * Built on each access from the current groupId, and used by the camera collector in
     * onViewCreated.
     */
    private val recorderEntryPoint
        get() = RecorderEntryPoint.GROUP_AWARE(groupId)
}
