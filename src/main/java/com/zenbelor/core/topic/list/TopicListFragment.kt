/*
 * Shows one group's topics as a grid of cards, with a shimmer placeholder in front until the first
 * successful page arrives. newInstance packs the group id, user data, guest and new-group flags
 * into the arguments, and lazy properties read them back. The group view model is loaded in
 * onCreate and drives the add-topic row, the topic count and the create-topic tooltip. The
 * topic-list view model's pages are collected while the view is resumed and rendered by
 * showTopics. Scrolling near the end asks for more pages, and swipe-refresh reloads both models.
 * The channel connection lives between onResume and onPause, and a floating button appears when
 * new topics are flagged.
 */
package com.zenbelor.core.topic.list

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.zenbelor.core.AnimResources
import com.zenbelor.core.AppBooleans
import com.zenbelor.core.ColorResources
import com.zenbelor.core.Drawables
import com.zenbelor.core.LayoutIds
import com.zenbelor.core.PluralResources
import com.zenbelor.core.StringResources
import com.zenbelor.core.cache.PageScrollListener
import com.zenbelor.core.consumption.view.fragment.ConsumptionDirections
import com.zenbelor.core.dialog.SubscriptionDialogFragment
import com.zenbelor.core.dialog.SubscriptionViewModel
import com.zenbelor.core.extension.hide
import com.zenbelor.core.extension.navigateTo
import com.zenbelor.core.extension.observe
import com.zenbelor.core.extension.setVisible
import com.zenbelor.core.extension.show
import com.zenbelor.core.extension.toTopic
import com.zenbelor.core.extension.viewLifecycleProperty
import com.zenbelor.core.group.GroupViewModel
import com.zenbelor.core.home.viewModel.ContextualCameraViewModel
import com.zenbelor.core.recorder.navigation.RecorderEntryPoint
import com.zenbelor.core.repository.ZenbelorPreferences
import com.zenbelor.core.topic.creation.TopicCreationActivity
import com.zenbelor.core.topic.view.FloatingNotificationButton
import com.zenbelor.core.topic.view.recycler.adapters.TopicShimmerAdapter
import com.zenbelor.core.view.TooltipCategories
import com.zenbelor.core.util.SnackbarHelper
import com.zenbelor.model.UserData
import com.zenbelor.model.async.Async
import com.zenbelor.model.async.Fail
import com.zenbelor.model.async.Success
import com.zenbelor.model.group.GroupEntity
import com.zenbelor.model.topic.TopicEntity
import com.microsoft.fluentui.tooltip.Tooltip
import hc.FragmentGroupTopicsBinding
import hc.TooltipViewBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class TopicListFragment : BaseTopicListFragment() {

    /**
     * Assigned in onCreateView; every read below runs from view callbacks or from collectors
     * started in onViewCreated.
     */
    private var binding: FragmentGroupTopicsBinding by viewLifecycleProperty()

    /**
     * Stays null until showCreateTopicTooltip builds one; a non-null value stops later group
     * emissions from building a second tooltip.
     */
    private var tooltip: Tooltip? = null

    /**
     * Registered in onViewCreated, so addTopicClicked can launch it only after the view exists.
     */
    private lateinit var topicCreationContract: ActivityResultLauncher<TopicCreationActivity.Companion.Args>

    @Inject
    lateinit var zenbelorPreferences: ZenbelorPreferences

    /**
     * Bundle.getLong returns 0 when the key is absent.
     */
    private val groupId by lazy { requireArguments().getLong(ARGUMENT_GROUP) }

    /**
     * The safe cast yields null when the entry is missing or is not a UserData.
     */
    private val userData by lazy { requireArguments().getSerializable(ARGUMENT_USER_DATA) as? UserData }

    /**
     * getBoolean defaults to false, so a missing flag means a non-guest user.
     */
    private val guest: Boolean by lazy { requireArguments().getBoolean(ARGUMENT_GUEST) }

    private val newGroup: Boolean by lazy { requireArguments().getBoolean(ARGUMENT_NEW_GROUP) }

    private val topicListViewModel: TopicListViewModel by viewModels()

    private val groupViewModel: GroupViewModel by viewModels()

    private val contextualCameraViewModel: ContextualCameraViewModel by activityViewModels()

    /**
     * Lazy because it reads resources; the same value sizes both the GridLayoutManager and the
     * shimmer placeholders, so the two grids line up.
     */
    private val columnCount by lazy { determineColumnCount() }

    private val topicsAdapter by lazy {
        TopicAdapter(
                ::navigateToTopic,
                ::onOpenCameraRecorderClicked,
                null,
                zenbelorPreferences
        )
    }

    private val shimmerAdapter by lazy {
        TopicShimmerAdapter(columnCount)
    }

    /**
     * The shimmer adapter comes first, so its placeholders sit at the top of the list until
     * showTopics hides them.
     */
    private val concatAdapter by lazy { ConcatAdapter(shimmerAdapter, topicsAdapter) }

    /**
     * Built on first show or hide, which needs requireView to succeed. Its click handler reloads
     * the group's topics and clears the new-topic flag; the observer in onViewCreated hides the
     * button whenever that LiveData reports false.
     */
    private val newContentButton by lazy {
        val containerView = requireView() as ViewGroup
        FloatingNotificationButton(
            containerView,
            StringResources.newContentMessage,
            {
                binding.topicsRecycler.z1(0)
                topicListViewModel.onRefresh(groupId)
                topicListViewModel.clearNewTopicFlag()
            })
    }

    /**
     * Main-looper handler used only to defer tooltip display; onDestroy drops anything still
     * queued.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Loading here instead of in onViewCreated issues the group request once per fragment
        // instance, not once per view recreation.
        groupViewModel.loadGroup(groupId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentGroupTopicsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending callback, so a queued tooltip post never runs after
        // the fragment is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        // The live channel is held only while the fragment is resumed; onResume reconnects it.
        topicListViewModel.disconnectFromChannel()
    }

    override fun onResume() {
        super.onResume()
        topicListViewModel.connectToChannel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null result, or one without a topic, does nothing; a created topic opens with
        // isNewTopic set to true.
        topicCreationContract =
                registerForActivityResult(TopicCreationActivity.Companion.TopicCreationContract()) { result ->
                    result?.topic?.let { navigateToTopic(it.id, true) }
                }
        setUpViews()

        // Set before the collectors below start, so the first pages they see belong to this group.
        topicListViewModel.setGroupId(groupId)

        topicListViewModel.newTopicLiveData.observe(this) { isNew ->
            if (isNew) {
                newContentButton.show()
            } else {
                newContentButton.hide()
            }
        }

        observeGroupChanges()
        observeTopicListChanges()

        observeCameraClicks()
    }

    /**
     * Reads the latest topic list at click time; when value() gives no topics, or any count other
     * than one, the group-aware entry point is returned.
     */
    private fun resolveEntryPoint(): RecorderEntryPoint {
        val topics = topicListViewModel.pages.value()?.topics
        return if (topics != null && topics.size == 1) {
            RecorderEntryPoint.TOPIC_AWARE(groupId, topics.first().toTopic())
            RecorderEntryPoint.GLOBAL
        } else {
            RecorderEntryPoint.GROUP_AWARE(groupId)
        }
    }

    /**
     * Adapter taps use the default false; only the topic-creation result passes true.
     */
    private fun navigateToTopic(topicId: Long, isNewTopic: Boolean = false) {
        val consumptionNavDirections = ConsumptionDirections.toTopic(
                groupId = groupId,
                topicId = topicId,
                userData = userData,
                guest = guest,
                newTopic = isNewTopic
        )
        // Applies the topic transition animation to the navigation into the consumption screen.
        val options = NavOptions.Builder()
            .b(AnimResources.topicTransition)
            .build()
        findNavController().navigateTo(
                consumptionNavDirections,
                options
        )
    }

    /**
     * A tap on a card's camera button always records against that card's topic, unlike the global
     * camera button, which goes through resolveEntryPoint.
     */
    private fun onOpenCameraRecorderClicked(topic: TopicEntity) {
        contextualCameraViewModel.launchCamera(RecorderEntryPoint.TOPIC_AWARE(groupId, topic.toTopic()))
    }

    private fun onSubscribeClicked() {
        // If the group has not loaded, the tap is ignored and no dialog opens.
        val group = groupViewModel.group.value()?: return
        SubscriptionDialogFragment
            .newInstance(group.id, SubscriptionViewModel.Companion.SubscriptionType.GRID)
            .F0(childFragmentManager, TAG_SUBSCRIPTION_DIALOG)
    }

    /**
     * Example: multiColumn true and topicsGridDevice false gives 2 columns; multiColumn false
     * gives 1 whatever the grid flag says.
     */
    private fun determineColumnCount(): Int {
        val isMultiColumn = resources.getBoolean(AppBooleans.multiColumn)
        val isTopicsGridDevice = resources.getBoolean(AppBooleans.topicsGridDevice)
        return if (isMultiColumn) {
            if (isTopicsGridDevice) {
                3
            } else {
                2
            }
        } else {
            1
        }
    }

    private fun setUpViews() {
        binding.addTopicButtonRow.root.setOnClickListener(::addTopicClicked)
        binding.topicsRecycler.layoutManager = GridLayoutManager(context, columnCount)

        // The listener supplies the page number to load; the next page is requested for the same
        // groupId the list was set up with.
        binding.topicsRecycler.addOnScrollListener(PageScrollListener(
                onScrolledToEnd = { page -> topicListViewModel.loadMorePages(groupId, page) },
                visibleThreshold = 10
        ))

        binding.topicsRecycler.adapter = concatAdapter

        // The spinner started by the swipe is stopped in showTopics when the next successful page
        // arrives.
        binding.swipeRefresh.setOnRefreshListener(this::onRefresh)
    }

    /**
     * The unused View parameter lets the method reference match View.OnClickListener.
     */
    private fun addTopicClicked(@Suppress("UNUSED_PARAMETER") clickedView: View) {
        topicCreationContract.launch(TopicCreationActivity.Companion.Args(groupId))
    }

    private fun onRefresh() {
        topicListViewModel.onRefresh(groupId)
        groupViewModel.refresh()
    }

    private fun showCreateTopicTooltip(groupEntity: GroupEntity) {
        // All four conditions must hold: a newly created group, an admin requester, a matching
        // group id and no tooltip yet. So the tooltip appears at most once per fragment instance,
        // even though the group flow emits repeatedly.
        if (newGroup &&
                groupEntity.userGrid?.role?.isAdmin() == true &&
                groupId == groupEntity.id &&
                tooltip == null) {
            // Inflated without a parent because the Tooltip hosts the view itself.
            val tooltipView = LayoutInflater.from(binding.root.context).inflate(LayoutIds.TOOLTIP, null)
            val tooltipBinding = TooltipViewBinding.bind(tooltipView)
            tooltipBinding.tooltipText.setText(
                    TooltipCategories.CREATE_TOPIC.stringResId
            )
            tooltip =
                    Tooltip(binding.root.context).apply {
                        p(
                                ContextCompat.getColor(
                                        requireContext(),
                                        TooltipCategories.SHARE_GROUP.arrowColor
                                )
                        )
                        o(Drawables.tooltipBackground)
                    }
            // Posting defers display until after the current message, by which time the collector
            // has already set the anchor row's visibility.
            handler.post {
                showTooltip(tooltipView)
            }
        }
    }

    private fun showTooltip(tooltipView: View) {
        // Anchored to the add-topic row; a null tooltip makes this a no-op.
        tooltip?.s(
                binding.addTopicButtonRow.root,
                tooltipView,
                Tooltip.a_2(
                        0,
                        10
                )
        )
    }

    private fun showTopics(topics: List<TopicEntity>, requesterIsAdmin: Boolean) {
        // Kill shimmer
        shimmerAdapter.hide()

        // The count comes from the group, not from the list size; with no loaded group it is 0,
        // which selects the zero-quantity plural.
        val topicCount = groupViewModel.group.value()?.topicCount ?: 0
        binding.topicCountText.text = resources.getQuantityString(
            PluralResources.topicCountPlural,
            topicCount,
            topicCount
        )

        // Clears any swipe-refresh spinner, whether or not the list changed.
        binding.swipeRefresh.isRefreshing = false

        if (topics.any()) {
            binding.groupEmptyView.hide()
        } else {
            binding.groupEmptyView.show()
            // Admins get the owner empty state; everyone else gets the member texts, and tapping
            // the body text opens the subscription dialog.
            if (requesterIsAdmin) {
                binding.groupEmptyView.bodyText = getString(StringResources.ownerEmptyMessage)
                binding.groupEmptyView.headerText = getString(StringResources.ownerEmptyHeader)
                binding.groupEmptyView.setImage(ResourcesCompat.getDrawable(resources, Drawables.ownerEmptyImage, null))
            } else {
                binding.groupEmptyView.bodyText = getString(StringResources.userEmptyMessage)
                binding.groupEmptyView.headerText = getString(StringResources.userEmptyHeader)
                binding.groupEmptyView.bodyTextClickListener = this::onSubscribeClicked
                binding.groupEmptyView.setImage(ResourcesCompat.getDrawable(resources, Drawables.userEmptyImage, null))
            }
        }

        topicsAdapter.submitList(topics)

        refreshState()
    }

    private fun observeCameraClicks() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is resumed; it is cancelled on pause and
            // restarted on resume.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                contextualCameraViewModel.cameraButtonEventFlow.collect {
                    // The entry point is resolved per click from the topics loaded at that moment.
                    contextualCameraViewModel.launchCamera(resolveEntryPoint())
                }
            }
        }
    }

    private fun observeGroupChanges() {
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                groupViewModel.group.collect {
                    // Non-success states are ignored, so the add-topic row keeps its previous
                    // visibility while the group reloads.
                    if (it is Success) {
                        val groupEntity = it.requireValue()

                        topicsAdapter.selectedPosition = groupEntity.topicCount
                        val isCreator = groupEntity.userGrid?.role?.isAdmin() == true

                        // Visible for admins, or for non-guests when member topic creation is
                        // available; for example, a guest in such a group still sees no row.
                        binding.addTopicButtonRow.root.setVisible(isCreator || (groupEntity.memberTopicCreationAvailable() && !guest))

                        showCreateTopicTooltip(groupEntity)
                    }
                }
            }
        }
    }

    private fun observeTopicListChanges() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                topicListViewModel.pages.collect { state: Async<TopicListViewModel.TopicList> ->
                    if (state is Success) {
                        val topics = state.requireValue().topics
                        // Read from the current group snapshot; if the group has not loaded yet
                        // this is false and the member empty state is shown.
                        val isCreator = groupViewModel.group.value()?.userGrid?.role?.isAdmin() == true
                        showTopics(topics, isCreator)
                    } else if (state is Fail) {
                        SnackbarHelper.show(
                                binding.root,
                                getString(StringResources.somethingWentWrong),
                                ResourcesCompat.getColor(resources, ColorResources.errorColor, null)
                        )
                    }

                }
            }
        }
    }

    /**
     * Argument keys shared by newInstance and the lazy property readers; renaming one side breaks
     * the lookup silently, giving defaults.
     */
    companion object {
        private const val ARGUMENT_GROUP = "ARGUMENT_GROUP"
        private const val ARGUMENT_USER_DATA = "ARGUMENT_USER_DATA"
        private const val ARGUMENT_GUEST = "ARGUMENT_GUEST"
        private const val ARGUMENT_NEW_GROUP = "ARGUMENT_NEW_GROUP"
        private const val TAG_SUBSCRIPTION_DIALOG = "SubscriptionDialogFragment"

        /**
         * Creating the fragment any other way leaves the arguments unset, and requireArguments
         * then throws on first access to a lazy property.
         */
        fun newInstance(
                groupId: Long,
                userData: UserData?,
                guest: Boolean,
                newGroup: Boolean
        ): TopicListFragment {
            return TopicListFragment().apply {
                arguments = Bundle().apply {
                        putLong(ARGUMENT_GROUP, groupId)
                        putSerializable(ARGUMENT_USER_DATA, userData)
                        putBoolean(ARGUMENT_GUEST, guest)
                        putBoolean(ARGUMENT_NEW_GROUP, newGroup)
                }
            }
        }
    }
}
