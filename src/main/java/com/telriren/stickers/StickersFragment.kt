/*
 * Shows a searchable, sectioned grid of stickers with a row of category tabs. Providers from
 * onDataLoaded go to a shared view model. Each sticker state it emits rebuilds the grid: one
 * paging adapter per section, a wait for every first load, then a header and its stickers for each
 * non-empty section in one ConcatAdapter, plus one tab per section. Search text is debounced into
 * the view model, and the view model's pop-up state drives the variant pop-up. Tab taps scroll to
 * the matching header only while the list is idle, and user scrolling looks up the tab for the
 * category in view.
 */
package com.telriren.stickers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.paging.p_2
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenbelor.camera.core.providers.AsyncError
import com.zenbelor.camera.core.providers.ProviderEmpty
import com.zenbelor.camera.core.providers.ProviderSuccess
import com.zenbelor.camera.telriren.common.drawer.DrawerFragment
import com.zenbelor.camera.telriren.common.drawer.sticker.recentStickersRepository.RecentStickerRepository
import com.zenbelor.camera.ui.extensions.autoCleared
import com.zenbelor.camera.ui.extensions.hideKeyboard
import com.zenbelor.camera.ui.extensions.textChanges
import com.google.android.material.tabs.TabLayout
import com.telriren.stickers.adapter.GridSectionViewTypes
import com.telriren.stickers.adapter.StickerHeaderAdapter
import com.telriren.stickers.adapter.StickerPagingAdapter
import com.telriren.stickers.adapter.viewholder.StickerViewHolder
import com.telriren.stickers.composite.databinding.OcFragmentStickersBinding
import com.telriren.stickers.view.StickersVariantPopUp
import database.DatabaseProvider
import databinding.CategoryTabBinding
import drawer.DrawerContentFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.take
import localization.StringResolver
import popup.PopUpWindowState
import resources.R
import sticker.StickerProvider

/**
 * The type argument is the data the drawer hands to onDataLoaded, here the sticker providers for
 * every section.
 */
internal class StickersFragment : DrawerContentFragment<List<StickerProvider<*>>>() {

    /**
     * Assigned in onCreateView, so every other view step must run after it.
     */
    var binding: OcFragmentStickersBinding by autoCleared()

    /**
     * Lazy so the recycler view and the span-size lookup share this one instance; setupStickers
     * empties and refills it on every successful state.
     */
    private val concatAdapter: ConcatAdapter by lazy { createConcatAdapter() }

    /**
     * The factory builds the view model over a recent-sticker repository backed by the
     * application-context database. When a drawer is found, requireParentFragment throws if that
     * drawer has no parent fragment.
     */
    private val viewModel: StickersViewModel by viewModels(
        ownerProducer = {
            // Shares the view model with the fragment hosting the enclosing drawer, if there is one.
            var parent: Fragment? = parentFragment
            while (parent != null && parent !is DrawerFragment) {
                parent = parent.parentFragment
            }
            val drawerFragment = parent as? DrawerFragment ?: activity as? DrawerFragment
            drawerFragment?.requireParentFragment() ?: this
        },
        factoryProducer = {
            StickersViewModel.Factory(
                RecentStickerRepository(
                    DatabaseProvider.getDatabase(requireContext().applicationContext).recentStickerDao()
                )
            )
        }
    )

    /**
     * When false, the category tabs hide while the query is non-empty and return when it is
     * cleared.
     */
    private var showCategoryTabOnSearch = true
    /**
     * Kept so setupCategoryTabs can detach the previous listener before adding a new one.
     */
    private var tabSelectedListener: TabLayout.d_2? = null

