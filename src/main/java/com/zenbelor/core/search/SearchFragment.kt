/*
 * Drives a search screen where typed text is turned into autocomplete suggestions, and pressing
 * Enter switches to tabbed result pages. Text with more than two non-blank characters is sent to
 * AutoCompleteViewModel, whose LiveData feeds the suggestion adapter. Four regions are swapped by
 * the show helpers according to the trimmed text length: the default layout, the suggestion list,
 * the error view and the result tabs. Tapping a suggestion opens a group, grid or response and
 * sets flags on the activity-scoped SearchViewModel; onResume reads and then clears those flags.
 * Tabs after the first ignore touches until resultLiveData reports SUCCESS.
 */
package com.zenbelor.core.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.zenbelor.core.AppBooleans
import com.zenbelor.core.DimenIds
import com.zenbelor.core.Drawables
import com.zenbelor.core.LayoutIds
import com.zenbelor.core.StringResources
import com.zenbelor.core.Styles
import com.zenbelor.core.ViewIds
import com.zenbelor.core.analytics.ZenbelorAnalytics
import com.zenbelor.core.extension.hideKeyboard
import com.zenbelor.core.extension.observeLiveData
import com.zenbelor.core.extension.setVisible
import com.zenbelor.core.extension.showKeyboard
import com.zenbelor.core.extension.viewLifecycleProperty
import com.zenbelor.core.home.viewModel.CodeValidationViewModel
import com.zenbelor.core.playback.PlaybackArgs
import com.zenbelor.core.repository.user.UserRepository
import com.zenbelor.core.search.all.AllSearchFragment
import com.zenbelor.core.search.autoComplete.AutoCompleteAdapter
import com.zenbelor.core.search.autoComplete.AutoCompleteViewModel
import com.zenbelor.model.AutoCompleteResult
import com.zenbelor.model.AutoCompleteResultType
import com.zenbelor.model.MediaTypes
import com.zenbelor.model.SearchResult
import com.zenbelor.model.SearchResultPage
import com.zenbelor.model.response.ResponseV5
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import hc.FragmentSearchBinding
import javax.inject.Inject

/**
 * Fragment that handles search.
 * It observes LiveData from autoCompleteViewModel to get suggestions.
 */

class SearchFragment : BaseFragment(LayoutIds.fragment_search), AllSearchFragment.PageNavigator {

    /**
     * Assigned in onCreateView, so every helper here may only run once the view exists.
     */
    private var binding: FragmentSearchBinding by viewLifecycleProperty(this)

    @Inject
    lateinit var zenbelorAnalytics: ZenbelorAnalytics

    @Inject
    lateinit var userRepository: UserRepository

    /**
     * Starts as an empty inset set and is replaced by whatever insets the root view last received.
     */
    private var windowInsets: WindowInsetsCompat = WindowInsetsCompat.Builder().build()

    /**
     * Lazy so the injected lateinit userRepository is read only on first use, which comes from
     * setupAutoCompleteAdapter in onViewCreated.
     */
    private val autoCompleteAdapter: AutoCompleteAdapter by lazy {
        AutoCompleteAdapter(userRepository.getUserId())
    }
    /**
     * Scoped to this fragment, so suggestions are dropped with it.
     */
    private val autoCompleteViewModel: AutoCompleteViewModel by viewModels()
    /**
     * Activity-scoped, so the in-progress flags survive navigating to a suggestion and back to
     * this fragment.
     */
    private val searchViewModel: SearchViewModel by activityViewModels()
    private val codeValidationViewModel: CodeValidationViewModel by activityViewModels()

    /**
     * Lazy because resources need the fragment to be attached; it decides the tab mode and how tab
     * titles are shown.
     */
    val isTabletView by lazy { resources.getBoolean(AppBooleans.is_tablet) }

    /**
     * The first child of a TabLayout is its strip of tab views. Starting at index 1 leaves the
     * first tab usable. A listener returning true consumes the touch, so with four tabs, tabs 1 to
     * 3 ignore taps.
     */
    private fun disableTabTouch() {
        val tabStrip = binding.tabLayout.getChildAt(0) as LinearLayout
        for (i in 1 until tabStrip.childCount) {
            tabStrip.getChildAt(i).setOnTouchListener { _, _ ->
                return@setOnTouchListener true
            }
        }
    }

