/*
 * Offers actions on one group member, who is passed in as a serializable GridOwner built with
 * createArguments. A tap on either row stores a Result for the previous navigation destination
 * under a fixed key and then navigates up. For an INVITED member, the block row is relabelled as
 * cancelling the invitation and made visible, but it still sends BlockMember.
 */
package com.zenbelor.core.group.members.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.zenbelor.core.R
import com.zenbelor.core.databinding.ViewEditGroupMemberDrawerBinding
import com.zenbelor.core.extension.setPreviousResult
import com.zenbelor.core.extension.show
import com.zenbelor.core.extension.viewLifecycleProperty
import com.zenbelor.model.GridOwner
import com.zenbelor.model.MembershipRole
import java.io.Serializable

class EditGroupMemberDialog : DialogFragment() {
    /**
     * Bound to the view lifecycle, so it is only usable between onCreateView and the view's
     * destruction.
     */
    private var binding by viewLifecycleProperty<ViewEditGroupMemberDrawerBinding>()

    /**
     * Read lazily on first use; it throws if the argument is missing or is not a GridOwner.
     */
    val member by lazy {
        requireArguments().getSerializable("ARGUMENT_MEMBER") as GridOwner
    }

    /**
     * Both results carry the member they apply to, and the receiver tells the action apart by
     * subclass.
     */
    sealed class Result : Serializable {
        class BlockMember(val gridOwner: GridOwner) : Result()
        class RemoveMember(val gridOwner: GridOwner) : Result()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ViewEditGroupMemberDrawerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.blockMemberLayout.setOnClickListener(::onBlockClick)
        binding.removeMemberLayout.setOnClickListener(::onRemoveClick)

        // Other roles leave the block row's icon, text and visibility as the layout defines them.
        if (member.role == MembershipRole.INVITED) {
            binding.blockMemberIcon.setImageDrawable(
                ResourcesCompat.getDrawable(
                    binding.blockMemberIcon.resources,
                    R.drawable.ic_block_member,
                    null
                )
            )
            binding.blockMemberText.setText(R.string.cancel_invitation)
            binding.blockMemberLayout.show()
        }
    }

    private fun onBlockClick(view: View) {
        // The result is stored before navigating up, so it is already there when the previous
        // destination resumes.
        sendResult(Result.BlockMember(member))
        dismiss()
    }

    private fun onRemoveClick(view: View) {
        sendResult(Result.RemoveMember(member))
        dismiss()
    }

    // The dialog is a navigation destination, so it is closed by navigating up
    override fun dismiss() {
        findNavController().navigateUp()
    }

    private fun sendResult(result: Result) {
        // The receiving destination must read this same key.
        setPreviousResult("EDIT_GROUP_MEMBERS_RESULT_KEY", result)
    }

    companion object {
        /**
         * The key must match the one read by member.
         */
        fun createArguments(member: GridOwner) = Bundle().apply { putSerializable("ARGUMENT_MEMBER", member) }
    }
}
