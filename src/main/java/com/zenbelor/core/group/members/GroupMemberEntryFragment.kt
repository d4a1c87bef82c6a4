/*
 * Shows a screen where the user types email addresses, builds a pending invite list for one group
 * and sends it. The group is loaded once in onCreate, and while the view is resumed a successful
 * load passes the group's email domains to memberEntryViewModel. A failed load shows a retry
 * snackbar instead. The inviteList state feeds the adapter, and the sentInvites state drives a
 * progress dialog, an error dialog or the exit. Back presses and the Done button both go through
 * navigateBack. At most one tracked dialog is held in the dialog field.
 */
package com.zenbelor.core.group.members

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenbelor.core.Drawables
import com.zenbelor.core.LayoutIds
import com.zenbelor.core.StringResources
import com.zenbelor.core.extension.afterTextChanged
import com.zenbelor.core.extension.hideKeyboard
import com.zenbelor.core.extension.requestEditFocus
import com.zenbelor.core.extension.viewLifecycleProperty
import com.zenbelor.core.group.GroupViewModel
import com.zenbelor.core.util.SnackbarHelper
import com.zenbelor.core.view.ConfirmationDialog
import com.zenbelor.core.view.ZenbelorProgressDialogFragment
import com.zenbelor.core.databinding.FragmentGroupMemberEntryBinding
import com.zenbelor.model.async.Fail
import com.zenbelor.model.async.Loading
import com.zenbelor.model.async.Success
import com.zenbelor.model.group.GroupEntity
import adapter.MemberListAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GroupMemberEntryFragment : BindingFragment(LayoutIds.fragment_group_member_entry) {

    /**
     * Assigned in onCreateView and read only from view callbacks and view-scoped collectors.
     */
    private var binding: FragmentGroupMemberEntryBinding by viewLifecycleProperty()

    private val memberEntryViewModel: GroupMemberEntryViewModel by viewModels()
    /**
     * loadGroup runs from onCreate, so it fires once per fragment creation, not on each view
     * recreation.
     */
    private val groupViewModel: GroupViewModel by viewModels()

    /**
     * Lazy, so one adapter instance survives view recreation. Its remove callback only updates the
     * view model, and the new inviteList then comes back through subscribeToInviteList.
     */
    private val memberAdapter: MemberListAdapter by lazy {
        MemberListAdapter { memberEntryViewModel.removeMember(it) }
    }

    /**
     * Read from the navigation arguments on first use, which is loadGroup in onCreate.
     * requireArguments throws if the fragment has no arguments bundle.
     */
    private val groupId by lazy {
        GroupMemberEntryFragmentArgs.fromBundle(requireArguments()).groupId
    }

    /**
     * Holds the last dialog shown by showDialogWhenResumed. It is used to dismiss that dialog
     * before leaving or when sentInvites resets, and to stop a second dialog stacking on top.
     */
    private var dialog: DialogFragment? = null

    /**
     * Enabled from the start, so every system back press is routed through navigateBack instead of
     * popping directly.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            navigateBack()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering with the fragment as lifecycle owner makes the callback active only while
        // the fragment is started, and removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        groupViewModel.loadGroup(groupId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGroupMemberEntryBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            applyWindowInsets(insets)
        }

        // Collection restarts each time the view resumes and stops on pause. Loading and other
        // states fall through the when untouched.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                groupViewModel.group.collect { group ->
                    when (group) {
                        is Success -> applyEmailDomains(group.requireValue())
                        is Fail -> showGroupLoadError()
                    }
                }
            }
        }

        subscribeToInviteList()
        subscribeToSentInvites()

        setupInviteInputEditText()
        binding.doneButton.setOnClickListener {
            navigateBack()
        }

        binding.sendButton.setOnClickListener {
            // Sends the whole pending list. The outcome arrives through sentInvites.
            memberEntryViewModel.submitList(groupId = groupId)
        }

        setupMemberList()
    }

    private fun applyWindowInsets(insets: WindowInsetsCompat): WindowInsetsCompat {
        // Combining both types takes the larger inset per side. For example, with a 48px
        // navigation bar and an 800px keyboard open, the bottom padding becomes 800. Horizontal
        // padding is kept at 0, and the insets are returned unconsumed so child views still
        // receive them.
        val insetPadding = insets.getInsets(
            WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()
        )
        binding.memberEntryWrapper.setPadding(
            0,
            insetPadding.top,
            0,
            insetPadding.bottom
        )

        return insets
    }

    private fun navigateBack() {
        // Clears any progress or error dialog first, so it does not linger over the confirmation
        // or the previous screen.
        dialog?.dismiss()
        // Unsent invites need an explicit choice. Yes submits them, and the resulting Success
        // calls navigateBack again. No leaves without sending.
        if (memberEntryViewModel.state.value.hasPendingInvites) {
            val confirmNavigation = ConfirmationDialog.create(
                title = getString(StringResources.are_you_sure),
                message = getString(StringResources.add_member_are_you_sure),
                affirmativeButtonText = getString(StringResources.yes),
                negativeButtonText = getString(StringResources.no)
            )

            confirmNavigation.setPositiveAction {
                memberEntryViewModel.submitList(groupId = groupId)
            }
            confirmNavigation.setNegativeAction {
                // The dialog's own findNavController walks up to the controller hosting this
                // fragment.
                confirmNavigation.findNavController().navigateUp()
            }
            // Not dismissible, so the user must pick yes or no and cannot silently stay in a
            // half-decided state.
            confirmNavigation.setDismissible(false)
            showDialogWhenResumed(confirmNavigation)
        } else {
            findNavController().navigateUp()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupInviteInputEditText() {
        // Every text change re-validates the whole text and swaps the end icon between the valid
        // and invalid drawables.
        binding.memberEditText.afterTextChanged { email ->
            val isValidEmail = memberEntryViewModel.isValidEmail(email)
            val validIconRes = if (isValidEmail) Drawables.valid_email else Drawables.invalid_email
            val emailValidIcon = ResourcesCompat.getDrawable(
                resources,
                validIconRes,
                null
            )

            binding.memberEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                emailValidIcon,
                null
            )
        }

        // A tap on the end drawable submits a valid address
        binding.memberEditText.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Index 2 is the end drawable set above. A tap counts as hitting it when rawX
                // falls within the icon width plus end padding from the right edge. For example,
                // with right 1000, icon width 48 and paddingEnd 16, rawX must be at least 936.
                if (event.rawX >= binding.memberEditText.right -
                    binding.memberEditText.compoundDrawablesRelative[2].bounds.width() -
                    binding.memberEditText.paddingEnd
                ) {
                    if (memberEntryViewModel.isValidEmail(binding.memberEditText.text.toString())) {
                        submitInvite()
                        // Consuming the event keeps the EditText from also treating the icon tap
                        // as a cursor move. The false branches leave normal touch handling intact.
                        true
                    } else {
                        false
                    }
                } else {
                    false
                }
            } else {
                false
            }
        }

        binding.memberEditText.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (memberEntryViewModel.isValidEmail(view.text.toString())) {
                    submitInvite()
                }
            }
            // Always false, so the view's default Done handling still runs after an invite is
            // added.
            false
        }
    }

    private fun setupMemberList() {
        binding.memberList.adapter = memberAdapter
        binding.memberList.layoutManager = LinearLayoutManager(requireContext())
    }

    private fun submitInvite() {
        // The invite is taken from the field's current text. Focus is then requested again so the
        // user can type the next address.
        memberEntryViewModel.addInvite(binding.memberEditText.text.toString())
        binding.memberEditText.hideKeyboard()
        binding.memberEditText.requestEditFocus()
    }

    private fun applyEmailDomains(group: GroupEntity) {
        // A group with null domains leaves the entry state unchanged.
        group.emailDomains?.let { domains ->
            memberEntryViewModel.setExistingInvites(domains)
        }
    }

    private fun showGroupLoadError() {
        // Retry calls refresh, whose next group emission is handled by the collector in
        // onViewCreated.
        SnackbarHelper.showError(binding.root, groupViewModel::refresh)
    }

    /**
     * With forcePriorDismiss, the tracked dialog is dismissed and the code waits 250 ms before
     * showing the new one. Without it, a tracked dialog that is still resumed blocks the new one.
     * For example, Loading then Fail dismisses the progress dialog, waits, and then shows the
     * error.
     */
    private fun showDialogWhenResumed(
        dialog: DialogFragment,
        forcePriorDismiss: Boolean = false
    ) = lifecycleScope.launch {
        if (forcePriorDismiss) {
            this@GroupMemberEntryFragment.dialog?.dismiss()
            delay(250)
        }

        if (this@GroupMemberEntryFragment.dialog?.isResumed == true) return@launch

        dialog.show(childFragmentManager, null)
        this@GroupMemberEntryFragment.dialog = dialog
    }

    private fun subscribeToInviteList() {
        // Each new inviteList is handed to the adapter as is.
        memberEntryViewModel.subscribe(this, GroupMemberEntryState::inviteList) { members ->
            memberAdapter.submitList(members)
        }
    }

    private fun subscribeToSentInvites() {
        // Fail and Loading replace any current dialog. Success leaves through navigateBack. Any
        // other state just dismisses the tracked dialog.
        memberEntryViewModel.subscribe(this, GroupMemberEntryState::sentInvites) { request ->
            when (request) {
                is Fail -> {
                    val errorDialog = ConfirmationDialog.create(
                        title = getString(StringResources.generic_error),
                        message = getString(StringResources.add_member_send_invites_error),
                        affirmativeButtonText = getString(StringResources.ok)
                    )
                    showDialogWhenResumed(errorDialog, forcePriorDismiss = true)
                }
                is Loading -> {
                    // Cancelling the progress dialog asks the view model to cancel the submission
                    // in flight.
                    val progressDialog = ZenbelorProgressDialogFragment.create(
                        message = getString(StringResources.add_member_sending_invites),
                        cancelListener = {
                            memberEntryViewModel.cancelSubmission()
                        }
                    )
                    showDialogWhenResumed(progressDialog, forcePriorDismiss = true)
                }
                is Success -> {
                    navigateBack()
                }
                else -> {
                    dialog?.dismiss()
                }
            }
        }
    }
}