    /**
     * Called for each resultLiveData value; SUCCESS swaps in listeners that return false so
     * touches reach the tabs again, and any other value blocks them again.
     */
    private fun enableAllTabs(result: SearchResult) {
        if (result == SearchResult.SUCCESS) {
            val tabStrip = binding.tabLayout.getChildAt(0) as LinearLayout
            for (i in 1 until tabStrip.childCount) {
                tabStrip.getChildAt(i).setOnTouchListener { _, _ ->
                    return@setOnTouchListener false
                }
            }
        } else {
            disableTabTouch()
        }
    }

    /**
     * Hides the error, then picks a region by trimmed length: "abc" (3) shows the list, while " ab
     * " (trimmed to 2) shows the default layout.
     */
    private fun updateSuggestionVisibility() {
        binding.searchAutocompleteError.setVisible(false)
        if(binding.autoCompleteTextView.text.trim().length > 2) {
            binding.defaultSearchLayout.setVisible(false)
            binding.recyclerView.setVisible(true)
        }
        else {
            binding.defaultSearchLayout.setVisible(true)
            binding.recyclerView.setVisible(false)
        }
    }

    private fun navigateToGroup(result: AutoCompleteResult) {
        // The suggestion's id is passed as the first argument of the directions.
        findNavController().navigate(SearchNavDirections.Actions(result.id, 0L, 0L, null, false, false, true))
    }

    /**
     * Passed as the callback to getResponseDetailById and opens the playback destination by id
     * with a bundle built from PlaybackArgs.
     */
    private fun navigateToMyVideo(v:ResponseV5) {
        findNavController().navigate(ViewIds.playback_fragment, PlaybackArgs(MediaTypes.Response(v, null), cameFromDeepLink = true).toBundle())
    }

    private fun navigateToResponseDetail(result: AutoCompleteResult) {
        // Set before branching so that onResume, on return, reopens the result tabs if text is
        // still present.
        searchViewModel.responseSearchInProgress = true
        // Only a response created by the current user with no gridId and no topicId is loaded
        // through SearchViewModel; every other response goes through its vanity token as a join
        // code.
        if((userRepository.getUserId() == result.creatorId) && (result.gridId == null) && (result.topicId == null)) {
            // Response is in My Responses
            searchViewModel.getResponseDetailById(result.id, ::navigateToMyVideo)
        } else {
            // Deeplink to other thing
            codeValidationViewModel.submitJoinCode(result.vanityToken)
        }
    }

    private fun navigateToGrid(result: AutoCompleteResult) {
        //navigate to topic's grid
        val directions = result.gridId?.let { gridId ->
            SearchNavDirections.Actions(gridId, result.id, 0L, null, false, false, true)
        }
        // If the suggestion has no gridId, directions is null and nothing happens.
        directions?.let {
            // Temporarily switch the grid graph's start destination while navigating
            val navController = findNavController()
            val navGraph = navController.graph.findNode(ViewIds.grid_nav_graph) as NavGraph
            val startDestination = navGraph.startDestinationId
            navGraph.setStartDestination(ViewIds.grid_fragment)
            navController.navigate(it)
            // Restored right after navigating so that later navigations into the grid graph land
            // on its usual start destination.
            navGraph.setStartDestination(startDestination)
        }
    }

    private fun goBack() {
        // Used by the back button and by onResume after a suggestion was opened.
        zenbelorAnalytics.trackSearchEvent("search_button_clicked", "BACK")
        findNavController().navigateUp()
    }

    private fun setAutoCompleteSuggestions(autoCompleteResults: List<AutoCompleteResult>) {
        // Pairs each emitted list with the text in the box at delivery time, which may already
        // differ from the query that produced it.
        autoCompleteAdapter.items = autoCompleteResults
        autoCompleteAdapter.searchText = binding.autoCompleteTextView.text.toString()
    }

