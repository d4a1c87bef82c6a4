/*
 * Shows one topic as a scrolling grid: header rows for the topic, an optional empty-state row,
 * then response cells, all in a single ConcatAdapter. State comes from an activity-scoped
 * TopicFragmentViewModel and arrives through renderState, which feeds the topic to the header
 * adapter and the add-response button, and the responses to the response adapter. User actions
 * either call into the view model (reload, paging, reporting, deleting, editing) or navigate to a
 * response viewer, the share sheet, or back to the response list. The options sheet is added to
 * the child fragment manager, and its Listener callbacks pop it before opening their own dialog or
 * screen.
 */
package com.zenbelor.core.consumption.view.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMarginsRelative
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenbelor.core.R
import com.zenbelor.core.consumption.view.ItemSpacingDecoration
import com.zenbelor.core.consumption.view.LinkAdapter
import com.zenbelor.core.consumption.view.TopicOptionsDialog
import com.zenbelor.core.consumption.view.recycler.adapters.EmptyStateAdapter
import com.zenbelor.core.consumption.view.recycler.adapters.ResponseAdapter
import com.zenbelor.core.consumption.view.recycler.adapters.TopicAdapter2
import com.zenbelor.core.consumption.viewmodel.TopicFragmentViewModel
import com.zenbelor.core.dialog.SubscriptionDialogFragment
import com.zenbelor.core.extension.asHtmlSpanned
import com.zenbelor.core.extension.doWhenCloseToBottom
import com.zenbelor.core.extension.getTypedValueOrNull
import com.zenbelor.core.extension.hasVideo
import com.zenbelor.core.extension.hide
import com.zenbelor.core.extension.increaseClickableArea
import com.zenbelor.core.extension.setVisible
import com.zenbelor.core.extension.setVisibleIf
import com.zenbelor.core.extension.toMediaItem
import com.zenbelor.core.extension.topicVanityUrl
import com.zenbelor.core.playback.FullscreenMediaFragment
import com.zenbelor.core.topic.TopicCreationActivity
import com.zenbelor.core.topic.view.fragment.GroupLeadsDialogFragment
import com.zenbelor.core.util.ZenbelorPlaybackSettingsBottomSheetDialogFragment
import com.zenbelor.core.util.UrlNavigationUtils
import com.zenbelor.core.view.AlertDialogFragment
import com.zenbelor.model.ResponseV5
import com.zenbelor.model.Topic
import dagger.android.support.AndroidSupportInjection
import kotlin.math.roundToInt
import app.recording.state.EditableTopicState

class TopicFragment : ParentFragment<TopicFragmentViewModel, EditableTopicState>(R.layout.fragment_topic), ZenbelorPlaybackSettingsBottomSheetDialogFragment.DismissListener, TopicOptionsDialog.Listener {

    /**
     * Registered in onCreate and launched from onEditClicked; the edited result goes back to the
     * view model through onTopicEdited.
     */
    private lateinit var topicEditContract: ActivityResultLauncher<TopicCreationActivity.Companion.TopicEditContractInput>
    val navArgs: TopicFragmentArgs by navArgs()

    /**
     * Lazy so the resource is read only once the fragment has resources, on the first column-count
     * calculation.
     */
    private val idealResponseCellWidth by lazy { resources.getDimension(R.dimen.ideal_response_cell_width) }

    companion object {
        private const val TOPIC_OPTIONS_BOTTOM_SHEET = "TOPIC_OPTIONS_BOTTOM_SHEET"
    }

    /**
     * Scoped to the host activity, so other fragments of that activity get the same instance;
     * viewModelFactory is usable because onCreate injects before the view model is first read.
     */
    override val viewModel by activityViewModels<TopicFragmentViewModel> { viewModelFactory }

