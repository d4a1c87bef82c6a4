/*
 * Shows a drawer dialog offering three invite actions for one group, whose id comes from the
 * fragment arguments. Once the view exists, it collects the view model's group state while the
 * view is resumed and then asks the view model to load that group. A successful load fills in the
 * join code, the visibility of the email row and the access label. A failed load shows a snackbar
 * with a retry action. Each tap stores a Result for the previous screen under a fixed key and then
 * navigates up.
 */
package com.zenbelor.core.group.members.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.zenbelor.core.StringResources
import com.zenbelor.core.databinding.ViewInviteMembersDrawerBinding
import com.zenbelor.core.extension.setPreviousResult
import com.zenbelor.core.extension.viewLifecycleProperty
import com.zenbelor.core.group.GroupViewModel
import com.zenbelor.core.util.SnackbarHelper
import com.zenbelor.model.AccessControlType
import com.zenbelor.model.async.Fail
import com.zenbelor.model.async.Success
import com.zenbelor.model.group.GroupEntity
import kotlinx.coroutines.launch

class InviteMemberDialog : BaseDialogFragment() {

    companion object {
        /**
         * The key must match the one groupId reads, because a missing key makes getLong return 0.
         */
        fun createArguments(groupId: Long) = Bundle().apply {
            putLong("ARGUMENT_GROUP", groupId)
        }
    }

    enum class Result {
        SHARE_JOIN_CODE,
        EMAIL_DOMAIN,
        CHANGE_ACCESS_CONTROL
    }

    private var binding by viewLifecycleProperty<ViewInviteMembersDrawerBinding>()
    private val viewModel: GroupViewModel by viewModels()
    val groupId: Long by lazy {
        requireArguments().getLong("ARGUMENT_GROUP")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ViewInviteMembersDrawerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // begin viewModel subscription block
        lifecycleScope.launch {
            // Collection is tied to the view lifecycle and stops whenever the view leaves RESUMED,
            // so the binding is only touched while the view is shown.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.group.collect {
                    when (it) {
                        is Success -> bindGroup(it.requireValue())
                        is Fail -> showGroupLoadError()
                    }
                }
            }
        }
        // Runs on every view creation, so a recreated view asks for the group again.
        viewModel.loadGroup(groupId)

        binding.shareJoinCodeLayout.setOnClickListener(this::onShareJoinCodeClick)
        binding.emailDomainLayout.setOnClickListener(this::onEmailDomainClick)
        binding.accessControlLayout.setOnClickListener(this::onChangeAccessControlClick)
    }

    override fun navigateBack() {
        findNavController().navigateUp()
    }

    private fun onShareJoinCodeClick(v: View) {
        publishResult(Result.SHARE_JOIN_CODE)
        navigateBack()
    }

    private fun onEmailDomainClick(v: View) {
        publishResult(Result.EMAIL_DOMAIN)
        navigateBack()
    }

    private fun onChangeAccessControlClick(v: View) {
        publishResult(Result.CHANGE_ACCESS_CONTROL)
        navigateBack()
    }

    private fun bindGroup(group: GroupEntity) {
        // If the fragment has no context, getString is skipped and the text is set to null.
        binding.joinCodeText.text = context?.getString(
            StringResources.joinCodeFormat,
            group.vanityToken
        )
        // Hiding the row also keeps its click listener from being reached.
        binding.emailDomainLayout.visibility = if (group.canInviteGroupMembers) View.VISIBLE else View.GONE
        // Any access type other than PUBLIC shows the restricted label.
        binding.accessControlText.setText(
            if (group.accessControl == AccessControlType.PUBLIC) StringResources.publicAccessLabel
            else StringResources.restrictedAccessLabel
        )
    }

    /**
     * The reading screen must use this same key string.
     */
    private fun publishResult(result: Result) = setPreviousResult("INVITE_MEMBER_RESULT_KEY", result)

    private fun showGroupLoadError() {
        // Retry calls refresh rather than loadGroup, and any new group value reaches bindGroup
        // through the collector above.
        SnackbarHelper.showErrorWithRetry(binding.root, viewModel::refresh)
    }
}