    private fun setupListeners() {
        binding.autoCompleteTextView.addTextChangedListener(object : TextWatcher {
            // Runs after every edit, including the clear performed by the clear button, which then
            // hides that button because the text is empty.
            override fun afterTextChanged(searchtext: Editable) {
                showSuggestions() // in case we were in state error showing - switch to showing suggestions
                zenbelorAnalytics.trackSearchEvent("search_keyboard_action", "TEXT", binding.autoCompleteTextView.text.toString())

                updateSuggestionVisibility()

                binding.autoCompleteTextViewClear.setVisible(searchtext.toString().isNotEmpty())
                // Only queries longer than two trimmed characters are sent for suggestions and
                // logged.
                if (searchtext.toString().trim().length > 2) {
                    binding.recyclerView.setVisible(true)
                    binding.defaultSearchLayout.setVisible(false)
                    zenbelorAnalytics.trackSearchEvent("search_get_suggestions_started", "SEARCH",
                        binding.autoCompleteTextView.text.toString())
                    autoCompleteViewModel.loadSuggestions(searchtext.toString())
                } else if (autoCompleteAdapter.items.isNotEmpty()) {
                    autoCompleteAdapter.items = emptyList()
                    autoCompleteAdapter.searchText = searchtext.toString()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        // Acts only on ACTION_UP, so one Enter press is handled once, and returns true to consume
        // it.
        binding.autoCompleteTextView.setOnKeyListener { _, keyCode, event ->
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && event.action == KeyEvent.ACTION_UP) {
                zenbelorAnalytics.trackSearchEvent("search_keyboard_action", "SEARCH",
                    binding.autoCompleteTextView.text.toString())
                // A query of two or fewer trimmed characters shows the error view instead of
                // results.
                if(binding.autoCompleteTextView.text.trim().length <= 2){
                    showSearchError()
                } else {
                    // Hides the keyboard and drops focus so the result tabs are not covered by the
                    // keyboard.
                    binding.autoCompleteTextViewClear.setVisible(false)
                    binding.autoCompleteTextView.hideKeyboard()
                    binding.autoCompleteTextView.clearFocus()
                    showResults()
                }
                true
            } else {
                false
            }
        }

        binding.autoCompleteTextView.setOnClickListener {
            showSuggestions() // hide the result tabs and go back to suggestions
        }

        binding.autoCompleteTextViewClear.setOnClickListener {
            showSuggestions() // hide the result tabs and go back to suggestions
            // Logged before clearing so the event carries the text that was removed.
            zenbelorAnalytics.trackSearchEvent("search_cleared", searchText = binding.autoCompleteTextView.text.toString())
            binding.autoCompleteTextView.text.clear()
        }
    }

    private fun showResults() {
        showResultTabs()
        // A new pager adapter is built from the current text on every search. It must be set
        // before setupTabs, because TabLayoutMediator.attach throws when the pager has no adapter.
        binding.viewPager.adapter = GroupMemberEntryState(childFragmentManager, lifecycle, binding.autoCompleteTextView.text.toString())
        setupTabs()
        // Tabs other than the first stay blocked until enableAllTabs receives SUCCESS.
        disableTabTouch()
    }

    private fun setupAutoCompleteAdapter(view: View) {
        autoCompleteAdapter.apply {
            // Sets searchInProgress so that onResume leaves search when the user returns; a type
            // matching none of the three branches only logs and hides the keyboard.
            onItemClick = { _, item, index ->
                zenbelorAnalytics.trackSearchEvent("search_suggestions_clicked",
                    searchText = binding.autoCompleteTextView.text.toString(),
                    index = index,
                    type = (item.type))
                searchViewModel.searchInProgress = true
                binding.autoCompleteTextView.hideKeyboard()

                when (item.type) {
                    AutoCompleteResultType.TOPIC.value -> navigateToGrid(item)
                    AutoCompleteResultType.RESPONSE.value -> navigateToResponseDetail(item)
                    AutoCompleteResultType.GROUP.value-> navigateToGroup(item)
                }
            }
        }
        binding.recyclerView.adapter = autoCompleteAdapter
        // setHasFixedSize(false) because the number of suggestions changes with every query.
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(view.context)
            setHasFixedSize(false)
        }
    }

    private fun setupTabs() {
        // Select the 'All' page once the view pager is attached.
        if(ViewCompat.isAttachedToWindow(binding.viewPager)) {
            // Jumps straight to the All page without a smooth scroll.
            binding.viewPager.setCurrentItem(SearchResultPage.ALL.position, false)
        } else {
            binding.viewPager.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    // Removed on first attach so the page is selected only once.
                    binding.viewPager.removeOnAttachStateChangeListener(this)
                    binding.viewPager.setCurrentItem(SearchResultPage.ALL.position, false)
                }
                override fun onViewDetachedFromWindow(view: View) = Unit
            })
        }

