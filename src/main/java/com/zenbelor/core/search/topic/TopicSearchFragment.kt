/*
 * Shows topic search results in a grid and lets the user open a topic, start a recording for it,
 * or act on it through an options menu. Topics come from the shared search view model's already
 * loaded results, are copied into this fragment's own view model, and flow back out through its
 * observed topics list to the adapter. Quick actions save the chosen topic in the view model
 * before the options dialog opens. The edit, group leads, report and delete handlers then read
 * that saved topic instead of receiving it as an argument.
 */
package com.zenbelor.core.search.topic

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.zenbelor.core.AppBooleans
import com.zenbelor.core.ReportDirections
import com.zenbelor.core.StringResources
import com.zenbelor.core.ViewIds
import com.zenbelor.core.extension.addPaginationListener
import com.zenbelor.core.extension.hide
import com.zenbelor.core.extension.navigate
import com.zenbelor.core.extension.observeNavResult
import com.zenbelor.core.extension.observeNonNull
import com.zenbelor.core.extension.setVisible
import com.zenbelor.core.extension.show
import com.zenbelor.core.extension.toTopicEntity
import com.zenbelor.core.recorder.RecorderActivity
import com.zenbelor.core.recorder.navigation.RecorderEntryPoint
import com.zenbelor.core.recorder.upload.ResponseUploadViewModel
import com.zenbelor.core.search.SearchNavDirections
import com.zenbelor.core.search.SearchResultData
import com.zenbelor.core.search.topic.view.recycler.adapters.TopicSearchAdaptor
import com.zenbelor.core.topic.creation.TopicCreationActivity
import com.zenbelor.core.topic.list.TopicOptionsDialog
import com.zenbelor.core.topic.view.fragment.GroupLeadsDialogFragment
import com.zenbelor.core.view.ConfirmationDialog
import com.zenbelor.model.ReportItemType
import com.zenbelor.model.SearchType
import com.zenbelor.model.topic.Topic

class TopicSearchFragment : BaseSearchFragment() {

    /**
     * Scoped to this fragment, while the upload view model below is scoped to the activity, so
     * upload state outlives this screen.
     */
    private val topicViewModel: TopicSearchViewModel by viewModels()
    private val responseUploadViewModel: ResponseUploadViewModel by activityViewModels()

    /**
     * Read lazily from the arguments set by newInstance; requireArguments throws if the fragment
     * was created without arguments.
     */
    private val showAllResults by lazy { requireArguments().getBoolean(SHOW_ALL_RESULTS) }
    private val topicSearchAdapter by lazy {
        TopicSearchAdaptor(::onItemClicked, ::triggerQuickActions, ::openRecorder)
    }
    /**
     * Two grid columns when the large-screen boolean resource is true, one otherwise.
     */
    private val columnCount: Int by lazy { if (resources.getBoolean(AppBooleans.is_large_screen)) 2 else 1 }

    /**
     * Set to the current time in milliseconds, as a string, each time the recorder is opened, and
     * returned by getRecorderRequestId.
     */
    private var recorderRequestId: String? = null

    private lateinit var recorderContract: ActivityResultLauncher<RecorderActivity.Companion.RecorderInput>
    private lateinit var topicEditContract: ActivityResultLauncher<TopicCreationActivity.Companion.Args>

