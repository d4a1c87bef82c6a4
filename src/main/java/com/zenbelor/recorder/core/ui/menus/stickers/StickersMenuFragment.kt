/*
 * Shows the sticker picker menu: a six-column grid of stickers grouped into sections, with
 * category tabs and a search field, all driven by the state that StickersMenuViewModel publishes.
 * Each new view state goes through render, which compares it with the previous state in
 * currentState and only rebuilds the parts that changed. For the full list, the merge adapter
 * holds header and sticker adapters in pairs, so tab index N matches child adapters 2N and 2N+1.
 * Tabs and scrolling are kept in step both ways: selecting a tab scrolls the list, and scrolling
 * selects a tab, with syncingTabs stopping the two from feeding each other.
 */
package com.zenbelor.recorder.core.ui.menus.stickers

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.LayoutIds
import app.res.StringRes
import app.res.ViewIds
import app.stickers2.SectionHeaderAdapter
import app.stickers2.StickerAdapter
import app.stickers2.StickerStateAdapter
import com.zenbelor.recorder.core.extension.formatSafely
import com.zenbelor.recorder.core.extension.hideKeyboard
import com.zenbelor.recorder.core.extension.observe
import com.zenbelor.recorder.core.extension.observeNullable
import com.zenbelor.recorder.core.sticker.provider.StickerItem
import com.zenbelor.recorder.core.sticker.provider.StickerSection
import com.zenbelor.recorder.core.ui.FgrViewModel
import com.zenbelor.recorder.core.ui.menus.BaseMenuFragment
import com.zenbelor.recorder.core.ui.menus.stickers.adapters.StickerViewTypes
import com.zenbelor.recorder.core.utils.DebouncedTextWatcher
import com.zenbelor.recorder.core.view.MenuHeaderView
import com.google.android.material.tabs.TabLayout
import mainthread.SchedulerProvider
import io.reactivex.Single
import background.RxSchedulers

class StickersMenuFragment : BaseMenuFragment<StickersMenuViewModel>(LayoutIds.fragment_stickers_menu) {

    override val viewModel: StickersMenuViewModel by viewModels()

    private val menuHeader: MenuHeaderView by lazy { requireView().findViewById<MenuHeaderView>(ViewIds.menuHeader) }
    /**
     * Holds the recents pair, then one header and sticker adapter pair per section, and sometimes
     * the loading row at the end. View types are not isolated, so the span lookup can map raw view
     * types straight to StickerViewTypes.
     */
    private val sectionsMergeAdapter by lazy {
        val config = ConcatAdapter.Config.Builder()
            .setIsolateViewTypes(false)
            .build()
        ConcatAdapter(config)
    }
    /**
     * Shown in place of the section list while search results are shown; it may also hold the
     * loading row after the results.
     */
    private val searchMergeAdapter by lazy {
        val config = ConcatAdapter.Config.Builder()
            .setIsolateViewTypes(false)
            .build()
        ConcatAdapter(config).apply {
            addAdapter(searchResultsAdapter)
        }
    }
    private val searchResultsAdapter by lazy {
        StickerAdapter {
            onStickerClicked(it)
        }
    }
    private val recentsAdapter by lazy {
        StickerAdapter {
            onStickerClicked(it)
        }
    }
    private val recentsHeaderAdapter by lazy { SectionHeaderAdapter(getString(StringRes.fgr__recent_stickers_header)) }
    private val loadingAdapter by lazy {
        StickerStateAdapter(viewModel::onRetryClicked)
    }
    /**
     * True while syncTabToScroll is selecting a tab, so tabSelectedListener does not scroll the
     * list in reply.
     */
    private var syncingTabs = false
    /**
     * The last state that was rendered; each update step compares the new state with it to skip
     * work that is not needed.
     */
    private var currentState: DrawerStickersViewState? = null
    /**
     * Time of the last tab sync, in milliseconds, used to throttle syncs during a scroll.
     */
    private var lastScrollSyncTime = 0L

    override fun setupViewModel(fgrViewModel: FgrViewModel) {
        super.setupViewModel(fgrViewModel)
        // Gives the view model the nearest host that implements StickersMenuListener; findHost
        // throws if there is none.
        viewModel.initialize(requireContext(), fgrViewModel.getConfig(), findHost(), getMenuNavigationListener())
    }

    override fun onStart() {
        super.onStart()
        // This listener is removed in onStop, so tab taps only scroll the list while the fragment
        // is started.
        view!!.findViewById<TabLayout>(ViewIds.categoryTabLayout).addOnTabSelectedListener(tabSelectedListener)
    }

