/*
 * Shows search results as a vertically paged video feed that opens at the response whose id
 * arrives in the navigation arguments. The activity-scoped search view model supplies the list and
 * paging. The fragment-scoped playback view model drives captions, mute, speed and analytics, and
 * each of these is forwarded to one lazily built ResponseFeedAdapter. Layout changes of the
 * activity container and window insets both feed the adapter's dimensions and the list's vertical
 * padding, and a snap helper settles the list one item at a time. Taps on comments, topics and
 * settings navigate away or open bottom sheets, then listen for results keyed to this destination.
 */
package com.zenbelor.core.search.response.playback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.zenbelor.core.NavGraphDirections
import com.zenbelor.core.R
import com.zenbelor.core.analytics.ZenbelorAnalytics
import com.zenbelor.core.consumption.view.PlaybackSettingBottomSheet
import com.zenbelor.core.consumption.view.ResponseBottomSheet
import com.zenbelor.core.consumption.viewmodel.PlaybackViewModel
import com.zenbelor.core.databinding.FragmentSearchPlaybackBinding
import com.zenbelor.core.extension.addPaginationScrollListener
import com.zenbelor.core.extension.autoCleared
import com.zenbelor.core.extension.displayMetrics
import com.zenbelor.core.extension.observeNavigationResult
import com.zenbelor.core.extension.observeNonNull
import com.zenbelor.core.extension.scrollToPositionWithSnap
import com.zenbelor.core.extension.showBottomSheet
import com.zenbelor.core.extension.toTopic
import com.zenbelor.core.feed.FeedListItem
import com.zenbelor.core.feed.PlaybackSettingsState
import com.zenbelor.core.feed.ResponseFeedAdapter
import com.zenbelor.core.recorder.upload.ResponseUploadViewModel
import com.zenbelor.core.repository.user.UserRepository
import com.zenbelor.core.search.response.ResponseSearchViewModel
import com.zenbelor.model.response.ResponseV5
import com.zenbelor.model.topic.TopicEntity
import com.google.android.exoplayer2.upstream.DataSource
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SearchPlaybackFragment : Fragment() {
    /**
     * Supplies the responseId that picks the item the feed first scrolls to and plays.
     */
    private val navArgs: SearchPlaybackFragmentArgs by navArgs()
    private var binding: FragmentSearchPlaybackBinding by autoCleared()

    /**
     * One instance serves both the initial scroll in onViewCreated and the attach in
     * updateRecyclerPadding.
     */
    private val pagerSnapHelper by lazy { PagerSnapHelper() }
    /**
     * Activity scoped, so other fragments of the same activity share this feed list and its paging
     * state.
     */
    protected val responseSearchViewModel: ResponseSearchViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so captions, mute and speed state last only as long as this screen.
     */
    private val playbackViewModel: PlaybackViewModel by viewModels()
    private val responseUploadViewModel: ResponseUploadViewModel by activityViewModels()

    /**
     * Both data source factories are passed straight to the adapter when it is built.
     */
    @Inject lateinit var exoPlayerDataSource: DataSource.Factory
    @Inject lateinit var zenbelorAnalytics: ZenbelorAnalytics
    @Inject lateinit var okHttpDataSource: DataSource.Factory
    @Inject lateinit var userRepository: UserRepository

    /**
     * Starts empty and is replaced each time the insets listener runs, so later layout changes can
     * re-apply the latest insets.
     */
    private var currentWindowInsets: WindowInsetsCompat = WindowInsetsCompat.Builder().build()

    /**
     * Lazy because requireContext only works once the fragment is attached; the scroll listener
     * reads positions from this same manager.
     */
    private val linearLayoutManager by lazy { LinearLayoutManager(requireContext()) }

    private val recyclerView: RecyclerView
        get() = binding.searchPlaybackRecycler

    /**
     * Adds the inset value to the base top dimension for the back button, stores that inset as the
     * adapter's extraTop, then recomputes list padding. The insets are returned unchanged to the
     * listener.
     */
    private fun applyWindowInsets(insets: WindowInsetsCompat): WindowInsetsCompat {
        val cosmeticInsets = insets.getInsets(WindowInsetsCompat.Type.g())
        // For example, a 16 px base dimension with an inset of 48 gives a 64 px top margin.
        val targetMargin = resources.getDimensionPixelSize(R.dimen.search_playback_top_margin) + cosmeticInsets.b
        responseAdapter.dimensions = responseAdapter.dimensions.copy(extraTop = cosmeticInsets.b)
        // The safe call turns this into a no-op when the fragment currently has no view.
        view?.findViewById<View>(R.id.backButton)?.run {
            // Assigning layoutParams back is what requests a relayout; changing the margin field
            // alone does not.
            val newParams = layoutParams as ConstraintLayout.LayoutParams
            newParams.topMargin = targetMargin
            layoutParams = newParams
        }

        // Padding depends on the adapter dimensions, so it is recomputed after they change.
        updateRecyclerPadding()

        return insets
    }

    // The height of the activity container decides the video height
    private val layoutChangeListener =
        View.OnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            responseAdapter.dimensions = responseAdapter.dimensions.copy(videoHeight = v.measuredHeight)
            // Re-applying the stored insets recomputes the back button margin and list padding
            // against the new video height.
            applyWindowInsets(currentWindowInsets)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is stored before the root is returned, so onViewCreated can reach the
        // recycler and back button.
        return FragmentSearchPlaybackBinding.inflate(inflater, container, false).let {
            binding = it
            it.root
        }
    }

    /**
     * The adapter is held by the fragment, not the view, so its players are released only when the
     * fragment itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        responseAdapter.release()
    }

    /**
     * Playback stops and the container listener is removed while the fragment is not in the
     * foreground. This pairs with onResume, so at most one registration exists at a time.
     */
    override fun onPause() {
        super.onPause()
        responseAdapter.pausePlayback()
        requireActivity().findViewById<View>(R.id.mainFragmentContainer).removeOnLayoutChangeListener(layoutChangeListener)
    }

    override fun onResume() {
        super.onResume()
        requireActivity().findViewById<View>(R.id.mainFragmentContainer).addOnLayoutChangeListener(layoutChangeListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The insets are kept so that the layout listener can reuse them when the container size
        // changes.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            this@SearchPlaybackFragment.currentWindowInsets = insets
            this@SearchPlaybackFragment.applyWindowInsets(insets)
        }
        responseSearchViewModel.feedItems.observeNonNull(viewLifecycleOwner, ::updateViewState)
        // These observers use the fragment's own lifecycle rather than the view's, and each one
        // forwards its value to the adapter.
        playbackViewModel.captionsEnabled.observeNonNull(this, responseAdapter::updateCaptions)
        playbackViewModel.isVideoAnalyticsEnabled.observeNonNull(this, ::onVideoAnalyticsEnabledChanged)
        playbackViewModel.isMuted.observeNonNull(this, responseAdapter::onMuteStateChanged)
        playbackViewModel.playbackSpeed.observeNonNull(this, ::onPlaybackSpeedChanged)
        // The recycler must have its adapter before the padding step, which also attaches the snap
        // helper.
        setupRecycler()
        updateRecyclerPadding()

        // Scroll to the selected response once the list has been swapped in the adapter
        val feedItemListLiveData = responseSearchViewModel.feedItems
        // If no list exists yet, no initial scroll happens, and later lists only reach the adapter
        // through updateViewState.
        feedItemListLiveData.value?.run {
            // The callback runs after the adapter has taken the list, so the index found below
            // matches adapter positions.
            responseAdapter.submitItems(this) {
                // Get the index in the list to scroll to
                val indexToScroll = feedItemListLiveData.value?.indexOfFirst { element ->
                    element.response?.id == navArgs.responseId
                }

                // The index is -1 when no item carries the requested id, and null when the list
                // has become null. For example, with ids 5, 9 and 12 and a responseId of 9, index
                // 1 is scrolled to and played.
                if (indexToScroll != -1) {
                    indexToScroll?.let { index ->
                        // Scroll to the given index in the list
                        recyclerView.scrollToPositionWithSnap(index, pagerSnapHelper) {
                            // Playback starts from the callback of the snap scroll, at the same
                            // index.
                            responseAdapter.playVideoAt(index)
                        }
                    }
                }
            }
        }

        // Leaves this screen only when the deletion result is true; false or null keep it open.
        observeNavigationResult("RESPONSE_DELETED_KEY", R.id.searchPlaybackFragment) { deleted: Boolean? ->
            if (deleted == true) {
                findNavController().W()
            }
        }

        binding.backButton.setOnClickListener {
            findNavController().W()
        }
        observeUploadOverlay()
    }

    /**
     * Built on first use, reading the current speed and analytics flag from the playback view
     * model at that moment. It falls back to NORMAL and false when they are unset. The same
     * adapter is reused if the view is recreated.
     */
    private val responseAdapter: ResponseFeedAdapter by lazy {
        ResponseFeedAdapter(
            showComments = ::showComments,
            onVideoStarted = playbackViewModel::onVideoStarted,
            onLiked = ::onLikeClicked,
            resetRecorderState = false,
            isVideoSoundMuted = false,
            isCensorable = true,
            shareEnabled = true,
            playbackSpeed = playbackViewModel.playbackSpeed.value ?: PlaybackSettingsState.PlaybackSpeed.NORMAL,
            onCaptionsClicked = playbackViewModel::onCaptionsClicked,
            responseSettingsListener = ::onResponseSettingClicked,
            exoPlayerDataSource = exoPlayerDataSource,
            isVideoAndGifAnalyticsEnabled = playbackViewModel.isVideoAnalyticsEnabled.value ?: false,
            gestureListener = { _, _ -> },
            topicNameClickListener = ::onTopicClicked,
            onMutePressed = playbackViewModel::onMutePressed,
            videoDimensions = createVideoDimensions(),
            initialResponseId = -1L,
            okHttpDataSource = okHttpDataSource
        ).apply {
            // Stable ids let the list match old and new item views across list submissions.
            setHasStableIds(true)
        }
    }

    /**
     * The container height is zero if it has not been measured yet. The layout listener later
     * replaces videoHeight with the real value.
     */
    private fun createVideoDimensions(): ResponseFeedAdapter.VideoDimensions {
        val metrics = requireContext().displayMetrics()
        return ResponseFeedAdapter.VideoDimensions(
            requireActivity().findViewById<View>(R.id.mainFragmentContainer).measuredHeight,
            metrics.widthPixels,
            0,
            0,
            resources.getBoolean(R.bool.is_tablet),
            metrics.widthPixels
        )
    }

    private fun setupRecycler() {
        // Returns early when an adapter is already set, so the listeners below are never added
        // twice.
        if (recyclerView.adapter != null) return

        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = responseAdapter
        // No detached off-screen item views are cached, so items leaving the screen go straight to
        // recycling.
        recyclerView.setItemViewCacheSize(0)
        // Paging asks the search view model for more, and the longer list comes back through the
        // feedItems observer.
        recyclerView.addPaginationScrollListener(onLoadMore = { responseSearchViewModel.loadMore() })

        recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Only vertical movement counts; a call with dy of zero starts nothing.
                    val isScrolling = dy != 0

                    // Checks if the user is scrolling the video
                    if (isScrolling) {
                        // Each vertical scroll step plays the item at the position the layout
                        // manager reports.
                        val position = linearLayoutManager.t2()
                        responseAdapter.playVideoAt(position)
                    }
                }
            }
        )
    }

    /**
     * Used by the feedItems observer; unlike the first submission, it does not scroll.
     */
    private fun updateViewState(feedItems: List<FeedListItem>) {
        responseAdapter.submitItems(feedItems)
    }

    /**
     * Pads the top and bottom by half the gap between the video height and the item height, so the
     * snapped item sits centred. For example, a 2000 px height and a 1600 px item give 200 px on
     * each side. This step also refreshes videoWidth and attaches the snap helper.
     */
    private fun updateRecyclerPadding() {
        // Adds padding to list based on video dimensions
        val verticalPadding = (
            responseAdapter.dimensions.videoHeight - responseAdapter.itemHeight
            ) / 2

        view?.findViewById<RecyclerView>(R.id.searchPlaybackRecycler)?.run {
            setPaddingRelative(0, verticalPadding, 0, verticalPadding)
            responseAdapter.dimensions = responseAdapter.dimensions.copy(
                videoWidth = requireContext().displayMetrics().widthPixels
            )
            // Attaching again to the same recycler does nothing, so repeated calls are harmless.
            pagerSnapHelper.attachToRecyclerView(this)
        }
    }

    private fun onVideoAnalyticsEnabledChanged(enabled: Boolean) {
        zt.a_2.j("Video Analytics Enabled: $enabled")
        responseAdapter.setVideoAnalyticsEnabled(enabled)
    }

    private fun onPlaybackSpeedChanged(playbackSpeed: PlaybackSettingsState.PlaybackSpeed) {
        responseAdapter.updatePlaybackSpeed(playbackSpeed)
    }

    /**
     * The search view model's copy is updated first so the list keeps the liked state, then the
     * adapter's callback receives the same response.
     */
    private fun onLikeClicked(response: ResponseV5, onResponseLiked: (like: ResponseV5) -> Unit) {
        playbackViewModel.likeResponse(response) {
            responseSearchViewModel.updateResponse(it)
            onResponseLiked(it)
        }
    }

    private fun onResponseSettingClicked(responseV5: ResponseV5) {
        // Opens the settings sheet unless the response belongs to the current user and has neither
        // a grid id nor a topic id. Only in that case does it go to the response screen.
        if (responseV5.userId != userRepository.getCurrentUserId() ||
            responseV5.gridId != null ||
            responseV5.topicId != null
        ) {
            showResponseDetails(responseV5)
        } else {
            navigateToResponse(responseV5)
        }
    }

    private fun handleResponseBottomSheetResult(result: ResponseBottomSheet.Result?) {
        // Only the playback speed result leads to further action here.
        when (result) {
            is ResponseBottomSheet.Result.DeleteResponse -> {
            }
            ResponseBottomSheet.Result.PlaybackSpeed -> onOpenPlaybackSpeedSheet()
            is ResponseBottomSheet.Result.EditResponse -> {
            }
            null -> {
            }
        }
    }

    private fun onTopicClicked(topic: TopicEntity) {
        showTopic(topic)
    }

    private fun showComments(
        responseId: Long?,
        topicId: Long?,
        gridId: Long
    ) {
        // Comments need both ids; if either is null, nothing opens.
        if (responseId == null || topicId == null) return
        openComments(
            responseId,
            topicId,
            gridId
        )
    }

    private fun showTopic(topic: TopicEntity) {
        // The selection is reported before navigating.
        playbackViewModel.onTopicSelected(topic)
        val action = NavGraphDirections.actionGlobalTopic(
            topic.gridId,
            topic.id,
            0L,
            null,
            false,
            false,
            true
        )
        val navController = findNavController()
        val graph = navController.graph.findNode(R.id.consumptionNavGraph) as NavGraph
        // Open the target as the graph's start destination, then restore the old one
        val startDestination = graph.startDestinationId
        graph.setStartDestination(R.id.topicFragment)
        navController.navigate(action)
        // The original start destination is restored after navigating, so later entries into the
        // graph open where they did before.
        graph.setStartDestination(startDestination)
    }

    private fun navigateToResponse(responseV5: ResponseV5) {
        val action = SearchPlaybackFragmentDirections.actionSearchPlaybackToResponse(responseV5)
        val navController = findNavController()
        val graph = navController.graph.findNode(R.id.responseNavGraph) as NavGraph
        // Open the target as the graph's start destination, then restore the old one
        val startDestination = graph.startDestinationId
        graph.setStartDestination(R.id.responseFragment)
        navController.navigate(action)
        graph.setStartDestination(startDestination)
    }

    private fun showResponseDetails(responseV5: ResponseV5) {
        // Without a grid id, the sheet is not shown.
        val gridId = responseV5.gridId ?: return
        findNavController().showBottomSheet(
            ResponseBottomSheet::class,
            ResponseBottomSheet.createArgs(
                responseSearchViewModel.feedItems.value
                    ?.map { it.topic }
                    ?.first { responseV5.topicId == it?.id }
                    ?.toTopic(),
                gridId,
                responseV5,
                0L
            )
        )
        observeNavigationResult(
            "PROFILE_PICTURE_OPTIONS_RESULT_KEY",
            R.id.searchPlaybackFragment,
            ::handleResponseBottomSheetResult
        )
    }

    private fun openComments(responseId: Long, topicId: Long, gridId: Long) {
        val action =
            NavGraphDirections.actionGlobalComments(
                responseId,
                topicId,
                gridId,
                0L,
                null,
                false
            )
        val navController = findNavController()
        val graph = navController.graph.findNode(R.id.consumptionNavGraph) as NavGraph
        // Open the target as the graph's start destination, then restore the old one
        val startDestination = graph.startDestinationId
        graph.setStartDestination(R.id.commentsFragment)
        navController.navigate(action)
        graph.setStartDestination(startDestination)

        // The listener for the comments result is registered before playback pauses;
        // onCommentsClosed resumes playback and reports the screen view again.
        observeNavigationResult("Comments_RESULT_RESPONSE_KEY", R.id.searchPlaybackFragment, ::onCommentsClosed)
        responseAdapter.pausePlayback()
    }

    private fun onCommentsClosed(response: ResponseV5?) {
        responseAdapter.resumePlayback()
        zenbelorAnalytics.trackScreenView(this::class)
    }

    private fun observeUploadOverlay() {
        // When no overlay is needed, no collector is started and extraBottom stays as it was.
        if (!responseUploadViewModel.shouldShowUploadOverlay()) { return }
        lifecycleScope.launch {
            // Collection runs only while the view is resumed and restarts on each resume.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                responseUploadViewModel.uploadOverlayState.collectLatest {
                    // The pair holds a visibility flag and a height. For example, (true, 120) sets
                    // extraBottom to 120, while (false, 120) sets it to 0.
                    val padding = if (it.first) {
                        it.second
                    } else {
                        0
                    }
                    responseAdapter.dimensions = responseAdapter.dimensions.copy(extraBottom = padding)
                }
            }
        }
    }

    private fun onOpenPlaybackSpeedSheet() {
        findNavController().showBottomSheet(
            PlaybackSettingBottomSheet::class,
            PlaybackSettingBottomSheet.createArgs(playbackViewModel.playbackSpeed.value)
        )

        // The chosen speed goes to the playback view model, whose playbackSpeed observer then
        // passes it to the adapter.
        observeNavigationResult(
            "PLAYBACK_SETTINGS_RESULT_KEY",
            R.id.searchPlaybackFragment,
            playbackViewModel::onPlaybackSpeedSelected
        )
    }
}
