/*
 * Shows drawer button items in a grid whose column count comes from the GridConfig passed to
 * newInstance. Items and the current selection arrive through bindDrawerItems and are passed to a
 * ButtonAdapter. A tap sends an Event.Selected to drawerViewModel and then marks the item as
 * selected in the adapter. The fragment must be created through newInstance, because reading the
 * config without that argument throws.
 */
package com.zenbelor.camera.components.capture.drawercontent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.flip.components.drawer.content.model.GridConfig
import com.zenbelor.camera.R
import text.AccessibilityText
import databinding.DrawerContentBinding
import adapters.ButtonAdapter
import base.BaseDrawerContentFragment
import buttons.ButtonDrawerItem
import drawer.DrawerItems
import events.Event

class ButtonDrawerContentFragment : BaseDrawerContentFragment<DrawerItems>() {

    private lateinit var binding: DrawerContentBinding
    /**
     * First read in setupRecyclerView, so a missing argument fails when the view is created, not
     * when the fragment is constructed.
     */
    private val gridConfig: GridConfig by lazy { requireArguments().getParcelable<GridConfig>("GRID_CONFIG_KEY") ?: throw IllegalStateException("GridConfig data not passed") }
    private val adapter: ButtonAdapter by lazy { ButtonAdapter { selectItem(it) } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DrawerContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.contentTitle.text = AccessibilityText.getLocalizedString(this, R.string.oc_button_drawer_title)

        setupRecyclerView()
    }

    override fun bindDrawerItems(drawerItems: DrawerItems) {
        adapter.setItems(drawerItems.items)
        adapter.setSelectedItem(drawerItems.selectedItem)
    }

    private fun selectItem(item: ButtonDrawerItem) {
        drawerViewModel.sendEvent(Event.Selected(item.id, item))
        adapter.onItemSelected(item)
    }

    private fun setupRecyclerView() {
        binding.drawerList.apply {
            // The spanCount from the passed config sets the number of grid columns.
            layoutManager = GridLayoutManager(requireContext(), gridConfig.spanCount)
            adapter = this@ButtonDrawerContentFragment.adapter
        }
    }

    companion object {
        fun newInstance(config: GridConfig): ButtonDrawerContentFragment = ButtonDrawerContentFragment().apply {
            arguments = Bundle().apply {
                // This key must match the one gridConfig reads; changing only one of them makes
                // the lazy read throw.
                putParcelable("GRID_CONFIG_KEY", config)
            }
        }

    }
}