    /**
     * Launchers are registered here because registerForActivityResult must be called before the
     * fragment is started; their result callbacks do nothing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        topicEditContract = registerForActivityResult(TopicCreationActivity.Companion.TopicCreationContract()) {}

        recorderContract = registerForActivityResult(RecorderActivity.Companion.RecorderContract()) {}

        topicEditContract = registerForActivityResult(TopicCreationActivity.Companion.TopicCreationContract()) {}

        recorderContract = registerForActivityResult(RecorderActivity.Companion.RecorderContract()) {}
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so updates stop once the view is destroyed; each emission
        // resubmits the list and toggles the empty state.
        topicViewModel.topics.observeNonNull(viewLifecycleOwner) { updateViewState(it) }
        // The flag turns the adapter's add-response control on or off for every row.
        topicViewModel.quickActionsEnabled.observeNonNull(this) { updateQuickActions(it) }

        binding.searchRecyclerView.adapter = topicSearchAdapter
        binding.searchRecyclerView.layoutManager = GridLayoutManager(view.context, columnCount)
        binding.searchRecyclerView.isNestedScrollingEnabled = false

        // Both the no-result view and the list start hidden until the first topics emission
        // decides which one to show.
        binding.searchNoResult.hide()
        binding.searchRecyclerView.setVisible(false)
        binding.searchEmptyText.text = resources.getString(StringResources.topic_search_empty)

        // The shared results map is keyed by search type; the topic entry is cast to topic results
        // without a check.
        val resultData = searchViewModel.searchResults[SearchType.TOPIC] as SearchResultData<Topic>
        // Topics are copied in only if the search has already loaded; otherwise the list stays
        // hidden.
        if (resultData.isLoaded) {
            val isLargeScreen = resources.getBoolean(AppBooleans.is_large_screen)
            // For example, a preview on a large screen keeps 4 topics and one on a phone keeps 3,
            // while the full list keeps 10; take returns every item when fewer exist.
            val topicCount =
                if (showAllResults) 10 else if (isLargeScreen) 4 else 3

            topicViewModel.setTopics(resultData.items()?.take(topicCount))
            // The next page is kept so that the pagination below can continue from where the
            // search stopped.
            topicViewModel.setNextPage(resultData.nextPage())
        }

        // Pagination is attached only in full-list mode, so the short preview never loads more.
        if (showAllResults) {
            binding.searchRecyclerView.addPaginationListener(onLoadMore = {
                if (topicViewModel.nextPage != null) {
                    // The scroll event is logged only when another page exists, but loadMore is
                    // still called in either case.
                    zenbelorAnalytics.trackSearchEvent("search_scrolled_for_more_result", searchType = SearchType.TOPIC.value)
                }
                topicViewModel.loadMore()
            })
        }
    }

    private fun updateQuickActions(enable: Boolean) {
        topicSearchAdapter.showAddResponse = enable
    }

    /**
     * Shows a notice instead of the recorder when background upload is enabled. Otherwise it marks
     * search as loading and loads the group, then the student, for the topic's grid, launching the
     * recorder only in the innermost callback so the student is available.
     */
    private fun openRecorder(topic: Topic) {
        if (responseUploadViewModel.isBackgroundUploadEnabled()) {
            showUploadInProgress()
        } else {
            searchViewModel.setLoading(true)
            recorderRequestId = System.currentTimeMillis().toString()

            topicViewModel.loadGroup(topic.gridId) {
                topicViewModel.loadStudent(topic.gridId, null) {
                    recorderContract.launch(
                        RecorderActivity.Companion.RecorderInput(
                            authCode = null,
                            student = it,
                            authorization = null,
                            requestId = recorderRequestId,
                            entryPoint = buildRecorderEntryPoint(topic),
                        )
                    )
                }
            }
        }
    }

    /**
     * The entry point carries both the grid id and the full topic.
     */
    private fun buildRecorderEntryPoint(topic: Topic): RecorderEntryPoint {
        return RecorderEntryPoint.TOPIC_AWARE(topic.gridId, topic)
    }

    private fun showUploadInProgress() {
        ConfirmationDialog.create(
            title = getString(StringResources.upload_in_progress),
            message = getString(StringResources.upload_in_progress_message),
            positiveButtonText = getString(StringResources.upload_in_progress_positive)
        ).show(childFragmentManager, null)
    }

    /**
     * The topic is saved first because the handlers run after the dialog read
     * topicViewModel.topic. The dialog opens only after the group loads, and its result is
     * observed under the fixed request key on the search destination.
     */
    private fun triggerQuickActions(topic: Topic) {
        topicViewModel.setTopic(topic)
        topicViewModel.loadGroup(topic.gridId) {
            findNavController().navigate(TopicOptionsDialog::class, TopicOptionsDialog.newInstance(topic.toTopicEntity()))
            observeNavResult(
                requestKey = "TOPIC_OPTIONS_RESULT_KEY",
                destinationId = ViewIds.search_destination,
                action = { result -> handleTopicDialogResult(result) }
            )
        }
    }

    /**
     * A null or unhandled result does nothing.
     */
    private fun handleTopicDialogResult(result: TopicOptionsDialog.Result?) {
        when (result) {
            TopicOptionsDialog.Result.EDIT_TOPIC -> openTopicEditor()
            TopicOptionsDialog.Result.GROUP_LEADS -> onGroupLeadsClicked()
            TopicOptionsDialog.Result.REPORT_TOPIC -> onReportClicked()
            TopicOptionsDialog.Result.DELETE_TOPIC -> onDeleteTopicClicked()
            else -> {}
        }
    }