        // On tablets the tabs size themselves and are centred.
        if(isTabletView) {
            binding.tabLayout.tabMode = TabLayout.MODE_AUTO
            binding.tabLayout.tabGravity = TabLayout.GRAVITY_CENTER
        }

        // Called once per tab at attach to inflate its custom view and set its icon, description
        // and title.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setCustomView(LayoutIds.search_tab)

            tab.customView?.findViewById<ImageView>(ViewIds.tab_icon)?.setImageResource(
                    when (position) {
                        0 -> Drawables.ic_search_tab_all
                        1 -> Drawables.ic_search_tab_group
                        2 -> Drawables.ic_search_tab_member
                        else -> Drawables.ic_search_tab_default
                    }
                )

            tab.customView?.findViewById<ImageView>(ViewIds.tab_icon)?.contentDescription = getString(
                    when (position) {
                        0 -> StringResources.search_tab_all_description
                        1 -> StringResources.search_tab_group_description
                        2 -> StringResources.search_tab_member_description
                        else -> StringResources.search_tab_default_description
                    }
                )

            val tabTextView: TextView = tab.customView?.findViewById<View>(ViewIds.tab_text) as TextView
            val tabBackgroundView: TextView = tab.customView?.findViewById<View>(ViewIds.tab_background) as TextView

