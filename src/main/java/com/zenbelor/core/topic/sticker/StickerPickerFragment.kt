/*
 * Shows a grid of stickers under category tabs, with search, and hands a chosen sticker back to
 * the previous screen. State flows one way: the fragment observes StickerPickerViewModel.state,
 * and each Loaded state fills the adapter and builds the tabs, while an Error state returns its
 * sticker and closes the picker. User input (tab changes, arrow buttons, search text, scrolling
 * for more, clearing) goes only to the view model, which answers with a new state. The observer is
 * registered in onCreate before setInitialState so the first state is not missed.
 */
package com.zenbelor.core.topic.sticker

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.zenbelor.camera.telriren.common.drawer.sticker.LocalizableStickerCategory
import com.zenbelor.core.AppBooleans
import com.zenbelor.core.StringResources
import com.zenbelor.core.extension.addLoadMoreListener
import com.zenbelor.core.extension.hide
import com.zenbelor.core.extension.observe
import com.zenbelor.core.extension.onTextChanged
import com.zenbelor.core.extension.setPreviousResult
import com.zenbelor.core.extension.setVisible
import com.zenbelor.core.extension.show
import com.zenbelor.core.extension.viewLifecycleProperty
import com.zenbelor.model.Sticker
import com.zenbelor.model.StickerCategory
import com.google.android.material.tabs.TabLayout
import databinding.StickerPickerBinding

class StickerPickerFragment : BaseStickerFragment() {
    
    private var binding by viewLifecycleProperty<StickerPickerBinding>()
    private val viewModel by viewModels<StickerPickerViewModel>()
    /**
     * Created on first use and held by the fragment, so the same adapter is reattached when the
     * view is rebuilt; taps go straight to the view model rather than through the fragment.
     */
    private val stickerAdapter by lazy {
        StickerAdapter(viewModel::onStickerSelected)
    }

    private fun returnSticker(sticker: Sticker) {
        // The result is stored before popping so the previous destination can read it once it is
        // shown again.
        setResultSticker(sticker)
        navigateBack()
    }

    // Matches the category against the enum names, with underscores read as spaces.
    private fun getCategoryStringResId(category: StickerCategory): Int? =
        LocalizableStickerCategory.values().firstOrNull {
            // For example, an enum entry named A_B becomes "A B" and matches a category named "a
            // b"; no match gives null, and the caller then shows the raw category name.
            it.name.replace("_", " ").compareTo(category.name, ignoreCase = true) == 0
        }?.stringResId

    private fun onPreviousTabClicked(view: View) {
        with(binding.tabLayout) {
            val currentPosition = selectedTabPosition
            // Stops at the first tab; selecting a tab fires the tab listener, which tells the view
            // model and updates the arrow buttons.
            if (currentPosition > 0) {
                val tab = binding.tabLayout.getTabAt(currentPosition - 1)
                binding.tabLayout.selectTab(tab)
            }
        }
    }

    private fun onNextTabClicked(view: View) {
        with(binding.tabLayout) {
            val currentPosition = selectedTabPosition
            // Stops at the last tab, the mirror of onPreviousTabClicked.
            if (currentPosition < tabCount - 1) {
                val tab = binding.tabLayout.getTabAt(currentPosition + 1)
                binding.tabLayout.selectTab(tab)
            }
        }
    }

    private fun updateTabsAndStickers(
        categories: List<StickerCategory>,
        selected: StickerCategory,
        stickers: List<Sticker>,
        hasAllTab: Boolean,
        hideTabs: Boolean
    ) {
        // The sticker list is refreshed on every Loaded state, even when the tabs are left as they
        // are.
        stickerAdapter.submitList(stickers)
        binding.tabLinearLayout.setVisible(!hideTabs)
        // Tabs are built only while the layout is empty, so later states with other categories or
        // another selection do not rebuild or reselect them.
        if (binding.tabLayout.tabCount == 0) {
            // The "all" tab takes position 0, shifting every category one place right; the
            // listener sends tab.position to the view model, so positions include that offset.
            if (hasAllTab) {
                val tab = binding.tabLayout.newTab().setText(StringResources.ALL_STICKERS)
                binding.tabLayout.addTab(tab)
                binding.tabLayout.selectTab(tab)
            }
            categories.forEach { category ->
                val tab = binding.tabLayout.newTab().setText(
                    getCategoryStringResId(category)?.let { getString(it) } ?: category.name
                )
                binding.tabLayout.addTab(tab)

                // With an "all" tab present, that tab stays selected and the state's selected
                // category is not applied.
                if (category == selected && !hasAllTab) {
                    binding.tabLayout.selectTab(tab)
                }
            }
        }
    }

    private fun updateViewState(viewState: StickerPickerViewState) {
        // An Error state carries a sticker, which is returned as the result, closing the picker.
        when (viewState) {
            is StickerPickerViewState.Loaded -> with(viewState) {
                updateTabsAndStickers(categories, selectedCategory, stickers, hasAllTab, hideTabs)
            }
            is StickerPickerViewState.Error -> returnSticker(viewState.sticker)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observe(viewModel.state, this) { updateViewState(it) }
        viewModel.setInitialState()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = StickerPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // More columns on large screens, most of all in landscape.
        val spanCount = if (resources.getBoolean(AppBooleans.IS_LARGE_SCREEN)) {
            when (resources.configuration.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> 7
                else -> 5
            }
        } else {
            4
        }
        // For example, a large screen in portrait gets 5 columns, and any screen not flagged as
        // large gets 4.
        binding.stickerRecyclerView.layoutManager = GridLayoutManager(context, spanCount)
        binding.stickerRecyclerView.adapter = stickerAdapter
        binding.stickerRecyclerView.addLoadMoreListener(onLoadMore = { viewModel.loadMoreStickers() })
        binding.previousButton.setOnClickListener(::onPreviousTabClicked)
        binding.nextButton.setOnClickListener(::onNextTabClicked)
        binding.searchEditText.onTextChanged {
            viewModel.onSearchTextChanged(it)
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The view model is told first, then the arrow buttons are set by position: with 4
                // tabs, position 0 hides previous, 3 hides next, and 1 or 2 show both.
                viewModel.onCategorySelected(tab.position)
                when (tab.position) {
                    0 -> {
                        binding.previousButton.hide()
                        binding.nextButton.show()
                    }
                    binding.tabLayout.tabCount - 1 -> {
                        binding.previousButton.show()
                        binding.nextButton.hide()
                    }
                    else -> {
                        binding.previousButton.show()
                        binding.nextButton.show()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        binding.clearButton.setOnClickListener {
            viewModel.clearSelection()
        }
    }

    private fun setResultSticker(sticker: Sticker) {
        // The sticker is passed to setPreviousResult under the key "RESULT_KEY_STICKER".
        setPreviousResult("RESULT_KEY_STICKER", sticker)
    }

    override fun navigateBack() {
        // Pops this destination, returning to the one that receives the result.
        findNavController().popBackStack()
    }
    
}