    /**
     * Lazy and tied to viewLifecycleOwner, so first use must come while the view exists. Picking a
     * variant does what a grid tap does: it records the sticker in the view model and notifies the
     * drawer listener.
     */
    private val stickersVariantPopUp by lazy {
        StickersVariantPopUp(requireContext(), viewLifecycleOwner.lifecycle,
            { stickerItem ->
                viewModel.onStickerSelected(stickerItem)
                drawerListener.onItemSelected(stickerItem)
            },
            { viewModel.onPopUpDismissed() }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A missing bundle gives true, but a bundle without this key gives false, because
        // Bundle.getBoolean defaults to false.
        showCategoryTabOnSearch = arguments?.getBoolean("showCategoryTabOnSearch")
            ?: true
        binding = OcFragmentStickersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeStickers()
        observeSearch()
        observePopUpWindowState()
    }

    /**
     * The view model turns these providers into stickerState, which observeStickers renders.
     */
    override fun onDataLoaded(stickerProviders: List<StickerProvider<*>>) {
        viewModel.setStickerProviders(stickerProviders)
    }

    @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
    private fun observeSearch() {
        setupSearchBar()
        with(binding.searchEditText) {
            // Empty text passes at once, so clearing shows the full set right away. Other text
            // waits for 600 ms of quiet, so typing "cat" quickly yields a single search. mapLatest
            // drops a pending handler when newer text arrives.
            textChanges()
                .debounce { if (it.isNullOrEmpty()) 0L else 600L }
                .mapLatest {
                    onSearchQueryChanged(it)
                }
                .flowOn(Dispatchers.Main)
                .launchIn(lifecycleScope)
        }
    }

    /**
     * Null text is sent to the view model as an empty query.
     */
    private fun onSearchQueryChanged(text: CharSequence?) {
        binding.clearSearchButton.isVisible = !text.isNullOrEmpty()
        if (!showCategoryTabOnSearch) {
            binding.categoryTabLayout.isVisible = text.isNullOrEmpty()
        }
        viewModel.onSearch((text ?: "").toString())
    }

    private fun setupSearchBar() {
        binding.searchEditText.hint = StringResolver.getFragmentString(this, R.string.search_stickers_hint)
        // A null term means nothing was stored, so the field, tabs and clear button keep their
        // defaults.
        viewModel.getSearchTerm()?.let { searchText ->
            binding.searchEditText.setText(searchText)
            if (!showCategoryTabOnSearch) {
                binding.categoryTabLayout.isVisible = searchText.isEmpty()
            }
            binding.clearSearchButton.isVisible = searchText.isNotEmpty()
        }
        // Returning false lets the editor's default action handling still run after the keyboard
        // is hidden.
        binding.searchEditText.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                v.hideKeyboard()
            }
            false
        }
        binding.clearSearchButton.apply {
            contentDescription = StringResolver.getViewString(this, R.string.clear_search)
            // Clearing the field goes through the text-change flow with zero debounce, so the
            // search resets without delay.
            setOnClickListener { binding.searchEditText.setText("") }
        }
    }

    /**
     * With view types not isolated, child adapters keep their own view type ids, which the span
     * lookup decodes through GridSectionViewTypes and the recycled pool sizes below are keyed on.
     */
    private fun createConcatAdapter() =
        ConcatAdapter(ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build())

    private fun setupRecyclerView() {
        with(binding.recyclerView) {
            layoutManager = setupGridLayoutManager()
            adapter = concatAdapter
            recycledViewPool = RecyclerView.RecycledViewPool().apply {
                setMaxRecycledViews(GridSectionViewTypes.HEADER.viewType, 10)
                setMaxRecycledViews(GridSectionViewTypes.GRID_ITEMS.viewType, 75)
                setMaxRecycledViews(GridSectionViewTypes.LARGE_GRID_ITEMS.viewType, 25)
            }
            setHasFixedSize(true)
            l(ScrollListener())
            // Hides the keyboard on any touch in the list; returning false leaves the touch to the
            // items and scrolling.
            k(object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    view?.hideKeyboard()
                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit
                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
            })
        }
    }

    /**
     * Each position's span comes from its section view type's spanSize; a type with a null
     * spanSize falls back to a value read from the layout manager.
     */
    private fun setupGridLayoutManager(): GridLayoutManager {
        val gridLayoutManager =
            GridLayoutManager(activity, resources.getInteger(R.integer.sticker_grid_span_count))
        gridLayoutManager.setSpanSizeLookup(GridSpanSizeLookup { pos ->
            GridSectionViewTypes.fromViewType(
                concatAdapter.getItemViewType(
                    pos
                )
            ).spanSize ?: gridLayoutManager.v3()
        })
        return gridLayoutManager
    }

    /**
     * Showing hides the keyboard first, then anchors the pop-up using the tapped sticker view and
     * the recycler view.
     */
    private fun observePopUpWindowState() {
        viewModel.popUpState.observe(this) { state: PopUpWindowState ->
            if (state.isShowing) {
                view?.hideKeyboard()
                stickersVariantPopUp.show(
                    state.stickers,
                    state.stickerItemView,
                    binding.recyclerView
                )
            } else {
                stickersVariantPopUp.dismiss()
            }
        }
    }

    /**
     * collectLatest cancels a setupStickers still waiting on loads when a newer state arrives.
     * Error and empty both show the no-results view; any other state shows the spinner.
     */
    private fun observeStickers(): Job =
        lifecycleScope.d {
            viewModel.stickerState.collectLatest { state ->
                when (state) {
                    is ProviderSuccess -> {
                        val stickerDatas = state.data
                        // Tabs are reset before setupStickers adds one tab per shown section.
                        setupCategoryTabs()
                        setupStickers(stickerDatas)
                    }
                    is AsyncError, ProviderEmpty -> {
                        showLoadState(UILoadState.NO_RESULTS)
                    }
                    else -> {
                        showLoadState(UILoadState.LOADING)
                    }
                }
            }
        }

    /**
     * Each section gets its own paging adapter: a tap records the sticker and notifies the drawer,
     * and the second callback asks the view model to show that sticker's group.
     */
    private suspend fun setupStickers(stickerDatas: List<StickerData>) {
        concatAdapter.removeAllAdapters()

        val adapterInfos = stickerDatas.map { stickerData ->
            val stickerPagingAdapter = StickerPagingAdapter(
                { stickerItem ->
                    viewModel.onStickerSelected(stickerItem)
                    drawerListener.onItemSelected(stickerItem)
                },
                { stickerItem, stickerView ->
                    viewModel.showStickerGroup(stickerItem, stickerView)
                }
            )
            stickerData to stickerPagingAdapter
        }

        // These collections run in lifecycleScope, so they keep feeding each adapter after
        // setupStickers returns. mapLatest cancels an unfinished submit when newer paging data
        // comes.
        adapterInfos.forEach { (stickerData, stickerAdapter) ->
            stickerData.pagingDataFlow.mapLatest { pagingData ->
                stickerAdapter.submitData(pagingData)
            }
                .launchIn(lifecycleScope)
        }

        // All first loads are awaited in parallel so itemCount below reflects real content. For
        // example, three sections where one loads nothing produce two headers and two tabs.
        coroutineScope {
            adapterInfos.map { (_, stickerPagingAdapter) ->
                async {
                    waitForLoad(stickerPagingAdapter)
                }
            }.awaitAll()
        }
        // Surviving sections keep the order of stickerDatas, which is also the tab order.
        adapterInfos.filter { (_, stickerPagingAdapter) -> stickerPagingAdapter.itemCount > 0 }
            .forEach { (stickerData, stickerPagingAdapter) ->
                val gridSectionHeaderItem = stickerData.header
                val title = gridSectionHeaderItem.title.getString(requireContext())
                val subTitle =
                    gridSectionHeaderItem.subtitle.getString(requireContext(), title)
                addCategoryTab(title, subTitle)

                // A limited section shows only its first stickers and needs no "see more" when it has fewer.
                var hasFewerThanLimit = false
                val limit = stickerData.limit
                // With a limit of 8 and 20 loaded stickers, the adapter is resubmitted with the
                // first 8 and the header keeps the Limited value. With 5 loaded it keeps all 5,
                // hasFewerThanLimit is true, and the header gets NoLimit. The count is taken from
                // the snapshot, so only stickers loaded so far count.
                if (limit is StickerLimit.Limited) {
                    val limitStickerCount = limit.count
                    val stickers = stickerPagingAdapter.snapshot().items
                    stickerPagingAdapter.submitData(PagingData.from(stickers.take(limitStickerCount)))
                    hasFewerThanLimit = stickers.size < limitStickerCount
                }
                val stickerHeaderAdapter =
                    StickerHeaderAdapter(
                        gridSectionHeaderItem,
                        if (hasFewerThanLimit) StickerLimit.NoLimit else stickerData.limit,
                        viewModel::onSeeMore,
                        viewModel::onSeeLess
                    )
                // Each header goes in just before its stickers; scrollToCategory relies on that
                // order to find a section's first row.
                concatAdapter.addAdapter(stickerHeaderAdapter)
                concatAdapter.addAdapter(stickerPagingAdapter)
            }
        // itemCount includes headers, so any section that survived the filter gives SUCCESS.
        if (concatAdapter.itemCount > 0) {
            showLoadState(UILoadState.SUCCESS)
        } else {
            showLoadState(UILoadState.NO_RESULTS)
        }
    }

    /**
     * Repeated successful states would otherwise stack one more listener on the tab layout each
     * time.
     */
    private fun setupCategoryTabs() {
        binding.categoryTabLayout.D()
        tabSelectedListener?.let { listener ->
            binding.categoryTabLayout.F(listener)
        }
        val listener = TabSelectedListener()
        binding.categoryTabLayout.d(listener)
        tabSelectedListener = listener
    }


    /**
     * The custom tab view shows the resolved title, and the description is the subtitle resolved
     * with that title.
     */
    private fun addCategoryTab(title: String, description: String) {
        val tab = CategoryTabBinding.inflate(layoutInflater, null, false)
        tab.tabTitle.text = title
        binding.categoryTabLayout.e(binding.categoryTabLayout.A().apply {
            s(title)
            o(tab.root)
            m(description)
        })
    }

    private fun ConcatAdapter.removeAllAdapters() {
        adapters.forEach { adapter ->
            removeAdapter(adapter)
        }
    }

    /**
     * LOADING shows only the spinner and NO_RESULTS shows only the empty icon and text. SUCCESS
     * hides all three, leaving the grid.
     */
    private fun showLoadState(loadState: UILoadState) {
        binding.apply {
            loading.isVisible = loadState == UILoadState.LOADING
            emptyIconView.isVisible = loadState == UILoadState.NO_RESULTS
            emptyTextView.isVisible = loadState == UILoadState.NO_RESULTS
        }
    }

    /**
     * Repeated states are dropped first; the method then suspends until one state passes the
     * filter, and take(1) ends the collection there.
     */
    private suspend fun waitForLoad(stickerAdapter: StickerPagingAdapter) {
        stickerAdapter.loadStateFlow
            .distinctUntilChangedBy { it.c() }
            .filter { it.c() !is p_2.b_2 }
            .take(1)
            .collect()
    }

    /**
     * The target is the header whose resolved title equals this tab's text. Its flat position is
     * the sum of item counts of every adapter before it: after one section with a header and 8
     * stickers, the next header is at 1 + 8 = 9. If no header matches, nothing scrolls.
     */
    private fun TabLayout.Tab.scrollToCategory() {
        val categoryTitle = i().toString()
        val categoryIndex: Int =
            concatAdapter.adapters.indexOfFirst { adapter ->
                adapter is StickerHeaderAdapter && adapter.headerItem.title
                    .getString(requireContext()) == categoryTitle
            }
        if (categoryIndex > -1) {
            (binding.recyclerView.layoutManager as GridLayoutManager).Y2(
                concatAdapter.adapters.subList(0, categoryIndex)
                    .sumOf { adapter -> adapter.itemCount }, 0
            )
        }
    }

    /**
     * Tabs are collected by index from 0 to tabCount - 1, dropping null results.
     */
    private val TabLayout.tabs: List<TabLayout.Tab>
        get() = (0 until tabCount).mapNotNull { pos ->
            y(pos)
        }

    /**
     * The text match ignores case, and a null category is compared as an empty string.
     */
    private fun String?.findTab(): TabLayout.Tab? = binding.categoryTabLayout.tabs.find {
        it.i().toString().equals(this ?: "", ignoreCase = true) && !it.j()
    }

    /**
     * Acts only while the list is not idle and only when the tracked position changes, so each new
     * position triggers at most one tab lookup. Positions holding headers are skipped, since only
     * a StickerViewHolder carries a category.
     */
    private inner class ScrollListener : RecyclerView.OnScrollListener() {

        /**
         * Updated on every callback, including idle ones, so the first move after settling is
         * compared with where the list stopped.
         */
        private var lastPosition = 0

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val lm =
                recyclerView.layoutManager as GridLayoutManager
            val position = lm.x2()
            if (position != lastPosition) {
                if (isScrolling) {
                    val viewHolder =
                        binding.recyclerView.Z(position) as? StickerViewHolder
                    val category: String? = viewHolder?.category
                    if (viewHolder != null) {
                        category.findTab()?.l()
                    }
                }
            }
            lastPosition = position
        }
    }

    /**
     * True while dragging and while settling, since both differ from the idle state.
     */
    private val isScrolling: Boolean
        get() = binding.recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE

    /**
     * Selection and reselection both scroll, so tapping the current tab jumps back to its header;
     * unselection needs nothing.
     */
    private inner class TabSelectedListener : TabLayout.d_2 {

        override fun onTabReselected(tab: TabLayout.Tab) {
            handleTabSelection(tab)
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            handleTabSelection(tab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }

        private fun handleTabSelection(tab: TabLayout.Tab) {
            // Skipped while the list is moving, so tab changes made during a scroll do not start
            // another jump.
            if (!isScrolling) {
                binding.recyclerView.F1()
                tab.scrollToCategory()
            }
        }
    }

    enum class UILoadState {
        LOADING, NO_RESULTS, SUCCESS
    }

    companion object {
        /**
         * Stores the flag under the same key that onCreateView reads.
         */
        fun newInstance(showCategoryTabOnSearch: Boolean): StickersFragment =
            StickersFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("showCategoryTabOnSearch", showCategoryTabOnSearch)
                }
            }
    }
}
