/*
 * Shows profile videos as a full-height, vertically paging feed that opens at the video whose id
 * came in the navigation arguments. A LinearLayoutManager with a PagerSnapHelper drives a
 * ResponseFeedAdapter. The adapter's item layout is replaced by copy from several paths: container
 * resizes set the height, window insets set the top inset, the display sets the width and the
 * upload overlay sets the bottom inset. Mute, speed and captions flow from PlaybackViewModel into
 * the adapter, while the list comes from myProfileViewModel and is resubmitted whenever it
 * changes. Results from the details, options and speed screens return as navigation results keyed
 * to this destination. Players are paused in onPause and released in onDestroy.
 */
package com.zenbelor.core.profile.playback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.zenbelor.core.R
import com.zenbelor.core.consumption.view.PlaybackSettingBottomSheet
import com.zenbelor.core.consumption.viewmodel.PlaybackViewModel
import com.zenbelor.core.databinding.FragmentProfilePlaybackBinding
import com.zenbelor.core.extension.addPaginationScrollListener
import com.zenbelor.core.extension.displayMetrics
import com.zenbelor.core.extension.navigateTo
import com.zenbelor.core.extension.observeNavResult
import com.zenbelor.core.extension.observeNonNull
import com.zenbelor.core.extension.scrollToPositionWithSnap
import com.zenbelor.core.extension.viewLifecycleProperty
import com.zenbelor.core.feed.PlaybackSettingsState
import com.zenbelor.core.feed.ResponseFeedAdapter
import com.zenbelor.core.home.viewModel.CodeValidationViewModel
import com.zenbelor.core.profile.menu.ProfileVideoDialog
import com.zenbelor.core.profile.myprofile.MyProfileState
import com.zenbelor.core.recorder.upload.ResponseUploadViewModel
import com.zenbelor.model.response.ResponseV5
import com.zenbelor.model.topic.TopicEntity
import com.google.android.exoplayer2.upstream.a_2
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ProfilePlaybackFragment : BaseProfilePlaybackFragment() {

    private var binding: FragmentProfilePlaybackBinding by viewLifecycleProperty()
    /**
     * Lazy, so the instance attached in updateAdapterWidth is the same one later passed to
     * scrollToPositionWithSnap.
     */
    private val pagerSnapHelper by lazy { PagerSnapHelper() }

    private val profilePlaybackViewModel: ProfilePlaybackViewModel by viewModels()
    private val playbackViewModel: PlaybackViewModel by viewModels()
    private val codeValidationViewModel: CodeValidationViewModel by viewModels()
    private val responseUploadViewModel: ResponseUploadViewModel by activityViewModels()

    private val navArgs: ProfilePlaybackArgs by navArgs()

    /**
     * Starts empty so the layout listener can reapply back button margins before any insets have
     * been dispatched; the insets listener replaces it.
     */
    private var currentWindowInsets = WindowInsetsCompat.Builder().build()

    /**
     * Runs on every layout pass of the nav host container, copying its measured height into the
     * item layout so each page fills it. It then reapplies the last insets, because that call also
     * rewrites topInset.
     */
    private val layoutChangeListener =
        View.OnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
            responseAdapter.updateItemLayout(responseAdapter.itemLayout.copy(itemHeight = view.measuredHeight))
            applyInsetsToBackButton(currentWindowInsets)
        }

    /**
     * Must be assigned before responseAdapter is first read, since the adapter's lazy initializer
     * passes it on; that first read happens in onViewCreated.
     */
    lateinit var exoPlayerDataSource: a_2.a_3

    lateinit var okHttpDataSource: a_2.a_3

    /**
     * Built on first use, capturing the playback speed and analytics flag at that moment; later
     * changes arrive through the observers. Like, playback-click and challenge callbacks are
     * deliberately no-ops. The initial item height may be 0 until the container has laid out;
     * layoutChangeListener then corrects it.
     */
    private val responseAdapter: ResponseFeedAdapter by lazy {
        ResponseFeedAdapter(
            onLikeClicked = { _, _, _ -> },
            onResponsePlaybackClicked = { _, _ -> },
            topicOptions = false,
            showOverflowMenu = false,
            showVideoDuration = false,
            onVideoStarted = { playbackViewModel.onVideoStarted(it) },
            isMuteEnabled = true,
            initialPlaybackSpeed = playbackViewModel.refreshPlaybackSpeed.value
                ?: PlaybackSettingsState.PlaybackSpeed.NORMAL,
            onCaptionsClicked = { playbackViewModel.onCaptionsClicked() },
            onPlaybackViewError = { showResponseDetails(it) },
            defaultDataSourceFactory = exoPlayerDataSource,
            isVideoAnalyticsEnabled = profilePlaybackViewModel.state.value.videoAnalyticsEnabled,
            onChallengeClicked = { _, _ -> },
            onTopicViewClicked = { onTopicClicked(it) },
            onMuteClicked = { playbackViewModel.onMutePressed() },
            profileLayout = buildAdapterLayout(),
            okHttpDataSourceFactory = okHttpDataSource
        ).apply {
            setHasStableIds(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentProfilePlaybackBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Players are released here rather than in onDestroyView because the lazy adapter lives as
     * long as the fragment, not the view.
     */
    override fun onDestroy() {
        super.onDestroy()
        responseAdapter.releasePlayers()
    }

    /**
     * Pausing and removing the listener here pairs with the add in onResume, so no layout updates
     * reach the adapter while the fragment isn't resumed.
     */
    override fun onPause() {
        super.onPause()
        responseAdapter.pausePlayers()
        requireActivity().findViewById<View>(R.id.nav_host_fragment).removeOnLayoutChangeListener(layoutChangeListener)
    }

    override fun onResume() {
        super.onResume()
        requireActivity().findViewById<View>(R.id.nav_host_fragment).addOnLayoutChangeListener(layoutChangeListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stores the insets for reuse by layoutChangeListener and returns them unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            currentWindowInsets = insets
            applyInsetsToBackButton(insets)
        }

        playbackViewModel.muteState.observeNonNull(this, responseAdapter::onMuteStateChanged)
        playbackViewModel.refreshPlaybackSpeed.observeNonNull(this, ::onPlaybackSpeedChanged)
        playbackViewModel.captionsState.observeNonNull(this, responseAdapter::updateCaptions)

        with(recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = responseAdapter
            // With no view cache, pages that scroll off are rebound when they come back, rather
            // than being restored from the cache.
            setItemViewCacheSize(0)
            // Only requests the next page; the new items arrive through
            // registerResponseListChanged.
            addPaginationScrollListener(onNextPage = { myProfileViewModel.loadNextPage() })
        }

        // Placed after the layout manager and adapter are set, so the snap helper attaches to a
        // fully configured list.
        updateAdapterWidth()

        recyclerView.l(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Horizontal-only or zero scrolls are ignored; any vertical movement rebinds the
                // player for the position the layout manager reports.
                if (dy != 0) {
                    val position = (recyclerView.layoutManager as LinearLayoutManager).t2()
                    responseAdapter.bindPlayerAt(position)
                }
            }
        })

        // Load data, then jump to the selected item by ID
        val list = myProfileViewModel.state.value.userVideoResponses.invoke() ?: emptyList()
        // Once the list is applied, the callback finds the requested video. For example, if the
        // third item matches responseId, index 2 is snapped to and its player bound. With no match
        // (-1), the feed stays at the top.
        responseAdapter.submitItems(list) {
            val index = list.indexOfFirst { it.response?.id == navArgs.responseId }
            if (index == -1) return@submitItems
            recyclerView.scrollToPositionWithSnap(index, pagerSnapHelper) {
                responseAdapter.bindPlayerAt(index)
            }
        }

        registerAnalyticsEnabledChanges()
        registerResponseListChanged()

        // Only an explicit true pops back; false or null leave the screen open.
        observeNavResult<Boolean>("RESPONSE_DELETED_KEY", R.id.profile_playback_fragment) {
            if (it == true) {
                findNavController().popBackStack()
            }
        }

        // The updated response goes into the view model and comes back to the adapter through
        // registerResponseListChanged.
        observeNavResult<ResponseV5>("RESPONSE_UPDATED_RESPONSE", R.id.profile_playback_fragment) { response ->
            response?.let {
                myProfileViewModel.updateResponse(it)
            }
        }

        observeNavResult<ProfileVideoDialog.Result>("PROFILE_VIDEO_OPTIONS_RESULT_KEY", R.id.profile_playback_fragment) { dialogResult ->
            handleProfileVideoDialogResult(dialogResult)
        }

        binding.backButton.setOnClickListener(::onBackButtonClicked)

        setupDialogs()

        observeUploadOverlay()
    }

    /**
     * Places the back button below the status bar and pushes the same top inset into the adapter.
     * For example, a 24px top inset plus a 16px back_button_top_margin gives a 40px top margin.
     */
    private fun applyInsetsToBackButton(insets: WindowInsetsCompat): WindowInsetsCompat {
        val statusBarInset = insets.getInsets(WindowInsetsCompat.Type.g())
        val defaultEdgeMargin = resources.getDimensionPixelSize(R.dimen.back_button_side_margin)
        val topMarginSpace = resources.getDimensionPixelSize(R.dimen.back_button_top_margin)

        responseAdapter.updateItemLayout(
            responseAdapter.itemLayout.copy(
                topInset = statusBarInset.top,
            )
        )

        val backButton = binding.backButton
        val layoutParams = backButton.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.leftMargin = statusBarInset.left + defaultEdgeMargin
        layoutParams.topMargin = statusBarInset.top + topMarginSpace
        layoutParams.rightMargin = statusBarInset.left + defaultEdgeMargin
        backButton.layoutParams = layoutParams

        return insets
    }

    /**
     * Insets start at 0 here and are filled later by the insets and upload overlay paths.
     */
    private fun buildAdapterLayout(): ResponseFeedAdapter.LayoutConfig {
        val displayMetrics = requireContext().displayMetrics()
        return ResponseFeedAdapter.LayoutConfig(
            itemHeight = requireActivity().findViewById<View>(R.id.nav_host_fragment).measuredHeight,
            itemWidth = displayMetrics.widthPixels,
            topInset = 0,
            bottomInset = 0,
            isTablet = resources.getBoolean(R.bool.is_tablet),
            screenWidth = displayMetrics.widthPixels
        )
    }

    /**
     * The only handled result opens the speed sheet; a null result does nothing.
     */
    private fun handleProfileVideoDialogResult(result: ProfileVideoDialog.Result?) {
        when (result) {
            ProfileVideoDialog.Result.PlaybackSpeed -> {
                openPlaybackSpeedSheet()
            }
            null -> Unit
        }
    }

    private fun observeUploadOverlay() {
        // Checked once when the view is created, so an upload that starts afterwards isn't
        // observed here.
        if (!responseUploadViewModel.isUploadInProgress()) return

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                responseUploadViewModel.getOverlayVisibility().collectLatest {
                    // The pair is (visible, height). For example, (true, 120) sets bottomInset to
                    // 120, while (false, anything) resets it to 0.
                    val bottomPadding = if (it.first) {
                        it.second
                    } else {
                        0
                    }

                    responseAdapter.updateItemLayout(
                        responseAdapter.itemLayout.copy(
                            bottomInset = bottomPadding
                        )
                    )
                }
            }
        }
    }

    private fun updateAdapterWidth() {
        // The width comes from the display metrics, not from the RecyclerView, so it is known
        // before the first layout.
        responseAdapter.updateItemLayout(responseAdapter.itemLayout.copy(itemWidth = requireContext().displayMetrics().widthPixels))
        pagerSnapHelper.attachToRecyclerView(recyclerView)
    }

    private fun openPlaybackSpeedSheet() {
        // May be null; it is passed to the sheet as is.
        val refreshPlaybackSpeed = playbackViewModel.refreshPlaybackSpeed.value
        findNavController().navigateTo(
            PlaybackSettingBottomSheet::class,
            PlaybackSettingBottomSheet.createArguments(refreshPlaybackSpeed)
        )
        // The selected speed goes to the view model, and the refreshPlaybackSpeed observer then
        // forwards it to the adapter.
        observeNavResult<PlaybackSettingsState.PlaybackSpeed>("PLAYBACK_SETTINGS_RESULT_KEY", R.id.profile_playback_fragment) { result ->
            playbackViewModel.onPlaybackSpeedSelected(result)
        }
    }

    private fun onBackButtonClicked(view: View) {
        findNavController().popBackStack()
    }

    /**
     * Forwards each change of videoAnalyticsEnabled to the adapter after the initial value it was
     * built with.
     */
    private fun registerAnalyticsEnabledChanges() =
        profilePlaybackViewModel.selectSubscribe(
            this,
            ProfilePlaybackState::videoAnalyticsEnabled
        ) { responseAdapter.updateVideoAnalyticsEnabled(it) }

    /**
     * Reached when the adapter reports a playback view error for a response.
     */
    private fun showResponseDetails(v: ResponseV5) {
        findNavController().navigate(
            ProfilePlaybackDirections.actionToResponseDetails(v)
        )
    }

    /**
     * Resubmits the whole list on every change, and a null list becomes empty.
     */
    private fun registerResponseListChanged() =
        myProfileViewModel.selectSubscribe(
            this,
            MyProfileState::userVideoResponses
        ) {
            responseAdapter.submitItems(it.invoke() ?: emptyList())
        }

    /**
     * Reads binding on each access, so it is only usable while the view exists.
     */
    private val recyclerView: RecyclerView
        get() = binding.profilePlaybackRecycler

    private fun onPlaybackSpeedChanged(speed: PlaybackSettingsState.PlaybackSpeed) {
        responseAdapter.updatePlaybackSpeed(speed)
    }

    private fun onTopicClicked(topicEntity: TopicEntity) {
        // A topic click runs code validation on the topic's vanityToken instead of navigating
        // directly.
        codeValidationViewModel.validateCode(identifier = topicEntity.vanityToken)
    }

    companion object
}
