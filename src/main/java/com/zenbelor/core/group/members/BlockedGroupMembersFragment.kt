/*
 * Shows a group's blocked members in a paged list and lets the user unblock them. The fragment
 * wires a recycler view to an adapter whose unblock clicks go to the activity-scoped view model.
 * It subscribes to blockedMemberList so that each emitted list is submitted to the adapter.
 * Reaching the list's end asks the view model for more members, and each resume passes the
 * navigation argument groupId to setData. System bar and keyboard insets become margins on the
 * root layout.
 */
package com.zenbelor.core.group.members

import adapter.BlockedGroupMembersAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenbelor.core.databinding.FragmentBlockedGroupMembersBinding
import com.zenbelor.core.extension.setOnEndReached
import com.zenbelor.core.extension.viewLifecycleProperty
import com.zenbelor.model.GridOwner
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BlockedGroupMembersFragment : Fragment() {

    /**
     * Bound to the view lifecycle, so it is set in onCreateView and must only be read while the
     * view exists.
     */
    private var binding by viewLifecycleProperty<FragmentBlockedGroupMembersBinding>()
    /**
     * Scoped to the activity, so this instance is shared with other fragments of the same
     * activity.
     */
    private val viewModel: BlockedGroupMembersViewModel by activityViewModels()
    val navArgs: BlockedGroupMembersFragmentArgs by navArgs()
    private var windowInsets: WindowInsetsCompat = WindowInsetsCompat.Builder().build()
    private val blockedMembersAdapter by lazy {
        BlockedGroupMembersAdapter(this::onUnblockMemberClicked)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBlockedGroupMembersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only when the fragment is first created.
        viewModel.setData(navArgs.groupId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(view, this::onWindowInsetsChanged)
        with(binding) {
            blockedMembersRecyclerView.adapter = blockedMembersAdapter
            blockedMembersRecyclerView.layoutManager = LinearLayoutManager(view.context)
            // Fires when scrolling hits the bottom, which pages in further blocked members.
            blockedMembersRecyclerView.setOnEndReached(onEndReached = { viewModel.loadMoreMembers() })
            backButton.setOnClickListener { navigateUp(it) }
        }
        registerBlockedMemberListUpdates()
        // Asks for an inset pass so the listener set above runs for the current window state.
        ViewCompat.requestApplyInsets(view)
    }

    private fun registerBlockedMemberListUpdates() = viewModel.subscribe(
        this@BlockedGroupMembersFragment,
        BlockedGroupMembersState::blockedMemberList
    ) {
        blockedMembersAdapter.submitList(it)
    }

    private fun onUnblockMemberClicked(gridOwner: GridOwner) {
        viewModel.unblockMember(gridOwner)
    }

    private fun navigateUp(view: View) {
        findNavController().navigateUp()
    }

    private fun onWindowInsetsChanged(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        windowInsets = insets
        return applyInsetMargins(insets)
    }

    private fun applyInsetMargins(insets: WindowInsetsCompat): WindowInsetsCompat {
        // The combined mask takes each side's largest value, so a 48px navigation bar under a
        // 300px keyboard gives a bottom of 300.
        insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()).run {
            with(binding.blockedMembersRoot) {
                updateLayoutParams<FrameLayout.LayoutParams> {
                    setMargins(this@run.left, this@run.top, this@run.right, this@run.bottom)
                }
            }
        }
        // Returned unconsumed, so child views still receive the same insets.
        return insets
    }

}
