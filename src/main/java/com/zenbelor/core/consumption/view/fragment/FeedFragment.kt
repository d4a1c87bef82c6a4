/*
 * Shows a vertically paged feed of video responses held by a view model shared with the activity.
 * Each FeedViewState is passed through renderViewState and showResponse into a
 * ResponseFeedAdapter. The adapter's callbacks for likes, captions, replies, settings and video
 * state go back to the view model or open bottom sheets as child fragments. The adapter is built
 * lazily from the topic and speed the view model holds when it is first read. So
 * exoPlayerDataSource must be assigned before onViewCreated runs, and the adapter is paused in
 * onPause and released in onDestroy.
 */
package com.zenbelor.core.consumption.view.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.zenbelor.core.R
import com.zenbelor.core.consumption.view.PlaybackSettingBottomSheet
import com.zenbelor.core.consumption.view.RepliesBottomSheet
import com.zenbelor.core.consumption.view.ResponseBottomSheet
import com.zenbelor.core.consumption.viewmodel.ResponseViewModel
import com.zenbelor.core.extension.applyPlaybackState
import com.zenbelor.core.extension.dismissDialog
import com.zenbelor.core.extension.displayMetrics
import com.zenbelor.core.extension.isModerationEnabled
import com.zenbelor.core.extension.onLastItemVisible
import com.zenbelor.core.extension.onPlaybackStarted
import com.zenbelor.core.extension.onPlaybackStopped
import com.zenbelor.core.extension.snapToPosition
import com.zenbelor.core.extension.valueOrNull
import com.zenbelor.core.extension.withState
import com.zenbelor.core.feed.PlaybackSettingsState
import com.zenbelor.core.feed.ResponseFeedAdapter
import com.zenbelor.core.feed.VideoPlaybackState
import com.zenbelor.core.topic.view.FloatingNotificationButton
import com.zenbelor.model.Group
import com.zenbelor.model.ResponseV5
import com.zenbelor.model.Topic
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.math.max
import viewstate.FeedViewState