    /**
     * The lazy block reads the state once, on first access from setupRecycler, so the reaction and
     * admin flags stay fixed for this adapter's life. If no state exists yet, both flags come out
     * false.
     */
    private val responseAdapter by lazy {
        val state = viewModel.topicState.getTypedValueOrNull()
        val topic = state?.topic
        val group = state?.group

        ResponseAdapter(
            onResponseSelected = { onResponseSelected(it) },
            shouldAttachReactions = resources.getBoolean(R.bool.is_tablet) &&
                (topic?.allowReplies == true),
            isAdmin = group?.userGrid?.role?.isAdmin() == true
        )
    }

    /**
     * Callbacks are positional: frozen-topic dialog, create-response request, then topic media
     * click.
     */
    private val topicHeaderAdapter by lazy {
        TopicAdapter2(
            linkAdapter,
            {
                showFrozenTopicDialog()
            },
            { viewModel.onCreateResponseClicked() },
            { onTopicMediaClicked() })
    }

    private val topicEmptyStateAdapter by lazy { EmptyStateAdapter({ showShareFragment() }) }

    private val linkAdapter by lazy { LinkAdapter({ onIntegrationClicked(it) }) }

    /**
     * With isolation off, child adapters' view types pass through unchanged, so the span lookup
     * can compare them with layout resource ids.
     */
    private val concatConfig = ConcatAdapter.Config.Builder()
        .setIsolateViewTypes(false)
        .build()

    /**
     * Order fixes adapter positions: topic header rows first, then the empty-state row, then
     * responses; the header-count sum in onResponseSelected relies on this order.
     */
    private val concatAdapter by lazy {
        ConcatAdapter(
            concatConfig,
            topicHeaderAdapter,
            topicEmptyStateAdapter,
            responseAdapter
        )
    }

    private val fabSize by lazy { resources.getDimensionPixelSize(R.dimen.fab_size) }

    /**
     * Screen width divided by the ideal cell width, rounded to nearest: 1080 px over 400 px is
     * 2.7, so 3 columns; 1000 px over 400 px is 2.5, which rounds up to 3 as well.
     */
    private fun getResponseColumnCount(): Int =
        (resources.displayMetrics.widthPixels / idealResponseCellWidth).roundToInt()

    private fun onIntegrationClicked(url: String) {
        UrlNavigationUtils.openUrl(requireContext(), url)
    }

    /**
     * Does nothing without a loaded state. Tablets go to the tablet response screen and phones to
     * the response viewer, both with the same ids, user data and topic array.
     */
    private fun onResponseSelected(response: ResponseV5) {
        val state = viewModel.topicState.getTypedValueOrNull() ?: return
        val action = if (resources.getBoolean(R.bool.is_tablet)) {
            TopicFragmentDirections.actionTopicFragmentToTabletResponseFragment(
                state.id,
                state.topic.id,
                response.id,
                viewModel.userData,
                state.topics.toTypedArray()
            )
        } else {
            TopicFragmentDirections.actionTopicFragmentToResponseViewerFragment(
                state.id,
                state.topic.id,
                response.id,
                viewModel.userData,
                state.topics.toTypedArray()
            )
        }
        // Scroll back to the last response that was viewed once the viewer returns.
        setFragmentResultListener("RESPONSE_RESULT") { _, bundle ->
            val recycler = requireView().findViewById<RecyclerView>(R.id.responseRecyclerView)
            // Rows before the first response are the total minus the response and empty-state
            // rows: 15 total, 12 responses and 0 empty rows leave 3 header rows, so response index
            // 4 scrolls to position 7.
            val headerCount = concatAdapter.itemCount - responseAdapter.itemCount - topicEmptyStateAdapter.itemCount
            val index = viewModel.responses.indexOfFirst {
                it.id == bundle.getLong("ARGUMENT_LAST_VISIBLE_RESPONSE")
            }
            recycler.scrollToPosition(headerCount + index)
        }
        findNavController().navigate(action)
    }

