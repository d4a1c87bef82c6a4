/*
 * Shows one group: a header with the group image, up to three owner avatars, the name, owner and
 * topic-count text, plus a topic grid or list fed by a view model scoped to the activity. onCreate
 * seeds the view model from the navigation arguments and registers the result launchers for topic
 * creation and group editing; onViewCreated wires the buttons and both recycler views. Each state
 * that renderState receives rebinds the header, then shows a shimmer placeholder, shows the
 * topics, or closes the activity. Group option choices come back through the
 * GroupOptionsDialog.Listener methods.
 */
package com.zenbelor.core.consumption.view.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recording.state.GroupTopicsState
import app.recording.state.IdTopicsState
import com.zenbelor.core.ResourceIds
import com.zenbelor.core.ResourceIdsMain
import com.zenbelor.core.DimenResources
import com.zenbelor.core.DrawableResources
import com.zenbelor.core.LayoutResources
import com.zenbelor.core.PluralResourceIds
import com.zenbelor.core.StringResourceIds
import com.zenbelor.core.consumption.view.TopicAdapter
import com.zenbelor.core.consumption.view.recycler.adapters.ImageUrlAdapter
import com.zenbelor.core.consumption.viewmodel.GroupViewModel
import com.zenbelor.core.dialog.SubscriptionDialogFragment
import com.zenbelor.core.extension.*
import com.zenbelor.core.group.GroupCreationActivity
import com.zenbelor.core.topic.GroupOptionsDialog
import com.zenbelor.core.topic.TopicCreationActivity
import com.zenbelor.core.topic.view.fragment.GroupLeadsDialogFragment
import com.zenbelor.core.topic.view.recycler.adapters.TopicShimmerAdapter
import com.zenbelor.core.util.OverlapItemDecoration
import com.zenbelor.core.view.AlertDialogFragment
import com.zenbelor.core.view.GenericEmptyState
import com.zenbelor.model.Group
import com.zenbelor.model.GroupListItem
import com.zenbelor.model.ResponseV5
import com.zenbelor.model.Topic
import java.util.HashMap

