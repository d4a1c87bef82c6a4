/*
 * Shows the signed-in user's profile screen: name, email, picture and a paged grid of their video
 * responses. onResume starts the fetches, registerUserVideos passes each value of the
 * userVideoResponses slice to renderUserVideos, and that method turns the Async states into the
 * refresh spinner, an error dialog or a new adapter list. Scrolling to the bottom asks for the
 * next page, and a swipe reloads the first one. Window insets are kept in currentWindowInsets and
 * applied as top padding, and the upload overlay adds bottom padding to the grid. When the list is
 * empty and not refreshing, EmptyStateDecoration draws an inflated placeholder behind it.
 */
package com.zenbelor.core.profile.myprofile

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenbelor.core.DimenIds
import com.zenbelor.core.Drawables
import com.zenbelor.core.LayoutIds
import com.zenbelor.core.MainNavGraphDirections
import com.zenbelor.core.StringResources
import com.zenbelor.core.ViewIds
import com.zenbelor.core.consumption.view.recycler.adapters.ResponseAdapter
import com.zenbelor.core.extension.imageUrl
import com.zenbelor.core.extension.loadZenbelorImage
import com.zenbelor.core.extension.navigateTo
import com.zenbelor.core.extension.observeNavResult
import com.zenbelor.core.extension.setVisibleIf
import com.zenbelor.core.extension.viewLifecycleProperty
import com.zenbelor.core.feed.FeedListItem
import com.zenbelor.core.home.view.WelcomeOptionsBottomSheet
import com.zenbelor.core.recorder.upload.ResponseUploadViewModel
import com.zenbelor.core.topic.list.ItemSpacingDecoration
import com.zenbelor.core.view.ConfirmationDialog
import com.zenbelor.model.ImageSize
import com.zenbelor.model.async.Async
import com.zenbelor.model.async.Fail
import com.zenbelor.model.async.Loading
import com.zenbelor.model.async.Success
import com.zenbelor.model.async.Uninitialized
import com.zenbelor.model.response.ResponseV5
import hc.FragmentMyProfileBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import zt.TraceLogger

class MyProfileFragment : ProfileBaseFragment() {
    /**
     * Assigned in onCreateView; every getter below reads through it, so they can only be used
     * after that point.
     */
    private var binding: FragmentMyProfileBinding by viewLifecycleProperty()