class FeedFragment : ParentFragment<ResponseViewModel, FeedViewState>(R.layout.fragment_feed), RepliesBottomSheet.Listener,
    ResponseBottomSheet.Listener, PlaybackSettingBottomSheet.Listener {

    /**
     * Must be assigned before feedAdapter is first read, which happens in onViewCreated; otherwise
     * building the lazy adapter throws UninitializedPropertyAccessException.
     */
    lateinit var exoPlayerDataSource: DataSource.Factory

    /**
     * Activity-scoped, so every fragment of the same activity that asks for this type through
     * activityViewModels with this factory gets this instance, and its state outlives this
     * fragment.
     */
    override val viewModel: ResponseViewModel by activityViewModels {
        viewModelFactory
    }

    /**
     * Read once in onCreate and handed to viewModel.initialize.
     */
    private val responseArgs: FeedFragmentArgs by navArgs()

    /**
     * Built on first access, which needs a non-null root view that is a ViewGroup; onViewCreated
     * touches it first through hide(), inflating the pill and adding it as a child of the
     * fragment's root.
     */
    private val newContentButton: FloatingNotificationButton by lazy {
        val container = view as ViewGroup
        val button = LayoutInflater.from(context).inflate(R.layout.new_content_pillbox, container, false)
        ViewCompat.C0(button, ViewCompat.M(button))
        container.addView(button)
        // The new_content_pillbox layout root must be an AppCompatButton or this cast throws
        // ClassCastException.
        val nc = button as AppCompatButton
        FloatingNotificationButton(nc, resources, viewModel)
    }

    /**
     * One instance is shared by setupRecycler, which attaches it, and snapToPosition in
     * showResponse.
     */
    private val pagerSnapHelper: PagerSnapHelper by lazy { PagerSnapHelper() }

    /**
     * The same instance is attached to the list and read by the scroll listener and
     * currentResponseIndex, so they all see one layout.
     */
    private val linearLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(requireContext())
    }

    /**
     * Constructor flags are frozen at first access; with no view state yet, every topic flag is
     * false. Later topic values reach the adapter only through the setters in applyTopicSettings.
     */
    private val feedAdapter: ResponseFeedAdapter by lazy {
        val topic = viewModel.viewState.valueOrNull()?.topic
        // Falls back to NORMAL when no speed has been posted yet.
        val speed = viewModel.playbackSpeed.value ?: PlaybackSettingsState.PlaybackSpeed.NORMAL
        ResponseFeedAdapter(
            ::showReplies,
            viewModel::onLikeClicked,
            viewModel::getLikeState,
            topic?.isModerationEnabled ?: false,
            topic?.allowLikes ?: false,
            topic?.allowViews ?: false,
            viewModel.isReplyingEnabled() && (topic?.allowReplies ?: false),
            viewModel::onVideoStarted,
            topic?.allowTitles ?: false,
            speed,
            viewModel::onCaptionsClicked,
            ::onResponseSettingsClicked,
            exoPlayerDataSource = exoPlayerDataSource,
            onVideoStateChanged = ::onVideoStateChanged
        )
    }

    /**
     * Set in showReplies and cleared in onDeleteRequested; the new-content pill may only show
     * while it is true.
     */
    private var repliesSheetShown: Boolean = false

    /**
     * Returned from getBottomSheetCallback. On collapse or hide, an open RepliesBottomSheet on top
     * handles the dismissal; otherwise the child fragment manager's X0 is called.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        // Left empty because only state transitions matter here.
        override fun onSlide(bottomSheet: View, slideOffset: Float) {}

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                if (!handleRepliesSheetDismissed()) {
                    childFragmentManager.X0()
                }
            }
        }
    }

    override fun getBottomSheetCallback(): BottomSheetBehavior.BottomSheetCallback = bottomSheetCallback

    /**
     * The back press counts as handled only when the topmost child fragment is a
     * RepliesBottomSheet.
     */
    override fun interceptBackPress(): Boolean = handleRepliesSheetDismissed()

    /**
     * Checks only the last child fragment, so a RepliesBottomSheet lying under another sheet is
     * not found and false is returned.
     */
    private fun handleRepliesSheetDismissed(): Boolean {
        val bottomSheet = childFragmentManager.fragments.lastOrNull() as? RepliesBottomSheet ?: return false

        bottomSheet.closeSheet { bottomSheetBehavior.M(BottomSheetBehavior.STATE_EXPANDED) }
        return true
    }

    /**
     * The sheet is seeded with the current speed, which may be null if none has been posted; the
     * user's choice comes back through onSpeedSelected.
     */
    override fun onPlaybackSettingsClicked() {
        childFragmentManager.commit {
            addToContainer(
                this,
                R.id.bottomSheetContainer,
                PlaybackSettingBottomSheet.newInstance(viewModel.playbackSpeed.value),
                "PLAYBACK_SETTING_BOTTOM_SHEET"
            )
        }
    }

    /**
     * Moves the back button below the status area or the empty band above a centred 9:16 item,
     * whichever is lower. Example: a 1080 px wide screen gives 1080/9*16 = 1920; a 2200 px list
     * gives (2200-1920)/2 = 140, so the top margin is gridMargin + max(140, insets.top). Before
     * the list is measured its height is 0, the gap is negative and insets.top wins.
     */
    override fun onApplyWindowInsets(currentWindowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets = currentWindowInsets.getInsets(WindowInsetsCompat.Type.c() or WindowInsetsCompat.Type.d())

        val margin = resources.getDimensionPixelSize(R.dimen.back_button_horizontal_margin)
        val gridMargin = resources.getDimensionPixelSize(R.dimen.back_button_top_margin)

        // Integer division comes before the multiply: width 1000 gives 111*16 = 1776, not 1777.
        val visibleScreenSpace = (view?.findViewById<RecyclerView>(R.id.responseRecyclerView)!!.measuredHeight -
            requireActivity().displayMetrics().widthPixels / 9 * 16) / 2

        val backButtonParams = (view?.findViewById<ImageView>(R.id.backButton)!!.layoutParams as CoordinatorLayout.LayoutParams)

        // The right margin repeats the left inset, and the bottom margin reuses the button's own
        // paddingBottom.
        backButtonParams.setMargins(
            margin + insets.left,
            gridMargin + max(visibleScreenSpace, insets.top),
            margin + insets.left,
            view?.findViewById<ImageView>(R.id.backButton)!!.paddingBottom
        )
        // Reassigning layoutParams requests a new layout so the margins take effect; the insets
        // are returned unmodified.
        view?.findViewById<ImageView>(R.id.backButton)!!.layoutParams = backButtonParams

        return currentWindowInsets
    }

    /**
     * The early return keeps a second call on the same view from attaching another snap helper,
     * scroll listener and item decoration.
     */
    private fun setupRecycler() {
        if (view?.findViewById<RecyclerView>(R.id.responseRecyclerView)!!.adapter != null) {
            return
        }

        view?.findViewById<RecyclerView>(R.id.responseRecyclerView)!!.layoutManager = linearLayoutManager
        view?.findViewById<RecyclerView>(R.id.responseRecyclerView)!!.adapter = feedAdapter
        pagerSnapHelper.attachToRecyclerView(view?.findViewById<RecyclerView>(R.id.responseRecyclerView))

        // Lets the view model load more once the last item comes into view.
        view?.findViewById<RecyclerView>(R.id.responseRecyclerView)!!.onLastItemVisible {
            viewModel.onLastResponseVisible()
        }

        // With a cache size of 0, scrolled-off item views are not kept in the view cache and are
        // rebound when they return.
        view?.findViewById<RecyclerView>(R.id.responseRecyclerView)!!.setItemViewCacheSize(0)
        // Only vertical movement updates the adapter's current position, read from the shared
        // layout manager.
        view?.findViewById<RecyclerView>(R.id.responseRecyclerView)!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy != 0) {
                    feedAdapter.setCurrentPosition(linearLayoutManager.r2())
                }
            }
        })

        /**
         * Pads the first and last items so that a 9:16 item filling the screen width
         * sits vertically centred in the list.
         */
        view?.findViewById<RecyclerView>(R.id.responseRecyclerView)!!.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // Computed once when the decoration is created with the same formula as
            // onApplyWindowInsets; a later width change does not update it.
            private val itemHeight = requireActivity().displayMetrics().widthPixels / 9 * 16

            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // The when picks the first matching branch, so a one-item list gets only top
                // padding. Example: a 2200 px list and a 1920 px item give 140 px; the value is
                // negative if the list is shorter than the item.
                val pos = parent.f0(view)

                when (pos) {
                    0 -> outRect.top = (parent.measuredHeight - itemHeight) / 2
                    (parent.adapter?.itemCount ?: 0) - 1 -> outRect.bottom = (parent.measuredHeight - itemHeight) / 2
                }
            }
        })
    }

    /**
     * Group and topic settings are applied before the list is submitted, so the items are bound
     * with current flags. Snapping happens in the submit callback, only when an id is given and
     * found.
     */
    private fun showResponse(
        selectedResponseId: Long?,
        responses: List<ResponseV5>,
        group: Group,
        topic: Topic
    ) {
        applyGroup(group)
        applyTopicSettings(topic)

        feedAdapter.submitResponses(
            viewModel.prepareResponses(responses, selectedResponseId)
        ) {
            if (selectedResponseId == null) return@submitResponses
            // indexOfFirst returns -1 when the id is absent, which equals NO_POSITION, so the next
            // line stops there.
            val index = responses.indexOfFirst { it.id == selectedResponseId }
            if (index == RecyclerView.NO_POSITION) return@submitResponses

            view?.findViewById<RecyclerView>(R.id.responseRecyclerView)!!.snapToPosition(index, pagerSnapHelper) {
                feedAdapter.setCurrentPosition(index)
            }

            // Called only on the path that requested a snap, never when the id is null or missing.
            viewModel.onSelectedResponseShown()
        }
    }

    private fun applyGroup(group: Group) {
        feedAdapter.setTranscriptsEnabled(group.transcriptsEnabled)
        viewModel.setCurrentGroup(group)
    }

    /**
     * Pushes the current topic into the existing adapter, because the constructor flags were fixed
     * when it was built.
     */
    private fun applyTopicSettings(topic: Topic) {
        feedAdapter.setAllowLikes(topic.allowLikes)
        feedAdapter.setModerationEnabled(topic.isModerationEnabled)
        feedAdapter.setTotalResponseCount(topic.totalResponseCount)
        feedAdapter.setAllowTitles(topic.allowTitles)
        feedAdapter.setAllowViews(topic.allowViews)
        feedAdapter.setAllowReplies(viewModel.isReplyingEnabled() && topic.isModerationEnabled)
    }

    /**
     * Does nothing until a view state exists; the student id may be null.
     */
    private fun onResponseSettingsClicked(response: ResponseV5) {
        val state = viewModel.viewState.valueOrNull() ?: return
        val sheet = ResponseBottomSheet.newInstance(
            state.topic,
            state.group,
            response,
            viewModel.student?.id
        )
        childFragmentManager.commit {
            addToContainer(this, R.id.bottomSheetContainer, sheet, "RESPONSE_BOTTOM_SHEET")
        }
    }

    /**
     * The student id falls back to 0L. Each call registers one more observer on
     * newContentNotification for the view lifecycle, and onDeleteRequested removes them. The pill
     * shows only while the flag is set, the notification is not a CLICKED action and the replies
     * sheet is resumed; otherwise it is hidden.
     */
    private fun showReplies(response: ResponseV5) {
        val state = viewModel.viewState.valueOrNull() ?: return
        val repliesSheet = RepliesBottomSheet.newInstance(
            viewModel.student?.id ?: 0L,
            viewModel.userData,
            response,
            state.topic,
            state.groupId,
            state.topics
        )
        childFragmentManager.commit {
            addToContainer(this, R.id.bottomSheetContainer, repliesSheet, "REPLIES_BOTTOM_SHEET")
        }
        repliesSheetShown = true

        viewModel.onRepliesOpened(response)
        viewModel.setCurrentTopic(state.topic)

        viewModel.newContentNotification.observe(viewLifecycleOwner) {
            if (repliesSheetShown && it.action != FloatingNotificationButton.Action.CLICKED && repliesSheet.isResumed) {
                newContentButton.show(it)
            } else {
                newContentButton.hide()
            }
        }
    }

    /**
     * Despite the name, this publishes the chosen response as the RESPONSE_RESULT fragment result
     * and then navigates with toResponse. A SingleResponse ignores the index; an out-of-range
     * index returns before either step.
     */
    private fun scrollToResponse(index: Int) {
        val args = viewModel.viewState.valueOrNull() ?: return
        val response = when (args) {
            is FeedViewState.SingleResponse -> args.response
            is FeedViewState.ResponseList -> args.responses.getOrNull(index)
        } ?: return

        setFragmentResult(
            "RESPONSE_RESULT",
            bundleOf("ARGUMENT_LAST_VISIBLE_RESPONSE" to response)
        )

        val directions = FeedFragmentDirections.toResponse(
            args.groupId,
            args.topic.id,
            viewModel.userData,
            args.topics.toTypedArray()
        )
        findNavController().navigate(directions)
    }

    /**
     * Undoes what showReplies set up: the pill, the flag, every newContentNotification observer
     * tied to the view lifecycle, and the view model's open-replies state.
     */
    override fun onDeleteRequested(parentResponse: ResponseV5) {
        newContentButton.dismiss()
        repliesSheetShown = false
        viewModel.newContentNotification.removeObservers(viewLifecycleOwner)
        viewModel.onRepliesClosed(parentResponse)
        childFragmentManager.X0()
    }

    /**
     * Read fresh from the layout manager on every access.
     */
    private val currentResponseIndex get() = linearLayoutManager.r2()

    /**
     * Child fragments are handled first. With none left, the adapter is given a prepared empty
     * list, and the index read from the layout manager is used against the view state's list when
     * publishing the result.
     */
    override fun onBackPressed() {
        if (childFragmentManager.fragments.isNotEmpty()) {
            childFragmentManager.X0()
        } else {
            feedAdapter.submitResponses(viewModel.prepareResponses(emptyList()))
            scrollToResponse(currentResponseIndex)
        }
    }

    /**
     * Runs its steps only when the view model invokes the completion lambda. The neighbour is then
     * picked: index 0 goes to 1, index 5 goes to 4.
     */
    override fun onDeleteResponseClicked(response: ResponseV5) {
        viewModel.deleteResponse(response) {
            childFragmentManager.dismissDialog("COMMENT_DELETION_DIALOG")

            val index = currentResponseIndex
            scrollToResponse(if (index == 0) index + 1 else index - 1)

            Toast.makeText(requireContext(), R.string.response_deleted, Toast.LENGTH_LONG).show()
        }
    }

    override fun showChildSheet(fragment: Fragment, tag: String) {
        childFragmentManager.commit {
            addToContainer(this, R.id.childFragmentContainer, fragment, tag)
        }
    }

    /**
     * Stored in the view model; the adapter receives the speed through the playbackSpeed observer
     * registered in onViewCreated.
     */
    override fun onSpeedSelected(speed: PlaybackSettingsState.PlaybackSpeed) {
        viewModel.setPlaybackSpeed(speed)
        childFragmentManager.X0()
    }

    /**
     * A SingleResponse becomes a one-item list with no selected id, so no snapping happens for it.
     */
    override fun renderViewState(state: FeedViewState) {
        when (state) {
            is FeedViewState.ResponseList -> showResponse(
                selectedResponseId = state.selectedResponseId,
                responses = state.responses,
                group = state.group,
                topic = state.topic
            )

            is FeedViewState.SingleResponse -> showResponse(
                selectedResponseId = null,
                responses = listOf(state.response),
                group = state.group,
                topic = state.topic
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation of this fragment, and the activity-scoped view model receives the
        // arguments again each time.
        viewModel.initialize(responseArgs)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released in onDestroy rather than onDestroyView, since the lazy adapter lives as long as
        // the fragment.
        feedAdapter.release()
    }

    override fun onPause() {
        super.onPause()
        feedAdapter.pause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The bound reference feedAdapter::updateCaptions evaluates feedAdapter, so the adapter is
        // built here.
        viewModel.captionsEnabled.withState(this, feedAdapter::updateCaptions)
        viewModel.playbackSpeed.withState(this, ::onPlaybackSpeedChanged)
        // Pushes any speed already held directly to the adapter.
        viewModel.playbackSpeed.value?.let { onPlaybackSpeedChanged(it) }

        this.view?.findViewById<ImageView>(R.id.backButton)!!.setOnClickListener { onBackPressed() }

        // Touching the pill here inflates it and starts it hidden, before any replies sheet can
        // show it.
        newContentButton.hide()
        setupRecycler()
    }

    private fun onPlaybackSpeedChanged(speed: PlaybackSettingsState.PlaybackSpeed) {
        feedAdapter.setPlaybackSpeed(speed)
    }

    /**
     * Function called to sync on screen values from the [ResponseFeedAdapter]
     * in [VideoPlaybackState] with the state variables in the [ResponseViewModel] instance.
     */
    private fun onVideoStateChanged(state: VideoPlaybackState, oldPosition: Int) {
        // updatePlaybackState returns true only when the view model's state changed; only then is
        // the activity told, so repeated identical states cause no activity calls.
        val changed = viewModel.updatePlaybackState(state, oldPosition)

        val context = requireActivity()

        if (changed) {
            context.applyPlaybackState(state.playing)

            if (state.playing) {
                context.onPlaybackStarted()
            } else {
                context.onPlaybackStopped()
            }
        }
    }
}