    private fun onTopicMediaClicked() {
        val state = viewModel.topicState.getTypedValueOrNull() ?: return
        FullscreenMediaFragment.newInstance(state.topic.toMediaItem(), state.group.transcriptsEnabled)
            .show(childFragmentManager, "FULLSCREEN_VIDEO_FRAGMENT")
    }

    /**
     * Needs the view to exist, so it runs from onViewCreated; the recycler is looked up by id each
     * time.
     */
    private fun setupRecycler() {
        val gridLayoutManager = GridLayoutManager(requireContext(), getResponseColumnCount())
        // Response cells take a single span, every other row spans the full width.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val viewType = concatAdapter.getItemViewType(position)
                // With 3 columns a response or placeholder takes 1 span, three to a row, while
                // header and empty-state rows take all 3.
                return if (viewType == R.layout.item_response || viewType == R.layout.item_response_placeholder) {
                    1
                } else {
                    gridLayoutManager.spanCount
                }
            }
        }

        requireView().findViewById<RecyclerView>(R.id.responseRecyclerView).apply {
            layoutManager = gridLayoutManager
            adapter = concatAdapter
            // The decoration gets the same column count as the grid so its spacing matches the
            // columns.
            addItemDecoration(ItemSpacingDecoration(getResponseColumnCount()))
        }

        requireView().findViewById<RecyclerView>(R.id.responseRecyclerView).updateLayoutParams<ConstraintLayout.LayoutParams> {
            val spacing = resources.getDimensionPixelSize(R.dimen.response_item_spacing)
            // Each side margin is the page margin minus the item spacing, e.g. 24 px and 8 px give
            // 16 px.
            val horizontalMargin = resources.getDimensionPixelSize(R.dimen.page_horizontal_margin) - spacing
            updateMarginsRelative(start = horizontalMargin, end = horizontalMargin)
        }

        // Paging: nearing the end of the list asks the view model for the next page of responses.
        requireView().findViewById<RecyclerView>(R.id.responseRecyclerView).doWhenCloseToBottom {
            viewModel.loadMoreResponses()
        }

        requireView().findViewById<RecyclerView>(R.id.responseRecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Kept per listener so each scroll event can compare against the previous offset and
            // act only when the 300 px threshold is crossed.
            private var lastScrollOffset = 0

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val scrollOffset = recyclerView.computeVerticalScrollOffset()
                // Pull-to-refresh is enabled only when the list is at its very top (offset 0), so
                // a downward drag mid-list scrolls instead of refreshing.
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isEnabled = scrollOffset == 0

                // Collapse the add response button into a round button once scrolled past the threshold,
                // and expand it again when scrolling back up.
                if (scrollOffset > 300 && lastScrollOffset <= 300) {
                    requireView().findViewById<View>(R.id.addResponseTextView).hide()
                    // Starting the transition before the radius, size and constraint changes lets
                    // them animate together.
                    TransitionManager.beginDelayedTransition(requireView().findViewById<ViewGroup>(R.id.topicRootLayout))
                    // A radius of half the FAB size on a FAB-sized square card makes it a circle.
                    requireView().findViewById<CardView>(R.id.addResponseCardView).radius = fabSize.toFloat() / 2
                    requireView().findViewById<View>(R.id.addResponseCardView).updateLayoutParams {
                        height = fabSize
                        width = fabSize
                    }
                    ConstraintSet().apply {
                        clone(requireView().findViewById<ConstraintLayout>(R.id.topicRootLayout))
                        // Dropping the start constraint leaves only the card's other constraints
                        // to place the compact button.
                        clear(R.id.addResponseCardView, ConstraintSet.START)
                        applyTo(requireView().findViewById<ConstraintLayout>(R.id.topicRootLayout))
                    }
                    requireView().findViewById<CardView>(R.id.addResponseCardView).contentDescription =
                        resources.getString(R.string.add_response)
                } else if (lastScrollOffset > 300 && scrollOffset <= 300) {
                    requireView().findViewById<View>(R.id.addResponseTextView).setVisible()
                    TransitionManager.beginDelayedTransition(requireView().findViewById<ViewGroup>(R.id.topicRootLayout))
                    requireView().findViewById<CardView>(R.id.addResponseCardView).radius =
                        resources.getDimensionPixelSize(R.dimen.add_response_card_radius).toFloat()
                    requireView().findViewById<View>(R.id.addResponseCardView).updateLayoutParams {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                        width = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    // Reconnecting start to the root layout undoes the cleared constraint so the
                    // card stretches back to its wide position.
                    ConstraintSet().apply {
                        clone(requireView().findViewById<ConstraintLayout>(R.id.topicRootLayout))
                        connect(
                            R.id.addResponseCardView,
                            ConstraintSet.START,
                            requireView().findViewById<ConstraintLayout>(R.id.topicRootLayout).id,
                            ConstraintSet.START
                        )
                        applyTo(requireView().findViewById<ConstraintLayout>(R.id.topicRootLayout))
                    }
                }
                // Updated on every event, including those that crossed nothing.
                lastScrollOffset = scrollOffset
            }
        })
    }

    private fun showFrozenTopicDialog() {
        AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
            .setTitle(R.string.frozen_topic_title)
            .setMessage(R.string.frozen_topic_message)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun onOptionsClicked() {
        // Without a topic nothing opens; the admin flag defaults to false when group, grid or role
        // is missing.
        val topic = viewModel.topicState.getTypedValueOrNull()?.topic ?: return
        val isAdmin = viewModel.topicState.getTypedValueOrNull()?.group?.userGrid?.role?.isAdmin() ?: false
        val dialog = TopicOptionsDialog.newInstance(topic, isAdmin)
        // Added under a tag to the bottom-sheet container in the child manager; the Listener
        // callbacks below pop the child back stack before doing their own work.
        childFragmentManager.commit {
            addToContainer(R.id.bottomSheetContainer, dialog, TOPIC_OPTIONS_BOTTOM_SHEET)
        }
    }

    private fun showLoading() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = true
        // Clearing the list while loading keeps old responses from showing under the refresh
        // spinner.
        responseAdapter.setResponses(emptyList())
    }

    private fun showResponses(responses: List<ResponseV5>) {
        responseAdapter.setResponses(responses)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
        // The empty-state row follows the list just set: it shows only when there are no
        // responses.
        topicEmptyStateAdapter.setEmpty(responses.isEmpty())
    }

    private fun showShareFragment() {
        val topic = viewModel.topicState.getTypedValueOrNull()?.topic ?: return
        // Both the topic and the group owner are needed; if either is missing, no share sheet is
        // shown.
        val owner = viewModel.topicState.getTypedValueOrNull()?.group?.owner ?: return
        ShareFragment.newInstance(
            R.string.share_topic_title,
            R.drawable.share_illustration,
            subtitleRes = R.string.share_topic_subtitle,
            shareTitle = topic.title,
            buttonTextRes = R.string.share_topic_button,
            shareUrl = topic.topicVanityUrl(),
            owner = owner,
            isTopic = true
        ).show(childFragmentManager, "ShareFragment")
    }

    private fun bindAddResponseButton(topic: Topic) {
        if (topic.isModerated) {
            requireView().findViewById<CardView>(R.id.addResponseCardView).setOnClickListener {
                viewModel.onCreateResponseClicked()
            }
        } else {
            requireView().findViewById<CardView>(R.id.addResponseCardView).setOnClickListener {
                viewModel.onCreateResponseClicked()
            }
        }

        // && binds tighter than ||, so the button is hidden for a guest-mode topic that refuses
        // guest replies, on any tablet, or for a locked topic; a guest-mode topic that accepts
        // guest replies on a phone shows it.
        if (topic.isInGuestMode && !topic.respondableInGuestMode ||
            resources.getBoolean(R.bool.is_tablet) || topic.isLocked
        ) {
            requireView().findViewById<View>(R.id.addResponseCardView).hide()
        } else {
            requireView().findViewById<View>(R.id.addResponseCardView).setVisible()
        }
    }

    private fun bindTopic(topic: Topic) {
        bindAddResponseButton(topic)
        topicHeaderAdapter.setTopic(topic)
        // The response adapter shows topic media only on tablets and only when the topic has a
        // video.
        responseAdapter.setTopicMediaVisible(resources.getBoolean(R.bool.is_tablet) && topic.hasVideo())
    }

    override fun applyWindowInsets(currentWindowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // Only the inset types in this combined mask are read; other inset types are ignored here.
        val cosmeticMask = WindowInsetsCompat.Type.c() or WindowInsetsCompat.Type.d()
        val insets = currentWindowInsets.getInsets(cosmeticMask)
        val padding = resources.getDimensionPixelSize(R.dimen.fab_margin)
        val fabPx = resources.getDimensionPixelSize(R.dimen.fab_size)

        // Set guidelines to handle edges of screen.
        requireView().findViewById<Guideline>(R.id.topGuideline).setGuidelineBegin(insets.top)
        // The bottom guideline leaves room for the bottom inset plus the FAB margin and size.
        requireView().findViewById<Guideline>(R.id.bottomGuideline).setGuidelineEnd(insets.bottom + padding + fabPx)

        // Add padding to the bottom of the recycler view if the topic rows need the extra padding for
        // the fab to have room.
        val topic = viewModel.topicState.getTypedValueOrNull()?.topic
        // Extra room for the FAB is added only when the last row is full: 6 responses in 3 columns
        // gives remainder 0, so margin plus FAB size; 7 gives remainder 1, so 0. With no topic
        // there is no extra padding.
        val bottomExtraPadding = topic?.let {
            if(it.totalResponseCount % getResponseColumnCount() == 0) padding + fabPx else 0
        }?:0

        requireView().findViewById<RecyclerView>(R.id.responseRecyclerView).apply {
            updatePadding(
                bottom = insets.bottom + bottomExtraPadding
            )
        }
        // Returned unconsumed, so later inset handlers still see the same insets.
        return currentWindowInsets
    }

    override fun onPlaybackRefresh() {
        viewModel.refreshPlaybackSpeed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().run {
            findViewById<ImageView>(R.id.optionsButton).setOnClickListener { onOptionsClicked() }
            findViewById<ImageView>(R.id.backButton).setOnClickListener { navigateBack() }

            // Enlarges the back button's touch target by 16f beyond its drawn bounds.
            findViewById<View>(R.id.backButton).increaseClickableArea(16f)

            findViewById<ImageView>(R.id.secondaryActionButton).setOnClickListener {
                viewModel.onSecondaryActionClicked()
            }
            findViewById<ImageView>(R.id.shareButton).setOnClickListener { showShareFragment() }
            findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).apply {
                setOnRefreshListener {
                    // Reloading makes the view model produce a new state, which arrives through
                    // renderState.
                    viewModel.reload()
                }
            }

            // Initial visibility only; bindAddResponseButton sets the final state once a topic is
            // rendered.
            findViewById<View>(R.id.addResponseCardView).setVisibleIf(resources.getBoolean(R.bool.is_tablet))

            setupRecycler()
        }
    }

    /**
     * Called for every new state. The admin flag, topic binding and insets are refreshed before
     * the state-specific branch, because the bottom padding depends on the topic's response count.
     */
    override fun renderState(viewState: EditableTopicState) {
        val isAdmin = viewState.group.userGrid?.role?.isAdmin() == true
        topicEmptyStateAdapter.setEditable(isAdmin)
        bindTopic(viewState.topic)
        applyWindowInsets(currentInsets())

        when (viewState) {
            is EditableTopicState.NewTopicState -> showLoading()
            is EditableTopicState.TopicResponsesState -> showResponses(viewState.responses)
            is EditableTopicState.TopicOnlyState -> navigateBack()
        }
    }

    override fun onNotificationsClicked() {
        // Synchronous pop so the options sheet is gone before the subscription dialog opens on the
        // same manager.
        childFragmentManager.popBackStackImmediate()
        // Subscribes at grid level using the topic's grid id; nothing happens without a loaded
        // topic.
        viewModel.topicState.getTypedValueOrNull()?.topic?.run {
            SubscriptionDialogFragment.newInstance(
                gridId,
                SubscriptionDialogFragment.SubscriptionType.GRID
            ).show(childFragmentManager, "SubscriptionDialogFragment")
        }
    }

    override fun onReportClicked() {
        childFragmentManager.popBackStackImmediate()
        val dialog = AlertDialogFragment.newInstance(
            getString(R.string.report),
            getString(R.string.flag_inappropriate_content_desc).asHtmlSpanned(),
            getString(R.string.flag_inappropriate_content),
            getString(R.string.cancel)
        )
        // Confirming reports the topic, closes the dialog and shows a short confirmation toast.
        dialog.setPositiveAction {
            viewModel.reportTopic()
            dialog.dismiss()
            Toast.makeText(dialog.context, R.string.content_flagged, Toast.LENGTH_SHORT).show()
        }
        dialog.setNegativeAction {
            dialog.dismiss()
        }
        dialog.show(childFragmentManager, null)
    }

    override fun onDeleteTopicClicked() {
        childFragmentManager.popBackStackImmediate()
        // The group here only guards against a missing state; without one no confirmation dialog
        // appears.
        viewModel.topicState.getTypedValueOrNull()?.group?.run {
            AlertDialogFragment.newInstance(
                getString(R.string.are_you_sure),
                getString(R.string.delete_topic_confirmation),
                getString(R.string.delete),
                getString(R.string.cancel),
                true,
                true
            ).apply {
                setPositiveAction {
                    // Only the view model performs the delete; the next state it emits decides
                    // where the screen goes.
                    viewModel.deleteTopic()
                }
                setNegativeAction {
                    dismiss()
                }
                // Qualified because inside apply the receiver is the dialog, whose own
                // childFragmentManager would otherwise be picked.
                show(this@TopicFragment.childFragmentManager, null)
            }
        }
    }

    override fun onGroupLeadsClicked() {
        childFragmentManager.popBackStackImmediate()
        viewModel.topicState.getTypedValueOrNull()?.group?.let {
            // Lists the group's users in the group leads dialog; nothing opens when no group is
            // loaded.
            val cohostsDialog = GroupLeadsDialogFragment.newInstance(it.users)
            cohostsDialog.show(childFragmentManager, "GroupLeadsDialogFragment")
        }
    }

    override fun onEditClicked() {
        childFragmentManager.popBackStackImmediate()
        viewModel.topicState.getTypedValueOrNull()?.let{
            // Passes the current group and topic to the edit screen; without a state nothing is
            // launched.
            topicEditContract.launch(TopicCreationActivity.Companion.TopicEditContractInput(it.group, it.topic))
        }
    }

    override fun navigateBack() {
        val state = viewModel.topicState.getTypedValueOrNull()
        // Without a loaded state the back press is ignored and the screen stays.
        if (state == null) return
        val userData = viewModel.userData
        val allTopics = state.topics.toTypedArray()

        // Back leads to the response fragment for this state's id, carrying the user data and the
        // topic list.
        val action = TopicFragmentDirections.actionTopicFragmentToResponseFragment(state.id, userData, allTopics)
        this.findNavController().navigate(action)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate and before the view model is first read, which
        // needs viewModelFactory.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Hands the navigation arguments to the shared view model before any view is created or
        // state rendered.
        viewModel.setSharedState(navArgs)
        // Activity-result launchers must be registered before the fragment reaches the started
        // state, so this is done in onCreate.
        topicEditContract = registerForActivityResult(TopicCreationActivity.Companion.TopicCreationContract()) { result ->
            viewModel.onTopicEdited(result)
        }
    }
}
