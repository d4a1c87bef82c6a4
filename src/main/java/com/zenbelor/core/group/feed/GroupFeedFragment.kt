/*
 * Shows a group's video responses as a vertical feed in a RecyclerView driven by
 * ResponseFeedAdapter, filling it from GroupFeedViewModel's async response state and feeding it
 * playback, like, transcript and upload updates. A parent calls updatePadding with a transition
 * progress, and that value scales card width, corner radius, bottom margin and top inset padding,
 * and turns page snapping on only when it reaches exactly 1. Window insets are cached when
 * dispatched and reapplied whenever navHostContainer lays out again, which also refreshes the
 * adapter's screen height. Comments, response settings and playback speed open through navigation,
 * and their results come back through observeNavResult listeners registered right after each
 * navigate call.
 */
package com.zenbelor.core.group.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateMarginsRelative
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.zenbelor.core.R
import com.zenbelor.core.consumption.view.PlaybackSettingBottomSheet
import com.zenbelor.core.consumption.view.ResponseBottomSheet
import com.zenbelor.core.consumption.view.ResponseCommentsArgs
import com.zenbelor.core.consumption.view.fragment.ConsumptionFragmentDirections
import com.zenbelor.core.consumption.viewmodel.PlaybackViewModel
import com.zenbelor.core.databinding.FragmentGroupFeedBinding
import com.zenbelor.core.extension.addLoadMoreListener
import com.zenbelor.core.extension.displayMetrics
import com.zenbelor.core.extension.gone
import com.zenbelor.core.extension.navigateTo
import com.zenbelor.core.extension.observeNavResult
import com.zenbelor.core.extension.observeNotNull
import com.zenbelor.core.extension.round
import com.zenbelor.core.extension.setVisibleOrGone
import com.zenbelor.core.extension.snapToPosition
import com.zenbelor.core.extension.viewLifecycleProperty
import com.zenbelor.core.feed.PlaybackSettingsState
import com.zenbelor.core.feed.ResponseFeedAdapter
import com.zenbelor.core.group.GroupViewModel
import com.zenbelor.core.home.viewModel.ContextualCameraViewModel
import com.zenbelor.core.recorder.navigation.RecorderEntryPoint
import com.zenbelor.core.recorder.upload.ResponseUploadViewModel
import com.zenbelor.core.util.SnackbarHelper
import com.zenbelor.core.view.ConfirmationDialog
import com.zenbelor.model.async.Complete
import com.zenbelor.model.async.Success
import com.zenbelor.model.group.GroupEntity
import com.zenbelor.model.response.ResponseV5
import com.zenbelor.model.topic.TopicEntity
import com.google.android.exoplayer2.upstream.a_2
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import logging.log

/**
 * Feed fragment for one group whose id comes from its arguments; playback is paused and resumed
 * together with the fragment.
 */
class GroupFeedFragment : BaseFeedFragment() {

    companion object {
        /**
         * The group id is stored under "ARGUMENT_GROUP", the same key the lazy groupId reads, so a
         * fragment built without this factory fails on first groupId access.
         */
        fun newInstance(groupId: Long) = GroupFeedFragment().apply {
            arguments = Bundle().apply {
                putLong("ARGUMENT_GROUP", groupId)
            }
        }
    }

    /**
     * Passed on to the response adapter; not used by this fragment directly.
     */
    @Inject
    lateinit var exoPlayerDataSource: a_2.a_3

    /**
     * Handed to the adapter together with exoPlayerDataSource.
     */
    @Inject
    lateinit var okHttpDataSource: a_2.a_3

    /**
     * Last progress passed to updatePadding, rounded to two decimals; it stays 0 until the first
     * call and is reused for adapter top padding and every updatePlayback call.
     */
    private var transitionProgress = 0f

