/*
 * Shows the home screen's groups in a grid under a toolbar with QR scan, search, activity feed,
 * filter and add-group actions. Group data arrives through a subscription to GroupListViewModel's
 * filterGroups made in onCreate and is submitted to a GroupAdapter wrapped in a ConcatAdapter,
 * while pagination, swipe-to-refresh and every resume call back into the same view model. All view
 * models are activity-scoped, so filter, user and upload state are shared with other screens of
 * the activity. Adding a group first checks lead eligibility, then either opens a new-group
 * options dialog whose choice returns through a fragment result listener or goes straight to the
 * join dialog. Creating a group may first need a lead check whose result is handled by an activity
 * result launcher registered in onCreate.
 */
package com.zenbelor.core.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenbelor.core.NavActions
import com.zenbelor.core.R
import com.zenbelor.core.activityfeed.ActivityFeedNavigation
import com.zenbelor.core.activityfeed.ActivityFeedViewModel
import com.zenbelor.core.auth.viewmodel.UserViewModel
import com.zenbelor.core.auth.viewmodel.UserViewModel.LeadEligibility
import com.zenbelor.core.cache.PaginationScrollListener
import com.zenbelor.core.databinding.AddGroupToolbarBinding
import com.zenbelor.core.databinding.FragmentLegacyHomeBinding
import com.zenbelor.core.extension.gone
import com.zenbelor.core.extension.invisible
import com.zenbelor.core.extension.navigateTo
import com.zenbelor.core.extension.observeWith
import com.zenbelor.core.extension.setFragmentResultListener
import com.zenbelor.core.extension.showBottomSheet
import com.zenbelor.core.extension.viewLifecycleProperty
import com.zenbelor.core.extension.visible
import com.zenbelor.core.extension.visibleOrGone
import com.zenbelor.core.home.dialog.JoinGroupDialog
import com.zenbelor.core.home.dialog.NewGroupOptionsDialog
import com.zenbelor.core.home.view.FilterGroupsBottomSheet
import com.zenbelor.core.home.viewModel.CodeValidationViewModel
import com.zenbelor.core.home.viewModel.GroupListViewModel
import com.zenbelor.core.home.viewState.NewGroupOptionsEvent
import com.zenbelor.core.qr.QrScanActivity
import com.zenbelor.core.rating.FlipRatingViewModel
import com.zenbelor.core.recorder.upload.ResponseUploadViewModel
import com.zenbelor.core.signin.FlipLeadActivity
import com.zenbelor.core.util.SnackbarHelper
import com.zenbelor.core.view.ConfirmationDialog
import com.zenbelor.core.welcome.view.GridSpacingItemDecoration
import com.zenbelor.core.welcome.view.GroupAdapter
import com.zenbelor.model.AuthenticationState
import com.zenbelor.model.GroupActionSource
import com.zenbelor.model.RecentResponse
import com.zenbelor.model.async.Fail
import com.zenbelor.model.async.Loading
import com.zenbelor.model.async.Success
import com.zenbelor.model.group.GroupEntity
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LegacyGroupListFragment : HomeBaseFragment() {

    /**
     * Keys handed to setFragmentResultListener; each must match the key under which the options
     * dialog or the filter bottom sheet posts its result.
     */
    companion object {
        private const val NEW_GROUP_OPTIONS_RESULT_KEY = "NEW_GROUP_OPTIONS_RESULT_KEY"
        private const val GROUP_FILTER_RESULT_KEY = "GROUP_FILTER_RESULT_KEY"
    }

    /**
     * Assigned in onCreateView; the delegate ties the value to the view lifecycle rather than to
     * the fragment instance.
     */
    private var binding: FragmentLegacyHomeBinding by viewLifecycleProperty()

    /**
     * Stays null until the add-group animation stub is inflated, then is set by the stub's inflate
     * listener.
     */
    private var toolBarBinding: AddGroupToolbarBinding? = null

    /**
     * Scoped to the activity, so these instances outlive this fragment's view and are shared with
     * other fragments of the same activity.
     */
    private val flipRatingViewModel: FlipRatingViewModel by activityViewModels()
    private val codeValidationViewModel: CodeValidationViewModel by activityViewModels()
    private val userViewModel: UserViewModel by activityViewModels()
    private val groupListViewModel: GroupListViewModel by activityViewModels()
    private val activityFeedViewModel: ActivityFeedViewModel by activityViewModels()
    private val responseUploadViewModel: ResponseUploadViewModel by activityViewModels()

    /**
     * Assigned by registerLeadLauncher from onCreate, since activity result launchers have to be
     * registered before the fragment is started.
     */
    private lateinit var leadContract: ActivityResultLauncher<FlipLeadActivity.Lead.Input>

    private fun registerLeadLauncher() {
        // A "valid" status continues to the group types screen and "logout" asks to confirm
        // sign-out; "invalid", "unknown", a null output or any other status does nothing.
        leadContract = registerForActivityResult(FlipLeadActivity.Lead.Contract()) { output ->
            when (output?.status) {
                "valid" -> openGroupTypesDialog()
                "invalid",
                "unknown" -> Unit

                "logout" -> showLogoutConfirmation()
            }
        }
    }

    /**
     * Driven by the activity feed observer set up in onCreate.
     */
    private fun setNewIndicatorVisible(visible: Boolean) {
        binding.toolbarContainer.newIndicator.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Called once per view from onViewCreated: shows the toolbar, applies the
     * authentication-dependent visibility, then wires the buttons.
     */
    private fun setupToolbar() {
        binding.homeGroupToolbar.visible()
        updateToolbarVisibility()
        setupClickListeners()
    }

    private fun setupClickListeners() = with(binding) {
        toolbarContainer.qrButton.setOnClickListener {
            openQrScanner()
        }

        toolbarContainer.homeSearchButton.setOnClickListener {
            onSearchClicked()
        }

        toolbarContainer.notificationsButton.setOnClickListener {
            onActivityFeedClicked()
        }

        toolbarContainer.filterImageView.setOnClickListener {
            onGroupFilterClicked()
        }

        toolbarContainer.addGroupImageView.setOnClickListener {
            onNewGroupClicked()
        }

        // Runs during the stub's inflate() call, so toolBarBinding is already set when
        // setEmptyStateVisible reads it right after inflating.
        toolbarContainer.addGroupAnimationStubView.setOnInflateListener { _: ViewStub?, view: View ->
            val toolBarBind = AddGroupToolbarBinding.bind(view).apply {
                // The animated button acts like the static add button, then swaps back to the
                // static icon and records that the animation was seen.
                addGroupAnimation.setOnClickListener {
                    onNewGroupClicked()
                    addGroupAnimation.invisible()
                    binding.toolbarContainer.addGroupImageView.visible()
                    userViewModel.onAddGroupAnimationSeen()
                }
            }
            toolBarBinding = toolBarBind
        }
    }

    /**
     * Shows the empty state; for users who are not leads it also replaces the static add icon with
     * the animated one.
     */
    private fun setEmptyStateVisible(visible: Boolean) {
        if (visible) {
            if (!userViewModel.isCurrentUserLead()) {
                // A ViewStub removes itself from its parent when inflated, so a null parent means
                // it is already inflated, and calling inflate() a second time would throw.
                if (binding.toolbarContainer.addGroupAnimationStubView.parent != null) {
                    binding.toolbarContainer.addGroupAnimationStubView.inflate()
                }
                toolBarBinding?.addGroupAnimation?.visible()
                binding.toolbarContainer.addGroupImageView.gone()
            }
            binding.emptyState.visible()
        } else {
            binding.emptyState.gone()
            binding.toolbarContainer.addGroupImageView.visible()
            binding.toolbarContainer.addGroupAnimationStubView.gone()
        }
    }

    /**
     * Called by the state collector in onViewCreated with visible = search disabled and
     * hasFiltering = a filter is set; for example, search off with a filter set shows the icon
     * with the active drawable.
     */
    private fun setFilterVisible(visible: Boolean, hasFiltering: Boolean) {
        if (visible) {
            binding.toolbarContainer.filterImageView.visible()
            if (hasFiltering) {
                binding.toolbarContainer.filterImageView.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        binding.toolbarContainer.filterImageView.resources,
                        R.drawable.ic_home_filter_active,
                        null
                    )
                )
            } else {
                binding.toolbarContainer.filterImageView.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        binding.toolbarContainer.filterImageView.resources,
                        R.drawable.ic_home_filter_inactive,
                        null
                    )
                )
            }
        } else {
            binding.toolbarContainer.filterImageView.gone()
        }
    }

    /**
     * Created on first use; a tap on a group goes to onGroupClicked with the group, its adapter
     * position and any featured recent response.
     */
    private val groupAdapter by lazy { GroupAdapter(onGroupSelected = this::onGroupClicked) }

    /**
     * Registered in onResume and unregistered in onPause, so the jump to the top only happens
     * while the screen is resumed.
     */
    private val adapterDataObserver by lazy {
        object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // Keep newly added groups at the top in view
                if (positionStart == 0) {
                    binding.groupRecyclerView.scrollToPosition(0)
                }
            }
        }
    }
    /**
     * With isolateViewTypes false, equal view type ids from different child adapters are treated
     * as the same layout and share view holders, so child adapters must keep their ids distinct.
     */
    val concatConfig: ConcatAdapter.Config =
        ConcatAdapter.Config.Builder()
            .setIsolateViewTypes(false)
            .build()
    private val concatAdapter by lazy {
        ConcatAdapter(concatConfig)
    }

    /**
     * The grid and its spacing decoration both use columnCount, and the scroll listener asks the
     * view model for the next page.
     */
    private fun setupRecyclerView() {
        binding.groupRecyclerView.layoutManager = GridLayoutManager(requireContext(), columnCount)
        binding.groupRecyclerView.addItemDecoration(GridSpacingItemDecoration(columnCount))
        binding.groupRecyclerView.addOnScrollListener(
            PaginationScrollListener(groupListViewModel::loadNextPage)
        )
        binding.groupRecyclerView.adapter = concatAdapter
    }

    /**
     * Pushes the toolbar in by the system insets and places the refresh layout below it; for
     * example, a toolbar layout height of 168 px with a top inset of 72 px gives the refresh
     * layout a top margin of 240 px.
     */
    private fun applyWindowInsets(): WindowInsetsCompat {
        val cosmeticMask = WindowInsetsCompat.Type.h()
        val insets = currentWindowInsets.getInsets(cosmeticMask)

        with(binding.homeGroupToolbar) {
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.setMargins(
                insets.left,
                insets.top,
                insets.right,
                insets.bottom
            )
            layoutParams = params
        }

        with(binding.swipeToRefreshLayout) {
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.setMargins(
                insets.left,
                binding.homeGroupToolbar.layoutParams.height + insets.top,
                insets.right,
                0
            )
            layoutParams = params
        }
        // Same spinner end target as in onViewCreated, shifted down by the top inset; with
        // m_space_md at 16 px and a 24 px inset it is 24 + 20 = 44 px.
        binding.swipeToRefreshLayout.setProgressViewEndTarget(
            false,
            insets.top + (resources.getDimensionPixelSize(R.dimen.m_space_md) * 1.25).roundToInt()
        )

        // Returned as received, so these insets are not marked as consumed.
        return currentWindowInsets
    }

    /**
     * Empty until the first inset dispatch reaches the listener set in onViewCreated.
     */
    private var currentWindowInsets: WindowInsetsCompat = WindowInsetsCompat.Builder().build()
    /**
     * A tablet in handset portrait gets 3 columns, a tablet otherwise 2, and any other device 1;
     * the value is read once and then cached for this fragment instance.
     */
    private val columnCount: Int by lazy {
        val showTabletWidget = resources.getBoolean(R.bool.show_tablet_widget)
        val handsetPortrait = resources.getBoolean(R.bool.handset_portrait)
        when {
            showTabletWidget && handsetPortrait -> 3
            showTabletWidget -> 2
            else -> 1
        }
    }

    /**
     * The result comes back to the callback set up in registerLeadLauncher.
     */
    private fun launchEligibilityCheck() {
        trackerAnalytics.trackEvent("max_org_check_eligibility_web")
        leadContract.launch(FlipLeadActivity.Lead.Input("lead"))
    }

    /**
     * Eligible and Unverified users get the create-or-join options dialog; Ineligible and
     * Unavailable users go straight to the join dialog.
     */
    private fun checkEligibilityAndShowOptions() {
        when (userViewModel.leadEligibility) {
            is LeadEligibility.Eligible, LeadEligibility.Unverified -> {
                // Captured before navigating, because navigation makes the dialog the current
                // destination; the listener is keyed to the screen that opened the dialog, or to
                // homeFragment if none is known.
                val currentDestination = findNavController().currentDestination
                val currentDestinationId = currentDestination?.id ?: R.id.homeFragment
                findNavController().navigateTo(NewGroupOptionsDialog::class)
                // Listen for dismiss (or option chosen) result from the Create/Join Group dialog
                setFragmentResultListener(
                    NEW_GROUP_OPTIONS_RESULT_KEY,
                    currentDestinationId,
                    this::handleNewGroupOption
                )
            }
            is LeadEligibility.Ineligible, LeadEligibility.Unavailable -> showJoinGroupDialog()
        }
    }

    private fun openActivityFeed() {
        // Passes the current value of the feed events, which may be null, as the destination's
        // argument.
        findNavController().navigate(
            ActivityFeedNavigation.actionToActivityFeed(
                activityFeedViewModel.activityFeedEvents.value
            )
        )
    }

    private fun openGroupTypesDialog() {
        trackerAnalytics.trackEvent(eventType = "group_types_dialog_opened")
        findNavController().navigate(NavActions.actionToGroupTypes(GroupActionSource.Home()))
    }

    private fun navigateToGroup(group: GroupEntity) {
        val homeGraph = findNavController().graph.findNode(R.id.group_nav_graph) as NavGraph
        val args = NavActions.actionToGroup(group.id, -1L, -1L, null, false, false, false, -1L, false)
        // This changes the shared graph object, so any later navigation into group_nav_graph also
        // starts at groups_activity_graph.
        homeGraph.setStartDestination(R.id.groups_activity_graph)
        val navOptions = NavOptions.Builder().b(R.anim.group_enter).build()
        findNavController().navigate(args, navOptions)
    }

    /**
     * Does nothing unless background upload is enabled; otherwise each non-null overlay is
     * navigated to and then cleared, so it is not opened again when collection restarts on the
     * next resume.
     */
    private fun observeUploadOverlay() {
        if (!responseUploadViewModel.isBackgroundUploadEnabled()) return
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    responseUploadViewModel.overlay.collect { overlay ->
                        if (overlay != null) {
                            findNavController().navigate(overlay)
                            responseUploadViewModel.clearOverlay()
                        }
                    }
                }
            }
        }
    }

    /**
     * Acts as a toggle: with no filter it opens the filter sheet and feeds the result into
     * setFilter; with a filter set, a tap clears it.
     */
    private fun onGroupFilterClicked() {
        if (groupListViewModel.state.value.filter == null) {
            findNavController().showBottomSheet(
                FilterGroupsBottomSheet::class,
                FilterGroupsBottomSheet.createArguments(
                    groupListViewModel.state.value.filter
                )
            )
            setFragmentResultListener(
                GROUP_FILTER_RESULT_KEY,
                R.id.homeFragment,
                groupListViewModel::setFilter
            )
        } else {
            groupListViewModel.setFilter(null)
        }
    }

    /**
     * Runs from onCreate, and its Job is not kept; each async state of filterGroups updates the
     * grid, the refresh spinner and the empty state.
     */
    private fun registerGroupsUpdates(): Job =
        groupListViewModel.subscribe(this, { state -> state.filterGroups }) { it ->
            when (it) {
                is Loading -> {
                    // While loading, any list carried by the Loading value stays shown, otherwise
                    // the grid is emptied; the empty state is hidden either way.
                    groupAdapter.submitList(it() ?: emptyList())
                    binding.emptyState.gone()
                }

                is Success -> {
                    // Success and Fail both stop the spinner started by swipe-to-refresh.
                    binding.swipeToRefreshLayout.isRefreshing = false
                    val groupList = it.requireValue()
                    groupAdapter.submitList(groupList)
                    updateState()
                    setEmptyStateVisible(groupList.isEmpty())
                }

                is Fail -> {
                    zt.a_2.e(it.error)
                    binding.swipeToRefreshLayout.isRefreshing = false
                    // The snackbar is anchored to the activity's main container rather than to
                    // this fragment's view.
                    val view = requireActivity().findViewById<ConstraintLayout>(R.id.main_container)
                    SnackbarHelper.showSnackbar(
                        view,
                        getString(R.string.welcome_server_error_message_retry),
                        requireContext().getColor(R.color.snackbar_error),
                        null,
                        R.drawable.ic_close,
                        5000
                    )
                    updateState()
                }

                else -> Unit
            }
        }

    /**
     * The spinner is switched off again by the Success or Fail branch of registerGroupsUpdates.
     */
    private fun setupSwipeToRefresh() {
        binding.swipeToRefreshLayout.setOnRefreshListener {
            groupListViewModel.refreshGroups()
        }
    }

    private fun onGroupClicked(
        group: GroupEntity,
        adapterPosition: Int,
        featuredRecentResponse: RecentResponse?,
    ) {
        // The selection is recorded first, whichever branch follows.
        groupListViewModel.onGroupSelected(adapterPosition, group, featuredRecentResponse)
        // When featured responses are enabled and the tapped response has a vanity token, that
        // code is validated instead of opening the group.
        if (groupListViewModel.isFeaturedResponseEnabled() && featuredRecentResponse?.vanityToken != null) {
            codeValidationViewModel.validateCode(featuredRecentResponse.vanityToken)
        } else {
            navigateToGroup(group)
        }
    }

    /**
     * Tracking happens after the eligibility check has already started any navigation.
     */
    private fun onNewGroupClicked() {
        checkEligibilityAndShowOptions()
        trackerAnalytics.trackEvent("new_group_options_clicked")
    }

    /**
     * Handles the option chosen in the new-group options dialog; events other than create or join
     * are ignored.
     */
    private fun handleNewGroupOption(event: NewGroupOptionsEvent) {
        when (event) {
            is NewGroupOptionsEvent.CREATE_GROUP -> {
                // The tracked attribute is the state's class simple name, e.g. "Unverified" or
                // "Eligible".
                val userState = userViewModel.leadEligibility
                trackerAnalytics.trackEvent(
                    eventType = "create_group_option_clicked",
                    attributes = mapOf(
                        "user_lead_eligibility" to userState::class.simpleName.toString()
                    )
                )
                // Unverified users see the educational dialog, which leads to the lead check;
                // Eligible users go straight to group types; the other two states open nothing.
                when (userState) {
                    is LeadEligibility.Unverified -> {
                        showEducationalDialog()
                    }
                    is LeadEligibility.Eligible -> {
                        openGroupTypesDialog()
                    }
                    is LeadEligibility.Ineligible, LeadEligibility.Unavailable ->
                        zt.a_2.d("User state is ineligible for creating new groups")
                }
            }
            is NewGroupOptionsEvent.JOIN_GROUP -> {
                trackerAnalytics.trackEvent(eventType = "join_group_options_clicked")
                showJoinGroupDialog()
            }
            else -> Unit
        }
    }

    private fun onActivityFeedClicked() {
        // A failure while tracking is caught, so the feed still opens.
        try {
            trackerAnalytics.trackActivityFeedClicked()
        } catch (e: Exception) {
            zt.a_2.f(
                e,
                "Error occurred while attempting to track activity feed interaction: Activity Feed Button Clicked."
            )
        }
        openActivityFeed()
    }

    private fun onSearchClicked() {
        trackerAnalytics.logEvent(
            eventType = "search_button_clicked"
        )
        findNavController().navigate(NavActions.actionToSearch())
    }

    /**
     * Refreshes groups when the new destination's arguments, read as HomeFragmentArgs, ask for a
     * refresh and the destination check also passes; null arguments never refresh.
     */
    private val destinationChangedListener =
        NavController.OnDestinationChangedListener { _, destination, arguments ->
            if (arguments?.let { HomeFragmentArgs.fromBundle(it).shouldRefresh } == true &&
                destination.s() == "HomeFragment"
            ) {
                lifecycleScope.d {
                    groupListViewModel.refreshGroups()
                }
            }
        }

    private fun openQrScanner() {
        startActivityForResult(QrScanActivity.createIntent(requireContext()), 1)
    }

    /**
     * With a current user the message names their email and organization, using the generic
     * organization string when it is null; with no user the simpler message is used.
     */
    private fun showLogoutConfirmation() {
        val description = userViewModel.currentUser.value?.let { activeUser ->
            getString(R.string.signing_out_message).format(
                activeUser.email,
                activeUser.organization ?: getString(R.string.organization)
            )
        } ?: getString(R.string.signing_out_message_simple)

        // Shown through childFragmentManager, so the dialog belongs to this fragment.
        ConfirmationDialog.newInstance(
            title = getString(R.string.signing_out_title),
            description = description,
            confirmText = getString(R.string.continue_text),
            cancelText = getString(R.string.button_cancel),
            isDestructive = true,
        ).apply {
            setPositiveButtonClickListener {
                trackerAnalytics.trackEvent(eventType = "max_org_signout_confirmation")
                // Sign-out starts only when the positive button is pressed; the negative button
                // only tracks the dismissal.
                userViewModel.signOut {
                    if (isVisible) q0()
                }
            }
            setNegativeButtonClickListener {
                trackerAnalytics.trackEvent(eventType = "max_org_signout_dismissed")
                if (isVisible) q0()
            }
        }.show(childFragmentManager, "logoutConfirmationTag")
    }

    /**
     * Shown to Unverified users who chose to create a group; continuing launches the lead check,
     * and a "valid" result then opens group types.
     */
    private fun showEducationalDialog() {
        trackerAnalytics.trackEvent(eventType = "max_org_educational_dialog_opened")
        ConfirmationDialog.newInstance(
            title = getString(R.string.more_features_title),
            description = getString(R.string.more_features_message),
            confirmText = getString(R.string.continue_text),
            confirmDrawableRes = R.drawable.ic_arrow_right,
        ).apply {
            setPositiveButtonClickListener {
                launchEligibilityCheck()
            }
            setNegativeButtonClickListener {
                q0()
            }
        }.show(childFragmentManager, null)
    }

    private fun showJoinGroupDialog() {
        trackerAnalytics.trackEvent(eventType = "join_group_dialog_opened")
        findNavController().navigateTo(JoinGroupDialog::class)
    }

    /**
     * Sets up everything that does not need the view: the unread-feed indicator, the group
     * subscription and the lead launcher, which has to be registered this early.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityFeedViewModel.activityFeedEvents.observeWith(this) { events ->
            val hasNewEvents = events?.any { event -> !event.attributes.viewed } == true
            setNewIndicatorVisible(hasNewEvents)
        }
        registerGroupsUpdates()
        registerLeadLauncher()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container; the fragment manager adds the returned root itself.
        binding = FragmentLegacyHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removed here to match the add in onViewCreated, so a listener from an old view cannot
        // refresh after that view is gone.
        findNavController().removeOnDestinationChangedListener(destinationChangedListener)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Only an explicit false selects the polling timer; true or an unset value stops the
        // socket feed. onResume starts them with the same test.
        if (activityFeedViewModel.socketEnabledLiveData.value == false) {
            activityFeedViewModel.stopActivityFeedTimer()
        } else {
            activityFeedViewModel.stopActivityFeed()
        }
        // Paired with the registration in onResume.
        concatAdapter.unregisterAdapterDataObserver(adapterDataObserver)
    }

    override fun onResume() {
        super.onResume()
        // Groups are reloaded on every resume, including a return from another screen.
        groupListViewModel.refreshGroups()
        if (activityFeedViewModel.socketEnabledLiveData.value == false) {
            activityFeedViewModel.startActivityFeedTimer()
        } else {
            activityFeedViewModel.startActivityFeed()
        }

        trackerAnalytics.trackHomeScreenShown()
        trackerAnalytics.trackGroupListShown()
        flipRatingViewModel.checkRatingEligibility()
        concatAdapter.registerAdapterDataObserver(adapterDataObserver)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Initial spinner target without insets; applyWindowInsets replaces it once insets arrive.
        binding.swipeToRefreshLayout.setProgressViewEndTarget(
            false,
            (resources.getDimensionPixelSize(R.dimen.m_space_md) * 1.25).roundToInt()
        )
        // Search and filter are shown as alternatives, but updateToolbarVisibility inside
        // setupToolbar then sets the search button again from the authentication state, and that
        // later call decides.
        binding.toolbarContainer.homeSearchButton.visibleOrGone(groupListViewModel.isSearchEnabled())
        binding.toolbarContainer.filterImageView.visibleOrGone(
            groupListViewModel.isSearchEnabled().not()
        )
        setupToolbar()
        // The group adapter is added before the adapter is set on the RecyclerView in
        // setupRecyclerView.
        concatAdapter.addAdapter(groupAdapter)
        setupRecyclerView()
        setupSwipeToRefresh()
        // Stores the latest insets so applyWindowInsets can read them, and returns them as
        // received.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            currentWindowInsets = insets
            applyWindowInsets()
        }

        userViewModel.authenticationState.observeWith(this) { state ->
            handleAuthState(state)
        }

        // Keeps the filter icon in step with the view model while the view is at least STARTED.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    groupListViewModel.state.collect { state ->
                        setFilterVisible(!groupListViewModel.isSearchEnabled(), state.filter != null)
                    }
                }
            }
        }

        // Only an explicit true starts the socket feed here; onResume then starts the feed again
        // with its own test.
        if (activityFeedViewModel.socketEnabledLiveData.value == true) {
            activityFeedViewModel.startActivityFeed()
        }

        // Removed again in onDestroyView.
        findNavController().addOnDestinationChangedListener(destinationChangedListener)

        observeUploadOverlay()
    }

    /**
     * Toolbar actions show only in the AUTHENTICATED state; the notification button also needs the
     * feed feature, and the new indicator also needs unread events.
     */
    private fun updateToolbarVisibility() {
        val showToolbarActions =
            (userViewModel.authenticationState.value as? AuthenticationState.AUTHENTICATED) != null
        if (isActivityFeedEnabled()) {
            binding.toolbarContainer.notificationsButton.visibleOrGone(showToolbarActions)
            binding.toolbarContainer.newIndicator.visibleOrGone(
                showToolbarActions && isActivityFeedUnread()
            )
        } else {
            binding.toolbarContainer.notificationsButton.gone()
            binding.toolbarContainer.newIndicator.gone()
        }
        binding.toolbarContainer.homeSearchButton.visibleOrGone(showToolbarActions)
    }

    private fun handleAuthState(state: AuthenticationState) {
        updateToolbarVisibility()
    }

    /**
     * An unset value counts as disabled.
     */
    private fun isActivityFeedEnabled() = activityFeedViewModel.featureEnabledLiveData.value == true

    private fun isActivityFeedUnread() = activityFeedViewModel.hasUnreadEvents()
}