internal class GroupFragment :
    ParentFragment<GroupViewModel, GroupTopicsState>(LayoutResources.fragmentGroup),
    GroupOptionsDialog.Listener {

    /**
     * Scoped to the activity, so fragments of the same activity share one instance and its state;
     * it is built through viewModelFactory.
     */
    override val viewModel: GroupViewModel by activityViewModels {
        viewModelFactory
    }

    /**
     * Read once in onCreate to seed the view model's initial state.
     */
    val navArgs: GroupFragmentArgs by navArgs()

    /**
     * Both flags true gives 3 columns, only twoColumnsWithTitle gives 2, otherwise 1; isLandscape
     * alone has no effect. The grid layout manager, the shimmer adapter and the spacing decoration
     * all use this value, and lazy keeps it fixed for the fragment's lifetime.
     */
    private val columnCount: Int by lazy {
        val twoColumnsWithTitle: Boolean = resources.getBoolean(ResourceIds.secondResourceId)
        val isLandscape: Boolean = resources.getBoolean(ResourceIds.firstResourceId)

        when {
            twoColumnsWithTitle && isLandscape -> 3
            twoColumnsWithTitle -> 2
            else -> 1
        }
    }

    private val thumbnailAdapter: ImageUrlAdapter by lazy {
        ImageUrlAdapter(DimenResources.ownerThumbnailSize)
    }

    /**
     * Built on first access, which is the first showTopics call. Lazy keeps whatever that access
     * returns, null included, so the topic count handed to TopicAdapter is the one the group had
     * at that moment and is not updated by later states.
     */
    private val adapter: TopicAdapter? by lazy {
        viewModel.viewState.getTypedValueOrNull()?.group?.let { group ->
            TopicAdapter(
                this::navigateToTopic,
                this::onResponseClicked,
                group.topicCount
            )
        }
    }

    private val shimmerAdapter: TopicShimmerAdapter by lazy {
        TopicShimmerAdapter(columnCount)
    }

    /**
     * Both launchers are assigned in onCreate, because AndroidX requires result registration
     * before the fragment is started; launching one before that would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var topicCreationContract: ActivityResultLauncher<TopicCreationActivity.Companion.TopicCreationInput>
    private lateinit var groupEditContract: ActivityResultLauncher<GroupCreationActivity.Companion.GroupCreationInput>

    /**
     * Moves the top guideline down by the top inset of the combined inset types so the content
     * below it clears the system bar area; the insets object is returned unchanged, so views
     * further down the hierarchy still receive it.
     */
    override fun applyWindowInsets(currentWindowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val statusBarInsets =
            currentWindowInsets.getInsets(WindowInsetsCompat.Type.c() or WindowInsetsCompat.Type.d())

        requireView().findViewById<Guideline>(ResourceIdsMain.topInsetGuideline).setGuidelineBegin(statusBarInsets.top)
        return currentWindowInsets
    }

    /**
     * Closes the whole hosting activity, not just this fragment; the back button, the close button
     * and GroupTopicListState all end here.
     */
    override fun finishActivity() {
        requireActivity().finish()
    }

    override fun renderState(viewState: GroupTopicsState) {
        // The header is bound for every state before branching, so it is filled in even while the
        // shimmer is showing.
        bindGroupHeader(viewState.group)

        when (viewState) {
            is GroupTopicsState.GroupResponseMapState -> {
                showTopics(
                    viewState.listItems,
                    viewState.responseMap,
                    viewState.group.userGrid?.role?.isAdmin == true
                )
            }
            is GroupTopicsState.GroupListState -> {
                showShimmer()
            }
            is GroupTopicsState.GroupTopicListState -> {
                finishActivity()
            }
        }
    }

    /**
     * Does nothing if the current state carries no group; otherwise opens the leads dialog built
     * from the group's users under a fixed tag.
     */
    override fun onLeaveGroup() {
        childFragmentManager.X0()
        viewModel.viewState.getTypedValueOrNull()?.group?.let {
            GroupLeadsDialogFragment.newInstance(it.users).S0(
                childFragmentManager,
                "GroupLeadsDialogFragment"
            )
        }
    }

    override fun onEditGroup() {
        childFragmentManager.X0()
        launchGroupEdit()
    }

    /**
     * Confirmation before deletion; the message is formatted with topicCount first and
     * responseCount second, so for 4 topics and 12 responses the string's first placeholder gets 4
     * and the second gets 12.
     */
    override fun onDeleteGroupClicked() {
        childFragmentManager.X0()
        val group = viewModel.viewState.getTypedValueOrNull()?.group ?: return

        AlertDialogFragment.newInstance(
            getString(StringResourceIds.areYouSure),
            getString(StringResourceIds.deleteGroupMessage).format(group.topicCount, group.responseCount),
            getString(StringResourceIds.deleteButtonLabel),
            getString(StringResourceIds.cancelButtonLabel),
            true,
            true
        ).apply {
            // Only the positive button reaches the view model; any change after deletion arrives
            // as a new state through renderState.
            setPositiveButtonClickListener { viewModel.deleteGroup() }
            setNegativeButtonClickListener { D0() }
        }.S0(childFragmentManager, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the launchers are registered, so the view model holds the argument-based
        // state before the first render.
        viewModel.setInitialState(navArgs)
        topicCreationContract =
            registerForActivityResult(TopicCreationActivity.Companion.TopicCreationContract()) { result ->
                result?.topic?.let { onTopicClicked(it) }
            }

        groupEditContract =
            registerForActivityResult(GroupCreationActivity.Companion.GroupCreationContract()) { result ->
                viewModel.onGroupEdited(result)
            }

    }

    override fun onResume() {
        super.onResume()

        // Runs on every return to this screen, including coming back from topic creation, group
        // editing or a topic screen.
        viewModel.refreshOnResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The options image and the options button open the same sheet, and the back and close
        // buttons below both finish the activity.
        requireView().findViewById<ImageView>(ResourceIdsMain.optionsImageView).setOnClickListener { showGroupOptions() }
        requireView().findViewById<ImageView>(ResourceIdsMain.optionsButton).setOnClickListener { showGroupOptions() }
        requireView().findViewById<ImageView>(ResourceIdsMain.backButton).setOnClickListener { finishActivity() }
        requireView().findViewById<ImageView>(ResourceIdsMain.closeButton).setOnClickListener { finishActivity() }
        requireView().findViewById<ConstraintLayout>(ResourceIdsMain.addTopicButton).setOnClickListener { launchTopicCreation() }
        requireView().findViewById<ImageButton>(ResourceIdsMain.shareButton).setOnClickListener { showShareSheet() }

        requireView().findViewById<RecyclerView>(ResourceIdsMain.topicsRecyclerView).layoutManager = GridLayoutManager(context, columnCount)
        // As the list nears its end, the view model is asked for the next page of topics.
        requireView().findViewById<RecyclerView>(ResourceIdsMain.topicsRecyclerView).doWhenCloseToBottomDefaults { viewModel.loadMore() }

        // Without secondResourceId the list is single-column and gets a drawable divider; with it,
        // columnCount is 2 or 3 and each cell gets margins instead.
        if (!resources.getBoolean(ResourceIds.secondResourceId))
            requireView().findViewById<RecyclerView>(ResourceIdsMain.topicsRecyclerView).addItemDecoration(
                DividerItemDecoration(context, LinearLayoutManager.VERTICAL).apply {
                    ResourcesCompat.getDrawable(
                        resources,
                        DrawableResources.topicListDivider,
                        null
                    )?.let { setDrawable(it) }
                }
            )
        else {
            requireView().findViewById<RecyclerView>(ResourceIdsMain.topicsRecyclerView).addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)

                    val margin = resources.getDimensionPixelSize(DimenResources.topicGridItemMargin)

                    // The value is reduced to a column index; with 3 columns, 6 gives 0 (left
                    // edge), 7 gives 1 (middle) and 8 gives 2 (right edge).
                    val position = parent.f0(view) % columnCount

                    // Outer columns get a doubled margin on their outer edge
                    when (position) {
                        0 -> {
                            outRect.set(margin * 2, margin, margin, margin)
                        }
                        // With 2 columns, index 1 lands here, so the right column doubles its
                        // right margin while the left column doubles its left one.
                        columnCount - 1 -> {
                            outRect.set(margin, margin, margin * 2, margin)
                        }
                        else -> {
                            outRect.set(margin, margin, margin, margin)
                        }
                    }
                }
            })
        }

        // Owner avatars sit in one horizontal row and overlap by ownerThumbnailOverlap.
        requireView().findViewById<RecyclerView>(ResourceIdsMain.ownerThumbnailsRecyclerView).addItemDecoration(
            OverlapItemDecoration(DimenResources.ownerThumbnailOverlap)
        )
        requireView().findViewById<RecyclerView>(ResourceIdsMain.ownerThumbnailsRecyclerView).adapter = thumbnailAdapter
        requireView().findViewById<RecyclerView>(ResourceIdsMain.ownerThumbnailsRecyclerView).layoutManager = LinearLayoutManager(
            view.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
    }

    /**
     * Silently does nothing unless the current state is an IdTopicsState; it passes the group id
     * as the source and all currently loaded topics, so the topic screen gets the same list the
     * grid shows.
     */
    private fun navigateToTopic(topicId: Long) {
        val idGroupState: IdTopicsState = viewModel.viewState.getTypedValueOrNull() ?: return

        findNavController().navigate(
            GroupFragmentDirections.actionGroupFragmentToTopicFragment(
                source = idGroupState.id,
                targetId = topicId,
                user = viewModel.getUserData(),
                clientTopics = idGroupState.topics.toTypedArray()
            )
        )
    }

    private fun onTopicClicked(topic: Topic) {
        navigateToTopic(topic.id)
    }

    /**
     * Tapping a response opens the topic the response belongs to, not the response itself.
     */
    private fun onResponseClicked(response: ResponseV5) {
        navigateToTopic(response.topicId)
    }

    /**
     * Reachable only from the body text of the non-admin empty state set up in showTopics.
     */
    private fun onSubscribeClicked() {
        val group = viewModel.viewState.getTypedValueOrNull()?.group ?: return

        SubscriptionDialogFragment.newInstance(
            groupId = group.id,
            subscriptionType = SubscriptionDialogFragment.SubscriptionType.GRID
        ).S0(
            childFragmentManager,
            "SubscriptionDialogFragment"
        )
    }

    /**
     * Does nothing when there is no current state; the created topic comes back through the
     * launcher registered in onCreate.
     */
    private fun launchTopicCreation() {

        viewModel.viewState.getTypedValueOrNull()?.let { viewState ->
            topicCreationContract.launch(
                TopicCreationActivity.Companion.TopicCreationInput(
                    group = viewState.group
                )
            )
        }
    }

    private fun launchGroupEdit() {
        viewModel.viewState.getTypedValueOrNull()?.group?.let {
            groupEditContract.launch(
                GroupCreationActivity.Companion.GroupCreationInput(group = it)
            )
        }
    }

    /**
     * Replaces the topic adapter; showTopics puts the real adapter back when a response map state
     * arrives.
     */
    private fun showShimmer() {
        requireView().findViewById<RecyclerView>(ResourceIdsMain.topicsRecyclerView).adapter = shimmerAdapter
    }

    /**
     * The sheet is added as a child fragment into bottomSheetContainer under
     * GROUP_DETAILS_BOTTOM_SHEET, and its choices come back through onLeaveGroup, onEditGroup and
     * onDeleteGroupClicked.
     */
    private fun showGroupOptions() {
        viewModel.viewState.getTypedValueOrNull()?.group?.let { group ->
            GroupOptionsDialog.newInstance(group).also { groupOptionsDialog ->
                childFragmentManager.beginTransaction().also {
                    it.addFragmentToTransaction(
                        ResourceIdsMain.bottomSheetContainer,
                        groupOptionsDialog,
                        GROUP_DETAILS_BOTTOM_SHEET
                    )
                }.i()
            }
        }
    }

    private fun showShareSheet() {
        val group = viewModel.viewState.getTypedValueOrNull()?.group ?: return
        // A group without an owner cannot be shared, so the sheet is not opened.
        val owner = group.owner ?: return
        val mediaUrl = group.cachableImageUrl.imageUrl
        val title = group.name
        val groupVanity = group.vanity

        ShareFragment.newInstance(
            StringResourceIds.shareGroupTitle,
            mediaUrl = mediaUrl,
            targetTopicNameResId = StringResourceIds.shareGroupNameLabel,
            targetTopicName = title,
            targetDisplayNameResId = StringResourceIds.shareGroupDisplayNameLabel,
            targetDisplayName = groupVanity,
            owner = owner,
            isGroup = true
        )
            .S0(
                childFragmentManager,
                "ShareFragment"
            )
    }

    /**
     * Reattaches the real adapter on every render, since a shimmer state may have replaced it.
     */
    private fun showTopics(list: List<GroupListItem>, map: HashMap<Long, List<ResponseV5>>, isAdmin: Boolean) {
        requireView().findViewById<RecyclerView>(ResourceIdsMain.topicsRecyclerView).adapter = adapter

        if (list.any()) {
            hide(requireView().findViewById<View>(ResourceIdsMain.groupEmptyView))
            // Each item gets the responses stored under its topic id, and a missing key becomes an
            // empty list; with a map of {10: [r1, r2]}, topic 10 shows two responses and topic 11
            // shows none.
            adapter?.submitList(list.map {
                it.copy(responses = map[it.topic.id].orEmpty())
            })

        } else {
            setVisible(requireView().findViewById<View>(ResourceIdsMain.groupEmptyView))

            // Admins and members get different empty-state text and image; only the member variant
            // makes the body text clickable, which opens the subscription dialog.
            if (isAdmin) {
                requireView().findViewById<GenericEmptyState>(ResourceIdsMain.groupEmptyView).setBodyText(getString(
                    StringResourceIds.groupOwnerEmptyStateMessage))
                requireView().findViewById<GenericEmptyState>(ResourceIdsMain.groupEmptyView).setHeaderText(getString(
                    StringResourceIds.groupOwnerEmptyStateHeader))
                requireView().findViewById<GenericEmptyState>(ResourceIdsMain.groupEmptyView)
                    .setImage(ResourcesCompat.getDrawable(resources, DrawableResources.groupOwnerEmptyStateImage, null))
            } else {
                requireView().findViewById<GenericEmptyState>(ResourceIdsMain.groupEmptyView).setBodyText(getString(
                    StringResourceIds.groupUserEmptyStateMessage))
                requireView().findViewById<GenericEmptyState>(ResourceIdsMain.groupEmptyView).setHeaderText(getString(
                    StringResourceIds.groupUserEmptyStateHeader))
                requireView().findViewById<GenericEmptyState>(ResourceIdsMain.groupEmptyView).setBodyTextClickListener(
                    this::onSubscribeClicked
                )
                requireView().findViewById<GenericEmptyState>(ResourceIdsMain.groupEmptyView)
                    .setImage(ResourcesCompat.getDrawable(resources, DrawableResources.groupUserEmptyStateImage, null))
            }
        }

    }

    private fun bindGroupHeader(group: Group) {
        requireView().findViewById<ImageView>(ResourceIdsMain.groupHeaderImageView).loadGlideUrl(group.cachableImageUrl)
        // At most three owner avatars are shown in the header
        thumbnailAdapter.submitList(group.nonPendingOwners().take(3).map { it.imageUrl?.toZenbelorImageUrl() })

        requireView().findViewById<TextView>(ResourceIdsMain.groupNameTextView).text = group.name
        requireView().findViewById<TextView>(ResourceIdsMain.groupToolbarNameTextView).text = group.name

        // With 4 non-pending owners the plural quantity is 3, and the string gets the owner's
        // display name and 3; with one or none, only the owner's name is shown, or an empty string
        // if there is no owner.
        requireView().findViewById<TextView>(ResourceIdsMain.groupOwnersTextView).text = if (group.nonPendingOwners().size > 1) {
            resources.getQuantityString(
                PluralResourceIds.groupOwnersWithOthers,
                group.nonPendingOwners().size - 1,
                group.owner?.displayName ?: "",
                group.nonPendingOwners().size - 1
            )
        } else {
            group.owner?.displayName ?: ""
        }

        requireView().findViewById<TextView>(ResourceIdsMain.groupTopicCountTextView).text = group.topicCount.toDisplayCount().text

        // Share and add-topic are shown only to admins; a missing role hides them, and both are
        // re-evaluated on every state.
        if (group.userGrid?.role?.isAdmin == true) {
            setVisible(requireView().findViewById<View>(ResourceIdsMain.shareButton))
            setVisible(requireView().findViewById<View>(ResourceIdsMain.addTopicButton))
        } else {
            hide(requireView().findViewById<View>(ResourceIdsMain.shareButton))
            hide(requireView().findViewById<View>(ResourceIdsMain.addTopicButton))
        }
    }

    companion object {
        /**
         * Tag for the group options sheet added in showGroupOptions.
         */
        private const val GROUP_DETAILS_BOTTOM_SHEET = "GROUP_DETAILS_BOTTOM_SHEET"
    }
}