    private var binding: FragmentGroupFeedBinding by viewLifecycleProperty()
    /**
     * Feed, upload and camera view models are activity-scoped and so shared with other fragments
     * of the activity, while playback and group view models belong to this fragment.
     */
    private val groupFeedViewModel: GroupFeedViewModel by activityViewModels()
    private val playbackViewModel: PlaybackViewModel by viewModels()
    private val responseUploadViewModel: ResponseUploadViewModel by activityViewModels()
    private val groupViewModel: GroupViewModel by viewModels()
    private val contextualCameraViewModel: ContextualCameraViewModel by activityViewModels()
    /**
     * Attached to the recycler only at full transition progress and detached otherwise.
     */
    private val pagerSnapHelper by lazy { PagerSnapHelper() }

    /**
     * Starts empty and is replaced on every insets dispatch, so the layout listener can reapply
     * the latest insets without a new dispatch.
     */
    private var windowInsets = WindowInsetsCompat.Builder().build()

    private val groupId by lazy {
        requireArguments().getLong("ARGUMENT_GROUP")
    }

    /**
     * Keeps the adapter's screenHeight equal to navHostContainer's measured height after each
     * layout and reapplies the cached insets; it is added in onResume and removed in onPause.
     */
    private val layoutChangeListener = View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
        responseAdapter.updateDimensions(
            responseAdapter.dimensions.copy(
                screenHeight = v.measuredHeight
            )
        )
        applyWindowInsets(windowInsets)
    }

    /**
     * Built on first access, so it needs an attached context and activity, because
     * getAdapterDimensions reads the display metrics and navHostContainer; the initial speed falls
     * back to NORMAL when none is set yet.
     */
    private val responseAdapter: ResponseFeedAdapter by lazy {
        ResponseFeedAdapter(
            onLikeClicked = ::onLikeClicked,
            onResponseViewed = playbackViewModel::onResponseViewed,
            onCommentsClicked = ::showComments,
            initialPlaybackSpeed = playbackViewModel.playbackSpeed.value ?: PlaybackSettingsState.PlaybackSpeed.NORMAL,
            onPlaybackStateChanged = playbackViewModel::onPlaybackStateChanged,
            onResponseSettingsClicked = ::onResponseSettingsClicked,
            onShareClicked = null,
            onMoreClicked = null,
            autoPlay = true,
            showProductCards = true,
            dataSourceGetter = exoPlayerDataSource,
            isTopicFeed = false,
            onTopicClicked = ::openTopic,
            onRetry = groupFeedViewModel::retry,
            adapterDimensions = getAdapterDimensions(),
            alternateViewHolder = ResponseFeedAdapter.AlternateViewConfig(
                R.drawable.group_feed_empty_illustration,
                R.string.group_feed_empty_title,
                R.string.group_feed_empty_message
            ) {
                // The empty-state action opens the camera with a group-aware entry point for this
                // group.
                contextualCameraViewModel.openCamera(recorderEntryPoint)
            },
            onScrollStateChanged = ::onScrollIdle,
            okHttpDataSource = okHttpDataSource,
            onTagClicked = {}
        )
    }

    /**
     * Reacts to the responses async value while at least STARTED; Complete or Success shows either
     * the card or the empty state, and any other state clears the adapter and hides both views.
     */
    private fun registerResponseListChanged() = groupFeedViewModel.onAsync(
        this,
        GroupFeedState::responses,
        Lifecycle.State.STARTED
    ) { cb ->
        if (cb is Complete || cb is Success) {
            // A finished state with no value is handled as an empty list.
            val responses = cb() ?: emptyList()
            binding.videoCardView.setVisibleOrGone(responses.isNotEmpty())
            binding.groupFeedEmptyState.setVisibleOrGone(responses.isEmpty())
            if (responses.isEmpty()) {
                scrollFeedToTop()
                updateEmptyStatePosition()
            }
            // Items are submitted after visibility is set, then the base class is notified through
            // onFeedUpdated.
            responseAdapter.submitFeedItems(responses)
            onFeedUpdated()
        } else {
            responseAdapter.submitFeedItems(emptyList())
            binding.groupFeedEmptyState.gone()
            binding.videoCardView.gone()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subscription is registered here, once per fragment instance and before any view
        // exists; its callback touches binding only once the fragment is STARTED.
        registerResponseListChanged()
        groupViewModel.loadGroup(groupId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGroupFeedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A Success group updates the transcript setting, and any other Complete group shows a
        // retry snackbar; Success is tested first, so a successful load never shows the error.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                groupViewModel.groupState.collect { group ->
                    if (group is Success) {
                        updateTranscripts(group())
                    } else if (group is Complete) {
                        showGroupLoadError()
                    }
                }
            }
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                groupFeedViewModel.scrollToTopEvents.collect { scrollFeedToTop() }
            }
        }

        // Insets are cached as well as applied; see onApplyWindowInsets.
        ViewCompat.setOnApplyWindowInsetsListener(view, ::onApplyWindowInsets)

        groupFeedViewModel.likedResponses.observeNotNull(this, responseAdapter::updateLikedResponses)
        playbackViewModel.transcriptsEnabled.observeNotNull(this, responseAdapter::setTranscriptsEnabled)
        playbackViewModel.playbackSpeed.observeNotNull(this, ::setPlaybackSpeed)

        // Safe to call on every view creation because setupRecycler skips a recycler that already
        // has an adapter.
        setupRecycler()

        binding.dismissImageButton.setOnClickListener(::onDismissClicked)

        // Each finished upload triggers a feed refresh, but only while the view is resumed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                responseUploadViewModel.uploadCompletedEvents.collect {
                    groupFeedViewModel.refresh()
                }
            }
        }

        // Upload progress is observed only if an upload is pending when the view is created.
        observeUploadOverlay()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter lives as long as the fragment rather than its view, so it is released here
        // and not in onDestroyView.
        responseAdapter.release()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onResume: pause playback and detach the layout listener so a hidden fragment
        // does not react to layout changes.
        responseAdapter.pause()
        requireActivity().findViewById<View>(R.id.navHostContainer)
            .removeOnLayoutChangeListener(layoutChangeListener)
    }

    override fun onResume() {
        super.onResume()
        responseAdapter.resume()
        // Playback restarts at the first visible position, which is -1 when no view or
        // LinearLayoutManager is available.
        responseAdapter.updatePlayback(
            findFirstVisiblePosition(),
            transitionProgress
        )
        requireActivity().findViewById<View>(R.id.navHostContainer)
            .addOnLayoutChangeListener(layoutChangeListener)

        // Re-syncs visibility from the current state snapshot; a null response list leaves the
        // views as they are.
        groupFeedViewModel.stateFlow.value.responses()?.let { responses ->
            binding.videoCardView.setVisibleOrGone(responses.isNotEmpty())
            binding.groupFeedEmptyState.setVisibleOrGone(responses.isEmpty())
            if (responses.isEmpty()) {
                updateEmptyStatePosition()
            }
        }
    }

    private fun scrollFeedToTop() {
        // Position 0 is saved before snapping, so a later restore at full progress also starts
        // from the top; a parent implementing ScrollToTopListener is then notified.
        groupFeedViewModel.saveScrollPosition(0)
        binding.feedRecyclerView.snapToPosition(0, pagerSnapHelper)
        (parentFragment as? ScrollToTopListener)?.onScrollToTop()
    }

    private fun setupRecycler() {
        if (binding.feedRecyclerView.adapter == null) { // ensure that we don't set everything up again
            binding.feedRecyclerView.adapter = responseAdapter
            binding.feedRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
            // Keeps two offscreen item views cached beside the visible one.
            binding.feedRecyclerView.setItemViewCacheSize(2)
            binding.feedRecyclerView.addLoadMoreListener(onLoadMore = {
                groupFeedViewModel.loadMore()
            })

            binding.feedRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Only real vertical movement saves the position and updates playback;
                    // callbacks with dy of 0 are skipped.
                    if (dy != 0) {
                        // save first visible item
                        val firstCompletelyVisibleItem = findFirstVisiblePosition()
                        groupFeedViewModel.saveScrollPosition(firstCompletelyVisibleItem)
                        responseAdapter.updatePlayback(firstCompletelyVisibleItem, transitionProgress)
                    }
                }
            })
        }
    }

    /**
     * Recomputed on every access from the current groupId.
     */
    private val recorderEntryPoint: RecorderEntryPoint
        get() = RecorderEntryPoint.GROUP_AWARE(groupId)

    /**
     * False when responses are null or empty.
     */
    private fun hasFeedItems(): Boolean = groupFeedViewModel.stateFlow.value.responses()?.isNotEmpty() == true

    private fun getAdapterDimensions(): ResponseFeedAdapter.AdapterDimensions {
        val metrics = requireContext().displayMetrics()
        // Measured height is 0 before navHostContainer's first layout; layoutChangeListener
        // corrects screenHeight afterwards, and both paddings start at 0 until insets and progress
        // set them.
        val searchHeight = requireActivity().findViewById<View>(R.id.navHostContainer).measuredHeight

        return ResponseFeedAdapter.AdapterDimensions(
            screenHeight = searchHeight,
            screenWidth = metrics.widthPixels,
            topPadding = 0,
            bottomPadding = 0,
            isTablet = resources.getBoolean(R.bool.is_tablet),
            maxCollageWidth = metrics.widthPixels
        )
    }

    private fun findFirstVisiblePosition(): Int {
        // Returns -1 when the view, the recycler or a LinearLayoutManager is missing.
        return (view?.findViewById<RecyclerView>(R.id.feedRecyclerView)
            ?.layoutManager as? LinearLayoutManager)?.x2() ?: -1
    }

    private fun showComments(topicId: Long?, responseId: Long?, lastSeenCommentId: Long) {
        // No navigation happens unless both ids are present; a missing current student is sent as
        // id 0.
        if (topicId == null || responseId == null) return

        val destination = ResponseCommentsArgs(
            topicId,
            responseId,
            lastSeenCommentId,
            groupFeedViewModel.currentStudent?.id ?: 0L,
            null,
            false
        )
        findNavController()
            .navigate(R.id.commentsFragment, destination.toBundle())

        // A response returned from the comments screen is handled as a deletion, and playback is
        // paused while comments are open.
        observeNavResult(
            "Comments_RESULT_RESPONSE_KEY",
            R.id.homeFragment
        ) { response: ResponseV5 ->
            onResponseDeleted(response)
        }
        responseAdapter.pause()
    }

    private fun showDeletionDialog(response: ResponseV5) {
        ConfirmationDialog.newInstance(
            getString(R.string.are_you_sure),
            getString(R.string.delete_response_message),
            getString(R.string.delete),
            getString(R.string.cancel),
            true,
            false
        ).apply {
            // Not cancelable, so the dialog closes only through its buttons; only the primary
            // button deletes the response.
            isCancelable = false
            setOnPrimaryButtonClicked {
                groupFeedViewModel.deleteResponse(response)
            }
        }.show(childFragmentManager, "COMMENT_DELETION_DIALOG")
    }

    private fun updateEmptyStatePosition() {
        val marginFromTop: Int =
            resources.getDimensionPixelSize(R.dimen.group_feed_empty_state_offset)
        val h = binding.feedContainer.height
        with(binding.groupFeedEmptyState) {
            val params = layoutParams as FrameLayout.LayoutParams
            // Places the empty state a quarter of the way down the space below the offset; for
            // example, a height of 1200 and an offset of 200 give an area of 1000 and a top margin
            // of 250.
            val area = h - marginFromTop
            val step = area / 4
            params.topMargin = step
            layoutParams = params
        }
    }

    private fun onResponseDeleted(response: ResponseV5) {
        // Playback resumes before the back stack is popped back to this fragment.
        responseAdapter.resume()
        navigator.popUpTo(GroupFeedFragment::class)
    }

    private fun handleBottomSheetResult(result: ResponseBottomSheet.Result?) {
        // A delete result asks for confirmation first, a playback-speed result opens the speed
        // sheet, and a null result does nothing.
        when (result) {
            is ResponseBottomSheet.Result.DeleteResponse -> showDeletionDialog(result.response)
            is ResponseBottomSheet.Result.EditResponse -> {
            }
            ResponseBottomSheet.Result.PlaybackSpeed -> onOpenPlaybackSpeedSheet()
            null -> Unit // no-op
        }
    }

    private fun observeUploadOverlay() {
        // Checked once per view creation, so an upload started later is not tracked until the view
        // is recreated.
        if (!responseUploadViewModel.hasPendingUpload()) return

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                responseUploadViewModel.uploadProgress.collect {
                    responseAdapter.updateUploadProgress(it)
                }
            }
        }
    }

    private fun onOpenPlaybackSpeedSheet() {
        // The sheet receives the current speed, which may be null, and its result goes straight to
        // updatePlaybackSpeed.
        findNavController()
            .navigateTo(
                PlaybackSettingBottomSheet::class,
                PlaybackSettingBottomSheet.createArgs(playbackViewModel.playbackSpeed.value)
            )
        observeNavResult(
            "PLAYBACK_SETTINGS_RESULT_KEY",
            R.id.homeFragment,
            playbackViewModel::updatePlaybackSpeed
        )
    }

    private fun onResponseSettingsClicked(response: ResponseV5) {
        // The topic is looked up among already loaded topics and is null when the response's topic
        // is not among them.
        findNavController()
            .navigateTo(
                ResponseBottomSheet::class,
                ResponseBottomSheet.createArgs(
                    groupFeedViewModel.topics.find { it.id == response.topicId },
                    groupId,
                    response,
                    groupFeedViewModel.currentStudent?.id
                )
            )
        observeNavResult(
            "PROFILE_PICTURE_OPTIONS_RESULT_KEY",
            R.id.homeFragment
        ) { result: ResponseBottomSheet.Result? ->
            handleBottomSheetResult(result)
        }
    }

    private fun openTopic(topicEntity: TopicEntity) {
        // The topic is selected in the playback view model before navigating to consumption with
        // its grid and topic ids.
        playbackViewModel.selectTopic(topicEntity)
        val date = ConsumptionFragmentDirections.actionGlobalConsumption(
            topicEntity.gridId,
            topicEntity.id,
            null,
            false
        )
        findNavController()
            .navigate(date)
    }

    private fun onScrollIdle(position: Int) {
        // The argument is a scroll state, not an item position; only SCROLL_STATE_IDLE refreshes
        // playback, passing false as the extra flag.
        when (position) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                responseAdapter.updatePlayback(findFirstVisiblePosition(), transitionProgress, false)
            }
        }
    }

    /**
     * Returns the insets unconsumed after caching them and applying them.
     */
    private fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        windowInsets = insets
        return applyWindowInsets(insets)
    }

    fun updatePadding(progress: Float) {
        "TRANSITION PROGRESS $progress".log()

        // Stored before the context and view checks, so the progress is kept even when it cannot
        // be applied yet.
        transitionProgress = progress.round(2)

        if (context == null) return
        if (view == null) return

        val marginInverse =
            resources.getDimensionPixelSize(R.dimen.feed_horizontal_margin) * 2

        // With a margin of 16 px, marginInverse is 32; progress 0.5 gives 16 px taken off the
        // screen width and progress 1 gives the full width, while top padding grows from 0 to the
        // full inset top.
        val largePaddingDp = (marginInverse * (1 - progress)).roundToInt()

        responseAdapter.updateDimensions(
            responseAdapter.dimensions.copy(
                screenWidth = requireContext().displayMetrics().widthPixels - largePaddingDp,
                topPadding = (windowInsets.getInsets(WindowInsetsCompat.Type.g()).top * progress).roundToInt()
            )
        )

        // Snapping is turned on only at exactly 1f and restores the saved position, with -1
        // treated as 0; any other progress detaches snapping and restarts playback at item 0.
        if (progress == 1f) {
            pagerSnapHelper.attachToRecyclerView(binding.feedRecyclerView)
            val position = groupFeedViewModel.savedScrollPosition().takeIf {
                it != -1
            } ?: 0
            binding.feedRecyclerView.snapToPosition(position, pagerSnapHelper)
        } else {
            pagerSnapHelper.attachToRecyclerView(null)
            binding.feedRecyclerView.r1(0)
            responseAdapter.updatePlayback(0, transitionProgress)
        }

        if (progress == 0f && hasFeedItems()) {
            updateEmptyStatePosition()
        }
        // The dismiss button appears only when fully expanded and the feed has items.
        binding.dismissImageButton.setVisibleOrGone(progress == 1f && hasFeedItems())

        with(binding.videoCardView) {
            // Corner radius and bottom margin shrink linearly and reach 0 at progress 1.
            val r = 1 - progress
            radius = resources.getDimensionPixelSize(R.dimen.feed_card_corner_radius) * r
            val params = layoutParams as FrameLayout.LayoutParams
            val adjusted =
                (resources.getDimensionPixelSize(R.dimen.feed_card_bottom_margin) * r).toInt()
            params.updateMarginsRelative(bottom = adjusted)
            layoutParams = params
        }
    }

    fun applyWindowInsets(currentWindowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val systemInsets = currentWindowInsets.getInsets(WindowInsetsCompat.Type.g())
        val searchMargin = resources.getDimensionPixelSize(R.dimen.feed_header_top_margin)

        // Adapter top padding follows transitionProgress, while the header always clears the full
        // inset; for example, a 24 px margin plus a 48 px inset gives a header top margin of 72.
        responseAdapter.updateDimensions(
            responseAdapter.dimensions.copy(
                topPadding = (systemInsets.top * transitionProgress).roundToInt()
            )
        )

        // Does nothing to the header when there is no view.
        view?.findViewById<View>(R.id.groupFeedHeader)
            ?.also {
                val params = it.layoutParams as FrameLayout.LayoutParams
                val topPadding = (searchMargin + systemInsets.top)
                params.topMargin = topPadding
                it.layoutParams = params
            }

        return currentWindowInsets
    }

    private fun showGroupLoadError() {
        // The snackbar's retry action calls groupViewModel.retry.
        SnackbarHelper.showRetryError(binding.root, groupViewModel::retry)
    }

    private fun updateTranscripts(group: GroupEntity) {
        responseAdapter.setTranscriptsEnabled(group.transcriptsEnabled)
    }

    private fun setPlaybackSpeed(speed: PlaybackSettingsState.PlaybackSpeed) {
        responseAdapter.setPlaybackSpeed(speed)
    }

    private fun onDismissClicked(view: View) {
        scrollFeedToTop()
    }

    private fun onLikeClicked(response: ResponseV5, onLiked: (ResponseV5) -> Unit) {
        // When toggling gives no updated response, the original is passed both to the adapter
        // callback and to the feed view model.
        playbackViewModel.toggleLike(response) { updatedResponse: ResponseV5? ->
            onLiked(updatedResponse ?: response)
            groupFeedViewModel.updateResponse(updatedResponse ?: response)
        }
    }

    /**
     * A parent fragment may implement this to be told whenever the feed scrolls back to the top.
     */
    interface ScrollToTopListener {
        fun onScrollToTop()
    }
}
