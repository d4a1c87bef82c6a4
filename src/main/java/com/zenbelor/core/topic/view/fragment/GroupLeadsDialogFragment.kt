/*
 * Shows the group's leads in a grid. The caller builds arguments with createArguments, then the
 * fragment lazily reads the list back and keeps only OWNER and CO_OWNER entries for OwnerAdapter.
 * The binding is inflated in onCreateView and used in onViewCreated, which wires the close button
 * and sets the grid's column count.
 */
package com.zenbelor.core.topic.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.j_2
import androidx.navigation.fragment.d_2
import androidx.recyclerview.widget.GridLayoutManager
import com.zenbelor.core.AppBooleans
import com.zenbelor.core.consumption.view.recycler.adapters.OwnerAdapter
import com.zenbelor.core.extension.viewLifecycleProperty
import com.zenbelor.model.GridOwner
import com.zenbelor.model.MembershipRole
import hc.ViewGroupLeadsBinding
import zt.TraceLogger

class GroupLeadsDialogFragment : j_2() {

    companion object {
        private const val ARGUMENT_ADMINS = "ARGUMENT_ADMINS"

        fun createArguments(admins: List<GridOwner>) = Bundle().apply {
            // Copied into an ArrayList because putSerializable needs a Serializable value, which a
            // plain List does not promise.
            putSerializable(ARGUMENT_ADMINS, ArrayList(admins))
        }
    }

    private val admins by lazy {
        // The key must match the one createArguments wrote, and requireArguments throws when no
        // arguments were set.
        requireArguments().getSerializable(ARGUMENT_ADMINS) as ArrayList<GridOwner>
    }

    private val ownerAdapter by lazy {
        // Entries with any other role are dropped, so a list with none of these roles shows an
        // empty grid.
        OwnerAdapter(admins.filterTo(ArrayList()) { it.role == MembershipRole.OWNER || it.role == MembershipRole.CO_OWNER })
    }

    private var binding: ViewGroupLeadsBinding by viewLifecycleProperty()

    private val columnCount by lazy {
        when {
            // A phone in landscape still gets one column, because the tablet flag is checked
            // first.
            resources.getBoolean(AppBooleans.tablet) && resources.getBoolean(AppBooleans.landscape) -> 3
            resources.getBoolean(AppBooleans.tablet) -> 2
            else -> 1
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ViewGroupLeadsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        TraceLogger.log("onDestroyView")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeButton.setOnClickListener {
            // Calls the overridden q0 below.
            q0()
        }

        binding.leadsRecyclerView.layoutManager = GridLayoutManager(requireContext(), columnCount)
        binding.leadsRecyclerView.adapter = ownerAdapter
    }

    // Closing goes back through the navigation stack
    override fun q0() {
        d_2.a(this).W()
    }

}
