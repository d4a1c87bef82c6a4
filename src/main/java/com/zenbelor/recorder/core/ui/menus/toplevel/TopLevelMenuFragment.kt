/*
 * Shows a configurable top-level menu as a list of buttons under a header, driven by
 * TopLevelMenuViewModel. newInstance stores the configuration in the fragment arguments, and the
 * lazy provider reads it back to build the view model factory. setupViewModel binds the view model
 * to the nearest ancestor that implements the listener and the flows interface. onViewCreated
 * routes adapter clicks to the view model and observes its viewState. Each emitted state is passed
 * to render, which updates the adapter and the header.
 */
package com.zenbelor.recorder.core.ui.menus.toplevel

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zenbelor.recorder.core.R
import com.zenbelor.recorder.core.extension.observe
import com.zenbelor.recorder.core.extension.setEndDrawable
import com.zenbelor.recorder.core.extension.setTopDrawable
import com.zenbelor.recorder.core.ui.FgrViewModel
import com.zenbelor.recorder.core.ui.RecorderFlows
import com.zenbelor.recorder.core.ui.menus.BaseMenuFragment
import com.zenbelor.recorder.core.view.MenuHeaderView

class TopLevelMenuFragment : BaseMenuFragment<TopLevelMenuViewModel>(R.layout.fgr_top_level_menu) {

    companion object {
        fun newInstance(menuConfiguration: TopLevelMenuConfiguration) =
            TopLevelMenuFragment().apply {
                val bundle = Bundle()
                // The same key is read back when the view model factory is built, so both places
                // must use the same string.
                bundle.putParcelable("INITIAL_STATE_KEY", menuConfiguration)
                arguments = bundle
            }

    }

    /**
     * Lazy, so the arguments are read only on first use; the !! throws if the fragment was not
     * created through newInstance.
     */
    protected val localViewModelProvider by lazy {
            ViewModelProvider(
                this,
                TopLevelMenuViewModel.Factory(
                    arguments?.getParcelable<TopLevelMenuConfiguration>("INITIAL_STATE_KEY")!!
                )
            )
    }

    /**
     * The provider is owned by this fragment, so the view model is scoped to the fragment and not
     * shared with the activity.
     */
    override val viewModel by lazy {
        localViewModelProvider.get(TopLevelMenuViewModel::class.java)
    }

    private val headerView by lazy {
        // requireView throws if this is first accessed before the view exists or after it is
        // destroyed.
        requireView().findViewById<MenuHeaderView>(R.id.menuHeaderView)
    }

    private val adapter = MenuAdapter()

    private class SpacingItemDecoration(val spacing: Int): RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // The set call replaces whatever super wrote. For example, spacing 100 gives 80 left
            // and right and 100 top and bottom; a spacing below 20 makes the side offsets
            // negative.
            outRect.set(spacing - 20, spacing, spacing - 20, spacing)
        }
    }

    private class MenuAdapter : RecyclerView.Adapter<MenuAdapter.ButtonViewHolder>() {
        class ButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val button: Button = itemView.findViewById(R.id.menuButton)
        }

        var state: TopLevelMenuViewState? = null
            set(value) {
                field = value
                // There is no diffing, so every new state rebinds all rows.
                notifyDataSetChanged()
            }

        /**
         * The default does nothing; a bound button reads this property at the moment it is
         * clicked.
         */
        var onItemClick: (TopLevelMenuItem) -> Unit = {}
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuAdapter.ButtonViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(
                R.layout.item_menu_item,
                parent,
                false
            )
            return ButtonViewHolder(itemView)
        }

        /**
         * The list stays empty until render delivers the first state.
         */
        override fun getItemCount() =
            state?.menuConfiguration?.buttonStates?.size ?: 0

        override fun onBindViewHolder(holder: ButtonViewHolder, position: Int) {
            state?.also { state ->
                val itemViewState = state.menuConfiguration.buttonStates[position]

                holder.button.apply {
                    setTopDrawable(ContextCompat.getDrawable(context, itemViewState.icon))
                    setEndDrawable(
                        ContextCompat.getDrawable(
                            context,
                            if (itemViewState.showSelectedMarker) {
                                R.drawable.fgr_square_selected_background
                            } else {
                                R.drawable.fgr_square_deselected_background
                            }
                        )
                    )

                    // Membership in selectedItems decides both the selected look and which of the
                    // two texts is shown.
                    isSelected = itemViewState.itemType in state.selectedItems
                    text = if (isSelected) {
                        itemViewState.selectedText
                    } else {
                        itemViewState.deselectedText
                    }

                    // Both conditions must hold. For example, an item with enabled true that is
                    // listed in disabledItems is still disabled and drawn at 0.3 alpha.
                    val isEnabled =
                        itemViewState.itemType !in state.disabledItems && itemViewState.enabled

                    this.isEnabled = isEnabled
                    isClickable = isEnabled
                    alpha = if (isEnabled) 1f else 0.3f

                    // The listener is set again on every bind because holders are recycled across
                    // positions.
                    setOnClickListener {
                        onItemClick.invoke(itemViewState.itemType)
                    }
                }
            }
        }
    }

    // Nearest parent fragment implementing the interface, else the activity
    private fun findMenuHost(): RecorderFlows {
        // The search walks outward through the parent fragment chain and ends with the activity. A
        // null activity is dropped by filterIsInstance, and the first match wins.
        return generateSequence(parentFragment) { it.parentFragment }
            .plus(activity)
            .filterIsInstance<RecorderFlows>()
            .firstOrNull()
            ?: throw IllegalStateException(
                "The parent fragment or activity must be a ${RecorderFlows::class.simpleName}"
            )
    }

    /**
     * This uses the same search as findMenuHost, so one ancestor may fill both roles.
     */
    private fun findMenuListener(): TopLevelMenuListener {
        return generateSequence(this.parentFragment) { it.parentFragment }
            .plus(activity)
            .filterIsInstance<TopLevelMenuListener>()
            .firstOrNull()
            ?: throw IllegalStateException(
                "The parent fragment or activity must be a ${TopLevelMenuListener::class.simpleName}"
            )
    }

    override fun setupViewModel(fgrViewModel: FgrViewModel) {
        // Both lookups throw IllegalStateException if no ancestor matches.
        viewModel.bind(findMenuListener(), findMenuHost())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set listeners
        initializeListeners(headerView)
        // Clicks go through the view model and not straight to the listener.
        adapter.onItemClick = { itemType: TopLevelMenuItem ->
            viewModel.onItemClicked(itemType)
        }


        // Setup recycler view
        this.view?.findViewById<RecyclerView>(R.id.topLevelMenuRecyclerView)!!.apply {
            // The qualified this is required because, inside apply, adapter refers to the
            // RecyclerView's own property.
            adapter = this@TopLevelMenuFragment.adapter
            setHasFixedSize(true)

            // The spacing comes from a button-size dimension and is shrunk by 20 on the sides by
            // the decoration.
            val spacingPx = context.resources.getDimensionPixelOffset(R.dimen.activation_button_size_expanded)
            addItemDecoration(SpacingItemDecoration(spacingPx))
        }

        // render runs once for each state that viewState emits.
        viewModel.viewState.observe(this, ::render)
    }

    private fun render(state: TopLevelMenuViewState) {
        adapter.state = state

        headerView.apply {
            // The title is a string resource id in the configuration and is resolved here.
            title = getString(state.menuConfiguration.title)
            isBackEnabled = state.menuConfiguration.allowBackButton
        }
    }
}