    override fun onStop() {
        super.onStop()
        view!!.findViewById<TabLayout>(ViewIds.categoryTabLayout).clearOnTabSelectedListeners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeListeners(menuHeader)
        viewModel.loadContent()
        observe(viewModel.getViewState(), this, ::render)
        observeNullable(viewModel.getSearchResults(), this) { searchResultsAdapter.submitList(it) }
        observeNullable(viewModel.getRecentStickers(), this) { recentsAdapter.submitList(it) }

        view.findViewById<RecyclerView>(ViewIds.stickerRecyclerView).apply {
            // Six spans per row: a sticker takes one span and any other view type takes all six,
            // so each header or state row sits on its own line.
            val manager = GridLayoutManager(requireContext(), 6)
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Reads the adapter that is attached right now, because switchResultsAdapter
                    // swaps between the search and section merge adapters.
                    val adapter = this@StickersMenuFragment.view?.findViewById<RecyclerView>(ViewIds.stickerRecyclerView)?.adapter
                    return if (adapter is ConcatAdapter) {
                        // Stickers share a row; headers and state rows span the full width
                        when (StickerViewTypes.values()[adapter.getItemViewType(position)]) {
                            StickerViewTypes.STICKER -> 1
                            else -> 6
                        }
                    } else {
                        1
                    }
                }
            }
            layoutManager = manager
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Once scrolling stops, the tab is synced without the throttle, so the final
                    // resting position always picks the tab.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        syncTabToScroll(false)
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    syncTabToScroll(true)
                }
            })
            // Returns false from onListTouch, so the list still gets the touch and can scroll
            // after the keyboard is hidden.
            setOnTouchListener { touchedView, event ->
                onListTouch(this, touchedView, event)
            }
        }

        view.findViewById<TextView>(ViewIds.clearSearchButton).setOnClickListener { onClearSearchClicked(it) }
        setupSearch()
    }

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {

        override fun onTabReselected(tab: TabLayout.Tab) {
            // Tapping the tab that is already selected scrolls back to the start of its category.
            onTabSelected(tab)
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            // Ignore selections made while the tabs follow the list's scroll position
            if (!syncingTabs) {
                scrollToCategoryIndex(view!!.findViewById<TabLayout>(ViewIds.categoryTabLayout).selectedTabPosition)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) = Unit
    }

    private fun findHost(): StickersMenuListener {
        // Walks up the parent fragments to the nearest one that implements StickersMenuListener,
        // then tries the activity, and throws if neither does.
        var parent: Any? = parentFragment
        while (parent != null) {
            if (parent is StickersMenuListener) {
                break
            } else {
                parent = (parent as Fragment).parentFragment
            }
        }

        if (parent == null) {
            parent = activity
            if (parent !is StickersMenuListener) {
                parent = null
            }
        }

        return parent as? StickersMenuListener
            ?: throw IllegalStateException("The parent fragment or activity must be a ${StickersMenuListener::class.simpleName}")
    }

    private fun scrollToCategoryIndex(index: Int) {
        val adapter = view!!.findViewById<RecyclerView>(ViewIds.stickerRecyclerView).adapter as? ConcatAdapter ?: return
        // The item counts are summed on the io scheduler and the scroll happens on the main
        // scheduler; the subscription goes into the composite disposable so it can be disposed
        // with the fragment.
        val disposable = Single.fromCallable { countItemsBefore(adapter, index) }
            .subscribeOn(RxSchedulers.io())
            .observeOn(SchedulerProvider.main())
            .subscribe(::scrollToListPosition)
        getCompositeDisposable().add(disposable)
    }

    // Each category is a header adapter followed by its sticker adapter
    private fun countItemsBefore(mergeAdapter: ConcatAdapter, categoryIndex: Int): Int {
        // Example: for tab index 2 with one recents pair and one section pair in front, it adds up
        // adapters 0 to 3: recents header 1, recents 8, section header 1, section stickers 30,
        // which gives list position 40.
        return mergeAdapter.adapters
            .subList(0, categoryIndex * 2)
            .map { it.itemCount }
            .sum()
    }

    private fun scrollToListPosition(listPosition: Int) {
        val manager = view!!.findViewById<RecyclerView>(ViewIds.stickerRecyclerView).layoutManager as? GridLayoutManager ?: return
        // Stops any fling first, so the list stays at the header it jumps to.
        view!!.findViewById<RecyclerView>(ViewIds.stickerRecyclerView).stopScroll()
        // Offset 0 puts the category header at the top edge of the list.
        manager.scrollToPositionWithOffset(listPosition, 0)
    }

    private fun onStickerClicked(sticker: StickerItem) {
        viewModel.selectSticker(sticker)
    }

    private fun setupSearch() = view!!.findViewById<EditText>(ViewIds.stickerSearchEditText).run {
        addTextChangedListener(DebouncedTextWatcher {
            onSearchChanged(it)
        })
        setOnEditorActionListener { v, actionId, event -> onSearchEditorAction(v, actionId, event) }
    }

    private fun onSearchEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            view.hideKeyboard()
        }
        // Returns false so the default editor action handling still runs after the keyboard is
        // hidden.
        return false
    }

    private fun onSearchChanged(query: String?) {
        // The clear button shows only while the query has text; a null or empty query hides it.
        view!!.findViewById<View>(ViewIds.clearSearchButton).isVisible = !query.isNullOrEmpty()
        viewModel.search(query)
    }

    private fun onListTouch(listView: RecyclerView, view: View?, event: MotionEvent?): Boolean {
        listView.hideKeyboard()
        return false
    }

    private fun onClearSearchClicked(view: View) {
        // Clearing the text goes through the same text watcher path as typing, which hides the
        // clear button and runs an empty search.
        this.view!!.findViewById<EditText>(ViewIds.stickerSearchEditText).setText(null)
    }

    private fun resetTabListener() {
        // Removing every listener before adding one back leaves tabSelectedListener registered
        // exactly once.
        view!!.findViewById<TabLayout>(ViewIds.categoryTabLayout).clearOnTabSelectedListeners()
        view!!.findViewById<TabLayout>(ViewIds.categoryTabLayout).addOnTabSelectedListener(tabSelectedListener)
    }

    private fun render(state: DrawerStickersViewState) {
        updateRecentsSection(state.showRecents)
        updateSections(state.sections)
        view!!.findViewById<View>(ViewIds.categoryTabLayout).isVisible = state.showSectionTabs
        view!!.findViewById<View>(ViewIds.stickerSearchEditText).isVisible = state.showSearchBar
        switchResultsAdapter(state.showResultsType)
        updateTabs(state)
        updateLoadingState(state.loadingState, state.showResultsType)
        // Saved last, because each step above compares the new state with the one that was
        // rendered before.
        currentState = state
    }

    private fun selectTab(index: Int) {
        if (index != view!!.findViewById<TabLayout>(ViewIds.categoryTabLayout).selectedTabPosition) {
            view!!.findViewById<TabLayout>(ViewIds.categoryTabLayout).getTabAt(index)?.select()
        }
    }

    private fun syncTabToScroll(scrolling: Boolean) {
        // Throttle updates while the list is still scrolling
        val now = System.currentTimeMillis()
        // While scrolling, syncs happen at most once every 1000 ms; an idle sync always runs and
        // resets the timer.
        if (scrolling && now - lastScrollSyncTime < 1000) return
        lastScrollSyncTime = now

        syncingTabs = true
        val manager = view!!.findViewById<RecyclerView>(ViewIds.stickerRecyclerView).layoutManager as? GridLayoutManager ?: return
        val mergeAdapter = view!!.findViewById<RecyclerView>(ViewIds.stickerRecyclerView).adapter as? ConcatAdapter ?: return
        val firstPosition = manager.findFirstVisibleItemPosition()
        val lastPosition = manager.findLastVisibleItemPosition()
        // The first and last rows are handled on their own, so the top of the list picks the first
        // tab and the bottom picks the last tab.
        if (firstPosition == 0) {
            selectTab(0)
        } else if (lastPosition == manager.itemCount - 1) {
            selectTab(view!!.findViewById<TabLayout>(ViewIds.categoryTabLayout).tabCount - 1)
        } else {
            var startIndex = 0
            mergeAdapter.adapters.forEachIndexed { index, adapter ->
                val endIndex = startIndex + adapter.itemCount
                // Example: first visible 10 and last visible 30 give a center of (20 / 2) + 10 =
                // 20.
                val visibleCenter = ((lastPosition - firstPosition) / 2F).toInt() + firstPosition
                // Both ends are inclusive, so a center equal to an adapter's end count is matched
                // to that adapter and not to the next one.
                if (startIndex <= visibleCenter && endIndex >= visibleCenter) {
                    // A header and its stickers share a tab, so child adapters 2 and 3 both map to
                    // tab 1.
                    selectTab((index / 2F).toInt())
                    syncingTabs = false
                    return
                }
                startIndex = endIndex
            }
        }
        syncingTabs = false
    }

    private fun updateSections(sections: List<StickerSection>) {
        // The same section list as before skips the rebuild, which would otherwise replace every
        // section adapter.
        if (sections == currentState?.sections) return
        // Removes every child except the recents pair, including any loading row, so only the new
        // section pairs follow recents.
        sectionsMergeAdapter.adapters
            .filter { it != recentsHeaderAdapter && it != recentsAdapter }
            .forEach { sectionsMergeAdapter.removeAdapter(it) }

        sections.toStringResIds().forEachIndexed { index, resId ->
            val adapter = StickerAdapter {
                onStickerClicked(it)
            }
            // Each sticker adapter gets its own observer on that section's stickers, so sections
            // fill in on their own.
            observe(viewModel.getSectionStickers(sections[index]), this, adapter::submitList)
            // The label is the string resource if there is one, otherwise the section's name, or
            // an empty string if the name is null.
            SectionHeaderAdapter(resId?.let(::getString) ?: sections[index].name.orEmpty()).let {
                sectionsMergeAdapter.addAdapter(it)
                sectionsMergeAdapter.addAdapter(adapter)
            }
        }
    }

    private fun createCategoryTab(text: String?): TabLayout.Tab = LayoutInflater.from(context)
        .inflate(LayoutIds.sticker_category_tab, null)
        .let { tabView ->
            tabView.findViewById<TextView>(ViewIds.categoryTabText).text = text
            // The same text is used for the accessibility description, through the formatted
            // string resource.
            val contentDescription = String.formatSafely(getString(StringRes.acc_sticker_category_tab_desc), text)
            view!!.findViewById<TabLayout>(ViewIds.categoryTabLayout).newTab().also {
                it.customView = tabView
                it.contentDescription = contentDescription
            }
        }

    private fun updateTabs(state: DrawerStickersViewState) {
        // Rebuilds the tabs only when the recents flag or the section list changed; the tab order
        // (recents first, then the sections) follows the adapter pairs in sectionsMergeAdapter.
        if (state.showRecents != currentState?.showRecents || state.sections != currentState?.sections) {
            view!!.findViewById<TabLayout>(ViewIds.categoryTabLayout).removeAllTabs()

            if (state.showRecents) {
                createCategoryTab(getString(StringRes.fgr__recent_stickers_header)).also {
                    view!!.findViewById<TabLayout>(ViewIds.categoryTabLayout).addTab(it)
                }
            }

            state.sections.toStringResIds().forEachIndexed { index, resId ->
                createCategoryTab(resId?.let(::getString) ?: state.sections[index].name).also {
                    view!!.findViewById<TabLayout>(ViewIds.categoryTabLayout).addTab(it)
                }
            }

            resetTabListener()
        }
    }

    private fun switchResultsAdapter(resultsType: StickerResultsType) {
        // Swaps the list's adapter only when the results type changes; any other type leaves the
        // current adapter in place.
        if (resultsType == currentState?.showResultsType) return
        when (resultsType) {
            StickerResultsType.Search -> view!!.findViewById<RecyclerView>(ViewIds.stickerRecyclerView).adapter = searchMergeAdapter
            StickerResultsType.All -> view!!.findViewById<RecyclerView>(ViewIds.stickerRecyclerView).adapter = sectionsMergeAdapter
            else -> Unit
        }
    }

    private fun updateLoadingState(
        loadingState: LoadingState?,
        resultsType: StickerResultsType
    ) {
        if (loadingState == currentState?.loadingState) return
        // A null loading state takes the loading row out of both merge adapters.
        if (loadingState == null) {
            searchMergeAdapter.removeAdapter(loadingAdapter)
            sectionsMergeAdapter.removeAdapter(loadingAdapter)
            return
        }
        loadingAdapter.setLoadingState(loadingState)
        when (resultsType) {
            StickerResultsType.All -> {
                // Removing before adding keeps a single loading row and always moves it to the end
                // of the list.
                sectionsMergeAdapter.removeAdapter(loadingAdapter)
                sectionsMergeAdapter.addAdapter(loadingAdapter)
            }
            StickerResultsType.Search -> {
                searchMergeAdapter.removeAdapter(loadingAdapter)
                searchMergeAdapter.addAdapter(loadingAdapter)
            }
            else -> Unit
        }
        resetTabListener()
    }

    private fun updateRecentsSection(showRecents: Boolean) {
        // Runs only when the flag changes, and checks the merge adapter first so the recents pair
        // is never added twice.
        if (showRecents == currentState?.showRecents) return
        if (showRecents && sectionsMergeAdapter.adapters.contains(recentsAdapter).not()) {
            // Indexes 0 and 1 keep recents as the first pair, matching the recents tab at index 0.
            sectionsMergeAdapter.addAdapter(0, recentsHeaderAdapter)
            sectionsMergeAdapter.addAdapter(1, recentsAdapter)
        } else if (showRecents.not()) {
            sectionsMergeAdapter.removeAdapter(recentsAdapter)
            sectionsMergeAdapter.removeAdapter(recentsHeaderAdapter)
        }
    }
}