            // Tablets show a title in every tab and style only the first as selected. Phones hide
            // the text view and show a title in the background view only for the selected tab.
            if (isTabletView) {
                tabBackgroundView.setVisible(false)
                tabTextView.text = resources.getString(SearchResultPage.values()[position].value)
                if (position == 0) {
                    tabTextView.setTextAppearance(
                        Styles.SearchTabTextSelected
                    )
                }
            } else {
                tabTextView.setVisible(false)
                tabBackgroundView.setTextAppearance(
                    Styles.SearchTabTextSelected
                )
                // only the first tab shows its title initially, so if position is not 0, set text to empty
                tabBackgroundView.text = if (position == 0) resources.getString(SearchResultPage.values()[position].value) else ""

            }
        }.attach()

        // Keeps the pager, the analytics and the phone-only background title in step with the
        // selected tab; onTabUnselected clears that title and restores the unselected style.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                zenbelorAnalytics.trackSearchEvent("search_tab_type_clicked", type = (SearchResultPage.values()[tab.position].stringValue))
                // Tab positions index SearchResultPage.values(), so there must be no more tabs
                // than pages.
                binding.viewPager.currentItem = tab.position
                if (!isTabletView) tab.customView?.findViewById<TextView>(ViewIds.tab_background)?.text = resources.getString(SearchResultPage.values()[tab.position].value)
                tab.customView?.findViewById<TextView>(ViewIds.tab_text)?.setTextAppearance(
                    Styles.SearchTabTextSelected
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<TextView>(ViewIds.tab_background)?.text = ""
                tab.customView?.findViewById<TextView>(ViewIds.tab_text)?.setTextAppearance(
                    Styles.SearchTabTextUnselected
                )
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun showSuggestions() {
        // Hides the result tabs, then shows either suggestions with the clear button or the
        // default layout, using the same two-character threshold.
        binding.tabLayout.setVisible(false)
        binding.viewPager.setVisible(false)

        if(binding.autoCompleteTextView.text.trim().length > 2){
            binding.recyclerView.setVisible(true)
            binding.autoCompleteTextViewClear.setVisible(true)
            binding.defaultSearchLayout.setVisible(false)
        }
        else {
            binding.defaultSearchLayout.setVisible(true)
            binding.recyclerView.setVisible(false)
        }
    }

    private fun showSearchError() {
        // Shown when Enter is pressed on a query that is too short.
        binding.searchAutocompleteError.setVisible(true)
        binding.defaultSearchLayout.setVisible(false)
        binding.recyclerView.setVisible(false)
    }

    private fun showResultTabs(){
            // Hides every other region so that only the tabs and pager remain.
            binding.tabLayout.setVisible(true)
            binding.viewPager.setVisible(true)
            binding.recyclerView.setVisible(false)
            binding.defaultSearchLayout.setVisible(false)
            binding.searchAutocompleteError.setVisible(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Stores the binding before returning its root so that onViewCreated can use it.
        return FragmentSearchBinding.inflate(inflater, container, false).let {
            binding = it
            it.root
        }
    }

    override fun onResume() {
        super.onResume()
        // A suggestion was opened before, so close search on return.
        if(searchViewModel.searchInProgress) goBack()
        // Both flags are read before being reset at the end, so each suggestion tap affects only
        // the next resume.
        if(searchViewModel.responseSearchInProgress) {
            if(binding.autoCompleteTextView.text.isNotEmpty())
                showResults()
            else
                binding.autoCompleteTextView.showKeyboard()
        } else {
            binding.autoCompleteTextView.showKeyboard()
        }
        searchViewModel.searchInProgress = false
        searchViewModel.responseSearchInProgress = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        autoCompleteViewModel.autoCompleteResults.observeLiveData(viewLifecycleOwner, ::setAutoCompleteSuggestions)
        // enableAllTabs reacts to search outcomes to unlock or relock the tabs.
        searchViewModel.resultLiveData.observeLiveData(viewLifecycleOwner,::enableAllTabs)

        // Keeps the latest insets and pads the layout from them whenever the system dispatches new
        // ones.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            windowInsets = insets
            applyInsets(insets)
        }
        // Asks for a fresh dispatch so the listener runs even if insets were delivered before it
        // was set.
        ViewCompat.requestApplyInsets(view)
        binding.backButton.setOnClickListener {
                goBack()
            }

        setupAutoCompleteAdapter(view)

        // Uses ViewPager2's default, which keeps no extra pages alive off screen.
        binding.viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT

        setupListeners()
    }

    /**
     * Pads the root by the top and bottom of the combined system-bar and cutout insets. The
     * pager's bottom padding adds a fixed offset to the bottom inset, so a bottom inset of 48 px
     * and an offset of 16 px give 64 px.
     */
    fun applyInsets(currentWindowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val statusNavDisplayCutoutInsets = currentWindowInsets.getInsets(
            WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())

        binding.searchFragment.setPadding(
            binding.searchFragment.paddingLeft,
            statusNavDisplayCutoutInsets.top,
            binding.searchFragment.paddingRight,
            statusNavDisplayCutoutInsets.bottom)

        val bottomOffset =  resources.getDimensionPixelSize(DimenIds.search_view_pager_bottom_offset)
        binding.viewPager.setPadding(
            binding.viewPager.paddingLeft,
            binding.viewPager.paddingTop,
            binding.viewPager.paddingRight,
            statusNavDisplayCutoutInsets.bottom + bottomOffset)
        // Returned unchanged so the insets continue on to child views.
        return currentWindowInsets
    }

    override fun navigateToPage(page: Int) {
        // Used by AllSearchFragment to switch to a specific results page. page indexes
        // SearchResultPage.values(), so it must be a valid position there and in the pager.
        zenbelorAnalytics.trackSearchEvent("search_view_more_clicked", type = (SearchResultPage.values()[page].stringValue))
        binding.viewPager.currentItem = page
    }

    companion object {
        const val tabCount = 8
    }
}