    private val recyclerView get() = binding.myVideosRecycler
    /**
     * Scoped to the activity, so this fragment shares upload state with anything else in the same
     * activity that asks for this view model.
     */
    private val uploadViewModel: ResponseUploadViewModel by activityViewModels()
    private val profileImageView get() = binding.profilePictureImageView
    private val refreshLayout get() = binding.swipeToRefreshLayout
    /**
     * The safe cast gives null when no ResponseAdapter is set, so submitList below is skipped
     * instead of throwing.
     */
    private val responseAdapter get() = recyclerView.adapter as? ResponseAdapter
    /**
     * Starts as an empty insets object and is replaced on each insets dispatch.
     */
    private var currentWindowInsets: WindowInsetsCompat = WindowInsetsCompat.Builder().build()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMyProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so a profile edited elsewhere is reloaded here.
        viewModel.fetchCurrentUser()
        viewModel.fetchInitialListOfVideos(refresh = true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        zenbelorAnalytics.clearGroupAttributes()
        registerUserVideos()

        refreshLayout.setOnRefreshListener {
            // Leaves refresh at the view model's default, unlike the explicit refresh = true calls
            // elsewhere.
            viewModel.fetchInitialListOfVideos()
        }

        recyclerView.run {
            // (screen width)px / ((column width)dp * (display density)dpi/dp) -> (screen width)px / ((column width)px)
            // (screen width)px / (column width)px -> number of columns
            val numColumns =
                (resources.displayMetrics.widthPixels / resources.getDimension(DimenIds.video_grid_column_width)).roundToInt()
            // Example: a 1080 px wide screen with a column dimension that resolves to 480 px gives
            // 2.25, which rounds to 2 columns; getDimension already returns pixels, so density is
            // taken into account.
            layoutManager = GridLayoutManager(requireContext(), numColumns)
            adapter = ResponseAdapter(
                { response -> playbackResponse(response) },
                { response -> showResponseDetails(response) },
                false,
                details = ResponseAdapter.Details.TIME_AGO_WITH_TOPIC_STATUS
            )
            // Uses the same column count as the layout manager, so the spacing matches the grid.
            addItemDecoration(ItemSpacingDecoration(numColumns))
            addItemDecoration(EmptyStateDecoration())
            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // canScrollVertically(1) is false once the bottom is reached; dy > 0
                        // limits paging to downward scrolls, because RecyclerView also calls
                        // onScrolled with dy = 0 after layout changes.
                        if (!recyclerView.canScrollVertically(1) && dy > 0) {
                            viewModel.fetchNextPage()
                        }
                    }
                }
            )
        }
        binding.searchButton.run {
            // Read once when the view is created; it is not updated if the flag changes later.
            setVisibleIf(viewModel.isGlobalSearchEnabled())
            setOnClickListener {
                openSearch()
            }
        }
        binding.menuButton.setOnClickListener {
            openMainMenu()
        }
        binding.profilePictureImageView.setOnClickListener {
            openDashboard()
        }
        binding.editButton.setOnClickListener {
            openDashboard()
        }

        // Stores each dispatch so padding can be reapplied, and returns the insets unconsumed so
        // child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, windowInsets ->
            currentWindowInsets = windowInsets
            applyInsetsPadding()
        }

        // Results stored under this key by the profile menu are passed to handleMainMenuResult.
        observeNavResult("PROFILE_MENU_RESULT_KEY", ViewIds.myProfileFragment, ::handleMainMenuResult)

        observeNavResult("RESPONSE_UPDATED_KEY", ViewIds.myProfileFragment) { updated: Boolean? ->
            if (updated == true) {
                viewModel.fetchInitialListOfVideos(refresh = true)
            }
        }

        lifecycleScope.e {
            userViewModel.currentUser.collect {
                // A null user is skipped, so the text fields keep their last values, and a missing
                // display name is shown as an empty string.
                if (it != null) {
                    binding.displayName.text = it.displayName ?: ""
                    binding.email.text = it.email
                }
            }
        }
        lifecycleScope.e {
            userViewModel.profilePicture.collect {
                // With no picture, the default drawable replaces any image loaded earlier.
                if (it != null) {
                    profileImageView.loadZenbelorImage(it.imageUrl(ImageSize.SMALL), circleCrop = true)
                } else {
                    profileImageView.setImageResource(Drawables.default_profile_picture)
                }
            }
        }
        observeUploadOverlay()
    }

    /**
     * Lazy, so the activity is only looked up on first use; if it does not implement the listener,
     * this is null and only LOGOUT does anything.
     */
    private val welcomeListener: WelcomeOptionsBottomSheet.BottomSheetListener? by lazy {
        requireActivity() as? WelcomeOptionsBottomSheet.BottomSheetListener
    }

    /**
     * Only the top of the combined insets is applied, to the root view; the insets are returned so
     * they can be the listener's return value.
     */
    private fun applyInsetsPadding(): WindowInsetsCompat {
        val statusBarInsets = currentWindowInsets.getInsets(
            WindowInsetsCompat.Type.c() or WindowInsetsCompat.Type.h()
        )
        binding.root.updatePadding(top = statusBarInsets.top)
        return currentWindowInsets
    }

    private fun handleMainMenuResult(option: MyProfileMenuDialog.MenuOption?) = when (option) {
        MyProfileMenuDialog.MenuOption.DASHBOARD -> welcomeListener?.showDashboard()
        MyProfileMenuDialog.MenuOption.SETTINGS -> welcomeListener?.showSettings()
        MyProfileMenuDialog.MenuOption.HELP_CENTER -> welcomeListener?.showHelpCenter()
        MyProfileMenuDialog.MenuOption.LOGOUT -> userViewModel.handleSignOutClick()
        // A null option leaves the screen unchanged.
        null -> Unit
    }

    private fun observeUploadOverlay() {
        // With background upload off, nothing is collected and the grid's bottom padding is never
        // changed.
        if (!uploadViewModel.isBackgroundUploadEnabled()) return

        lifecycleScope.launch {
            // Collection runs only while the view lifecycle is RESUMED and restarts on each
            // resume; collectLatest drops handling of a value once a newer one arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                uploadViewModel.overlayVisibility.collectLatest { (isVisible, height) ->
                    val bottomPadding = if (isVisible) height else 0
                    recyclerView.run {
                        // Turning off clipping lets items scroll into the padded area under the
                        // overlay instead of being cut off at its edge.
                        clipToPadding = false
                        setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding)
                    }
                }
            }
        }
    }

    private fun openDashboard() {
        findNavController().navigate(MyProfileFragmentDirections.actionMyProfileToDashboard())
    }

    private fun openMainMenu() {
        findNavController().navigateTo(MyProfileFragmentDirections.actionMyProfileToMenu())
    }

    private fun openSearch() {
        zenbelorAnalytics.trackEvent("search_button_clicked")
        findNavController().navigate(MainNavGraphDirections.actionGlobalSearch())
    }

    private fun playbackResponse(response: ResponseV5) {
        findNavController().navigate(MyProfileFragmentDirections.actionMyProfileToPlayback(response.id))
    }

    private fun renderUserVideos(
        userVideosResponse: Async<List<FeedListItem>>,
        selectedFeedItemId: Long?
    ) {
        when (userVideosResponse) {
            is Loading -> {
                refreshLayout.isRefreshing = true
                return
            }
            is Fail -> {
                refreshLayout.isRefreshing = false
                val title = getString(StringResources.profile_failed_title)
                val message = getString(StringResources.profile_failed_to_fetch_user)

                ConfirmationDialog
                    .newInstance(
                        title,
                        message,
                        getString(StringResources.dialog_confirm)
                    )
                    .show(childFragmentManager, null)

                return
            }
            is Success -> {
                refreshLayout.isRefreshing = false
                // mapNotNull drops feed items with no response, so adapter positions and the
                // search below refer to this filtered list.
                val responses = userVideosResponse.invoke()
                    .mapNotNull { it.response }
                TraceLogger.debug("ITEM COUNT ${responses.size}")
                responseAdapter?.submitList(responses)

                if (responses.isEmpty()) {
                    // Forces another draw pass on an empty list, so EmptyStateDecoration.onDraw
                    // runs again now that isRefreshing is false.
                    recyclerView.adapter?.notifyItemChanged(0)
                }

                // Linear search for the selected id; for example, id 42 found at index 3 passes 3
                // to z1. The only caller passes null, so in this class nothing is ever found.
                var topicScrollPosition = -1
                for ((position, video) in responses.withIndex()) {
                    if (selectedFeedItemId != null && video.id == selectedFeedItemId) {
                        topicScrollPosition = position
                        break
                    }
                }

                if (topicScrollPosition >= 0) recyclerView.z1(topicScrollPosition)
            }
            is Uninitialized -> {
                refreshLayout.isRefreshing = false
                return
            }
        }
    }

    private fun showResponseDetails(response: ResponseV5) {
        findNavController().navigate(MyProfileFragmentDirections.actionMyProfileToResponseDetails(response))
    }

    /**
     * Re-runs the render for each userVideoResponses value while the fragment is at least STARTED,
     * then calls onContentLoaded after each render.
     */
    private fun registerUserVideos() = viewModel.selectSubscribe(
        this,
        MyProfileState::userVideoResponses,
        Lifecycle.State.STARTED
    ) {
        renderUserVideos(it, null)
        onContentLoaded()
    }

    /**
     * Declared inner so it can read refreshLayout from the fragment.
     */
    private inner class EmptyStateDecoration : RecyclerView.ItemDecoration() {
        private val paint = Paint()
        private var overlayBitmap: Bitmap? = null
        private var overlayCanvas: Canvas? = null
        private var overlayView: View? = null
        /**
         * The size -1 means no bitmap has been built yet.
         */
        private var overlayWidth = -1
        private var overlayHeight = -1

        private fun drawEmptyPlaceholder(canvas: Canvas, parent: RecyclerView) {
            if (overlayView == null) {
                // Inflated once and kept; parent is passed only for layout params, since
                // attachToRoot is false.
                overlayView = LayoutInflater.from(parent.context).inflate(LayoutIds.my_profile_empty_state, parent, false)
            }
            // The bitmap is rebuilt only when the parent has a positive size and there is no
            // bitmap yet or the size has changed. For example, rotating from 1080x1920 to
            // 1920x1080 creates a new bitmap.
            if (parent.height > 0 &&
                parent.width > 0 &&
                (overlayBitmap == null || parent.height != overlayHeight || parent.width != overlayWidth)
            ) {
                overlayBitmap = Bitmap.createBitmap(
                    parent.width,
                    parent.height,
                    Bitmap.Config.ARGB_8888
                )
                overlayCanvas = Canvas(overlayBitmap!!)
                // EXACTLY specs force the placeholder to fill the parent's full size, whatever its
                // own layout asks for.
                val widthMeasureSpec =
                    View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
                val heightMeasureSpec =
                    View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.EXACTLY)
                overlayView?.let {
                    it.measure(widthMeasureSpec, heightMeasureSpec)
                    it.layout(0, 0, parent.width, parent.height)
                }
                overlayHeight = parent.height
                overlayWidth = parent.width
            }
            // The placeholder view is drawn onto the cached canvas on every frame, and the bitmap
            // is then copied to the top-left of the RecyclerView canvas.
            overlayCanvas?.let { overlayView?.draw(it) }
            canvas.drawBitmap(overlayBitmap!!, 0f, 0f, paint)
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            // onDraw paints beneath the item views, so the placeholder never covers any items.
            super.onDraw(c, parent, state)
            // A missing adapter counts as not empty.
            val isEmpty = parent.adapter?.run { itemCount == 0 } ?: false
            // Hidden while refreshing, so the placeholder and the loading spinner never show at
            // once.
            if (isEmpty && !refreshLayout.isRefreshing) {
                drawEmptyPlaceholder(c, parent)
            }
        }
    }

    companion object
}