    /**
     * Deletion happens only after a positive confirmation; both buttons dismiss the dialog, and
     * nothing is deleted if no topic is saved.
     */
    private fun onDeleteTopicClicked() {
        childFragmentManager.i1()
        ConfirmationDialog.create(
            title = getString(StringResources.are_you_sure),
            message = getString(StringResources.delete_topic_confirmation),
            positiveButtonText = getString(StringResources.delete_topic_positive),
            negativeButtonText = getString(StringResources.delete_topic_negative),
            cancelable = true,
            cancelableOnTouchOutside = true
        ).apply {
            setOnPositiveClick {
                this.dismiss()
                topicViewModel.topic?.let { topicViewModel.onDeleteTopicClicked(it) }
            }
            setOnNegativeClick { this.dismiss() }
        }.also {
            it.show(childFragmentManager, null)
        }
    }

    /**
     * Opens the topic editor with the saved topic and its grid id; if no topic is saved, nothing
     * is launched.
     */
    private fun openTopicEditor() {
        searchViewModel.setLoading(true)
        childFragmentManager.i1()
        topicViewModel.topic?.let { topic ->
            topicEditContract.launch(
                TopicCreationActivity.Companion.Args(
                    gridId = topic.gridId,
                    topic = topic
                )
            )
        }
    }

    /**
     * The group is reloaded so that its users can be passed to the group leads dialog.
     */
    private fun onGroupLeadsClicked() {
        childFragmentManager.i1()
        topicViewModel.topic?.let { topic ->
            topicViewModel.loadGroup(topic.gridId) { group ->
                findNavController().navigate(
                    GroupLeadsDialogFragment::class,
                    group.users?.let { _ ->
                        GroupLeadsDialogFragment.newInstance(group.users!!)
                    }
                )
            }
        }
    }

    /**
     * A report needs the group owner's display name, so no navigation happens when the loaded
     * group has no owner.
     */
    private fun onReportClicked() {
        topicViewModel.topic?.let { topic ->
            topicViewModel.loadGroup(topic.gridId) {
                val owner = it.owner
                owner?.let {
                    val report = ReportDirections.actionToReport(
                        topic.gridId,
                        owner.displayName,
                        topic.id,
                        0L,
                        ReportItemType.TOPIC
                    )
                    findNavController().navigate(report)
                }
            }
        }
    }

    /**
     * Simple render
     */
    private fun updateViewState(topics: List<Topic>) {
        //If topic is empty show no-state.
        topicSearchAdapter.submitList(topics)

        // An empty list shows the no-result view and hides the grid; any non-empty list does the
        // reverse.
        if (topics.isEmpty()) {
            binding.searchNoResult.show()
            binding.searchRecyclerView.setVisible(false)
        } else {
            binding.searchNoResult.hide()
            binding.searchRecyclerView.setVisible(true)
        }
    }

    /**
     * Logs a click with a result count of 1 and the topic id, then navigates.
     */
    private fun onItemClicked(topicId: Long) {
        zenbelorAnalytics.trackSearchEvent(
            eventName = "search_result_clicked",
            resultCount = 1,
            searchType = SearchType.TOPIC.value,
            itemId = topicId.toString()
        )

        navigateToTopic(topicId)
    }

    private fun navigateToTopic(topicId: Long) {
        searchViewModel.setLoading(true)

        // Ids of zero or less are ignored, although loading has already been set.
        if (topicId > 0) {
            val topic =
                topicViewModel.topics.value?.first { it.id == topicId }
            topic?.let {
                val action = SearchNavDirections.Actions.actionToTopic(
                    topic.gridId,
                    topicId,
                    0L,
                    null,
                    false,
                    false,
                    isFirstPage = true
                )

                // Temporarily swap the nested graph's start destination while navigating
                val navController = findNavController()
                // The nested search graph's start destination is switched to the topic destination
                // only for this navigate call, then restored right away, so later navigation in
                // the graph sees the original start. The restore must come after navigate.
                val graph = navController.graph.findNode(ViewIds.search_nav_graph) as NavGraph
                val currentStartDestinationId = graph.startDestinationId
                graph.setStartDestination(ViewIds.topic_start_destination)
                navController.navigate(action)
                graph.setStartDestination(currentStartDestinationId)
            }
        }
    }

    /**
     * Returns the id of the most recent recorder launch, or null if the recorder has not been
     * opened.
     */
    fun getRecorderRequestId() = recorderRequestId

    companion object {
        private const val SHOW_ALL_RESULTS = "SHOW_ALL_RESULTS"

        /**
         * Puts the flag into the arguments, which showAllResults reads lazily.
         */
        fun newInstance(showAllResults: Boolean) = TopicSearchFragment().apply {
            arguments = bundleOf(
                SHOW_ALL_RESULTS to showAllResults
            )
        }
    }
}
