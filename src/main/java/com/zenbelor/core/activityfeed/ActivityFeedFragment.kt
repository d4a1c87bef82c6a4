/*
 * Shows the signed-in user's activity feed as a list grouped under date headers, and routes a tap
 * on an entry to the matching screen. The first list is built from navigation arguments when the
 * view is created; each later event list from the shared view model rebuilds it, and its events
 * are marked viewed first. buildEntries sorts, filters and formats events into header and event
 * rows, or a single error or empty row. The socket flag held by the view model decides whether the
 * feed runs on a socket or a timer, and the start and stop lifecycle calls use the same choice so
 * each started mode is the one stopped.
 */
package com.zenbelor.core.activityfeed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenbelor.core.StringResources
import com.zenbelor.core.ViewIds
import com.zenbelor.core.analytics.ZenbelorAnalytics
import com.zenbelor.core.consumption.view.fragment.ConsumptionFragmentArgs
import com.zenbelor.core.databinding.FragmentActivityFeedBinding
import com.zenbelor.core.extension.formatRelative
import com.zenbelor.core.extension.isOlder
import com.zenbelor.core.extension.isThisWeek
import com.zenbelor.core.extension.isToday
import com.zenbelor.core.extension.isYesterday
import com.zenbelor.core.extension.observeNonNull
import com.zenbelor.core.extension.parseDate
import com.zenbelor.core.extension.viewLifecycleProperty
import com.zenbelor.core.home.viewModel.CodeValidationViewModel
import com.zenbelor.core.repository.FeatureRepository
import com.zenbelor.model.ActivityFeedEntryItem
import com.zenbelor.model.ActivityFeedEntryType
import com.zenbelor.model.ActivityFeedEvent
import com.zenbelor.model.ActivityFeedEventType
import com.zenbelor.model.ActivityFeedObject
import com.zenbelor.model.ActivityFeedSubEventType
import com.zenbelor.model.ActivityFeedTarget
import com.zenbelor.model.ActivityFeedType
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject
import logging.TraceLogger

@AndroidEntryPoint
class ActivityFeedFragment : Fragment() {
    private var binding: FragmentActivityFeedBinding by viewLifecycleProperty()
    /**
     * activityViewModels scopes both view models to the host activity, so feed state and
     * vanity-token handling are shared with other fragments of that activity.
     */
    private val activityFeedViewModel: ActivityFeedViewModel by activityViewModels()
    private val codeValidationViewModel: CodeValidationViewModel by activityViewModels()

    @Inject
    lateinit var zenbelorAnalytics: ZenbelorAnalytics

    @Inject
    lateinit var featureRepository: FeatureRepository

    /**
     * Starts as empty insets and is replaced by the listener in onViewCreated, so padding is zero
     * until the system first dispatches insets.
     */
    private var windowInsets: WindowInsetsCompat = WindowInsetsCompat.Builder().build()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentActivityFeedBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The check is against false, so a socket flag that is still null falls to the else branch and
     * starts the socket feed.
     */
    override fun onStart() {
        super.onStart()
        if (activityFeedViewModel.socketEnabledLiveData.value == false) {
            activityFeedViewModel.startActivityFeedTimer()
        } else {
            activityFeedViewModel.startActivityFeed()
        }
    }

    /**
     * Mirrors onStart branch for branch, so the timer or socket started there is the one stopped
     * when the fragment leaves the screen.
     */
    override fun onStop() {
        super.onStop()
        if (activityFeedViewModel.socketEnabledLiveData.value == false) {
            activityFeedViewModel.stopActivityFeedTimer()
        } else {
            activityFeedViewModel.stopActivityFeed()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps the latest insets and returns them unconsumed, so child views still receive them
        // after the top padding is applied.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, windowInsets: WindowInsetsCompat ->
            this.windowInsets = windowInsets
            applyInsetPadding()
            windowInsets
        }

        view.findViewById<View>(ViewIds.backButton).setOnClickListener {
            findNavController().popBackStack()
        }
        // Must run before the observer below: handleEventsLoaded casts the recycler's adapter,
        // which exists only after this call.
        setupInitialList()
        // Each non-null event list replaces the whole adapter content; a list that has not been
        // emitted yet leaves the list built from the arguments.
        activityFeedViewModel.activityFeedEvents.observeNonNull(this) {
            handleEventsLoaded(it.toList())
        }
        if (activityFeedViewModel.socketEnabledLiveData.value == true) {
            activityFeedViewModel.startActivityFeed()
        }
    }

    // Orders events newest first by their creation date.
    private class CreatedAtComparator : Comparator<ActivityFeedEvent> {
        /**
         * Both sides fall back to the feed object's date when the event has none. compareValues
         * puts null below any date and the arguments are swapped for newest first, so events whose
         * date fails to parse sort to the end.
         */
        override fun compare(
            o1: ActivityFeedEvent,
            o2: ActivityFeedEvent,
        ): Int =
            compareValues(
                (o2.attributes.createdAt ?: o2.attributes.activityFeedObject.createdAt)
                    .parseDate(),
                (o1.attributes.createdAt ?: o1.attributes.activityFeedObject.createdAt)
                    .parseDate(),
            )
    }

    /**
     * A null list gives one ERROR row and an empty list one EMPTY row. Otherwise each event goes
     * into the first of four date buckets it matches, and the bucket's header is added only before
     * its first event. Two events today and one yesterday give five rows: today header, two
     * events, yesterday header, one event. An event whose date is null or matches no bucket is
     * left out.
     */
    private fun buildEntries(allEvents: List<ActivityFeedEvent>?): List<ActivityFeedEntryItem> {
        val listOfEntryItems = mutableListOf<ActivityFeedEntryItem>()
        if (allEvents == null) {
            listOfEntryItems.add(ActivityFeedEntryItem(ActivityFeedEntryType.ERROR))
            return listOfEntryItems
        }
        if (allEvents.isEmpty()) {
            listOfEntryItems.add(ActivityFeedEntryItem(ActivityFeedEntryType.EMPTY))
            return listOfEntryItems
        }
        try {
            var hasToday = false
            var hasYesterday = false
            var hasThisWeek = false
            var hasOlder = false

            // Sorting comes before filtering, so headers and events follow the comparator's
            // newest-first order.
            allEvents
                .asSequence()
                .sortedWith(CreatedAtComparator())
                .filter { event ->
                    event.attributes.eventType != null && event.attributes.currentUserRole != null
                }.forEach { event ->
                    val createdAt = event.attributes.createdAt ?: event.attributes.activityFeedObject.createdAt
                    val createdDate: Date? = createdAt.parseDate()
                    val actorName: String =
                        event.attributes.actor?.displayName
                            ?: resources.getString(StringResources.actorDisplayNameDefault)
                    // The actor is wrapped in bold markup with a trailing space and is passed as
                    // the first argument to most templates below.
                    val actor = "<b>$actorName</b> "
                    val eventType = event.attributes.eventType
                    val subEventType = event.attributes.subType
                    val feedType = event.attributes.feedType
                    // The target title gets a leading space and double quotes, so a title Math
                    // becomes the text ` "Math"` placed after the actor.
                    val topicName = " \"${event.attributes.target.title}\""
                    // A leading space is added so the relative time can be appended directly to
                    // the event text at the end of the row.
                    val relativeTimeString =
                        createdDate
                            ?.formatRelative(requireContext())
                            .toString()
                            .let { " $it" }
                    val responseCreator = event.attributes.responseCreator

                    val eventString =
                        when (eventType) {
                            // Awaiting-moderation events get their own template; any other
                            // sub-type uses the normal created template.
                            ActivityFeedEventType.VIDEO_RESPONSE_CREATED -> {
                                val resourceId =
                                    pickBySubEventType(
                                        subEventType,
                                        StringResources.videoResponseAwaitingApproval,
                                        StringResources.videoResponseCreated,
                                    )
                                getString(resourceId).format(actor, topicName)
                            }

                            // Moderation wins first, and only otherwise does responseCreator
                            // choose between the own-response and other-response comment
                            // templates.
                            ActivityFeedEventType.TEXT_COMMENT_CREATED -> {
                                val resourceId =
                                    pickBySubEventType(
                                        subEventType,
                                        StringResources.textCommentAwaitingApproval,
                                        pickByResponseCreator(
                                            responseCreator,
                                            StringResources.commentOnOwnResponse,
                                            StringResources.commentOnResponse,
                                        ),
                                    )
                                getString(resourceId).format(actor, topicName)
                            }

                            ActivityFeedEventType.VIDEO_COMMENT_CREATED -> {
                                val resourceId =
                                    pickBySubEventType(
                                        subEventType,
                                        StringResources.videoCommentAwaitingApproval,
                                        pickByResponseCreator(
                                            responseCreator,
                                            StringResources.commentOnOwnResponse,
                                            StringResources.commentOnResponse,
                                        ),
                                    )
                                getString(resourceId).format(actor, topicName)
                            }

                            // Reminder feeds show the plain title text; other feeds show the body,
                            // which is passed once more through String.format with no arguments
                            // and then parsed from HTML, leaving plain text.
                            ActivityFeedEventType.GROUP_TOPIC_ADDED -> {
                                val titleText = getString(StringResources.topicResponseReminder).format(event.attributes.activityFeedObject.title)
                                val bodyMarkup = getString(StringResources.groupTopicAdded, event.attributes.activityFeedObject.title, topicName)
                                val bodyText = String.format(bodyMarkup)
                                pickByFeedType(feedType, titleText, HtmlCompat.fromHtml(bodyText, HtmlCompat.FROM_HTML_MODE_COMPACT).toString())
                            }

                            // Reminder feeds show the reminder line naming the actor; other feeds
                            // show the full request text with actor and topic.
                            ActivityFeedEventType.REQUEST_TO_JOIN_CREATED -> {
                                val titleText = getString(StringResources.requestToJoinReminder).format(actor)
                                val bodyText = getString(StringResources.requestToJoinCreated).format(actor, topicName)
                                pickByFeedType(feedType, titleText, bodyText)
                            }

                            // These two types share one template filled with the topic alone, with
                            // no actor.
                            ActivityFeedEventType.REQUEST_TO_JOIN_APPROVED,
                            ActivityFeedEventType.INVITATION_CREATED,
                            -> {
                                resources.getString(StringResources.addedToGroup).format(topicName)
                            }

                            ActivityFeedEventType.INVITATION_ACCEPTED,
                            ActivityFeedEventType.REQUEST_TO_JOIN_AUTO_APPROVED,
                            -> {
                                getString(StringResources.invitationCreated).format(actor, topicName)
                            }

                            ActivityFeedEventType.RESPONSE_LIKED -> {
                                getString(StringResources.responseLiked).format(actor, topicName)
                            }

                            // Text and video replies share one path: moderation first, then own
                            // response or someone else's response.
                            ActivityFeedEventType.TEXT_REPLY_CREATED,
                            ActivityFeedEventType.VIDEO_REPLY_CREATED,
                            -> {
                                val resourceId =
                                    pickBySubEventType(
                                        subEventType,
                                        StringResources.replyAwaitingApproval,
                                        pickByResponseCreator(
                                            responseCreator,
                                            StringResources.replyOnOwnResponse,
                                            StringResources.replyOnResponse,
                                        ),
                                    )
                                getString(resourceId).format(actor, topicName)
                            }

                            // A DEFAULT event still gets a row whose text is only the relative
                            // time.
                            ActivityFeedEventType.DEFAULT, null -> ""
                        }

                    // Each bucket below adds its header once, guarded by its flag, then the event
                    // row with the matching day flag set.
                    val displayString = "$eventString$relativeTimeString"
                    if (createdDate?.isToday() == true) {
                        if (!hasToday) {
                            hasToday = true
                            val title = resources.getString(StringResources.headerToday)
                            listOfEntryItems.add(ActivityFeedEntryItem(ActivityFeedEntryType.HEADER, title))
                        }
                        listOfEntryItems.add(
                            ActivityFeedEntryItem(
                                ActivityFeedEntryType.ACTIVITY_FEED_EVENT,
                                displayString,
                                event,
                                isToday = true,
                            ),
                        )
                    } else if (createdDate?.isYesterday() == true) {
                        if (!hasYesterday) {
                            hasYesterday = true
                            val title = resources.getString(StringResources.headerYesterday)
                            listOfEntryItems.add(ActivityFeedEntryItem(ActivityFeedEntryType.HEADER, title))
                        }
                        listOfEntryItems.add(
                            ActivityFeedEntryItem(
                                ActivityFeedEntryType.ACTIVITY_FEED_EVENT,
                                displayString,
                                event,
                                isYesterday = true,
                            ),
                        )
                    } else if (createdDate?.isThisWeek() == true) {
                        if (!hasThisWeek) {
                            hasThisWeek = true
                            val title = resources.getString(StringResources.headerThisWeek)
                            listOfEntryItems.add(ActivityFeedEntryItem(ActivityFeedEntryType.HEADER, title))
                        }
                        listOfEntryItems.add(
                            ActivityFeedEntryItem(
                                ActivityFeedEntryType.ACTIVITY_FEED_EVENT,
                                displayString,
                                event,
                                isThisWeek = true,
                            ),
                        )
                    } else if (createdDate?.isOlder() == true) {
                        if (!hasOlder) {
                            hasOlder = true
                            val title = resources.getString(StringResources.headerOlder)
                            listOfEntryItems.add(ActivityFeedEntryItem(ActivityFeedEntryType.HEADER, title))
                        }
                        listOfEntryItems.add(
                            ActivityFeedEntryItem(
                                ActivityFeedEntryType.ACTIVITY_FEED_EVENT,
                                displayString,
                                event,
                                isOlder = true,
                            ),
                        )
                    }
                }
        } catch (exception: Exception) {
            TraceLogger.error(exception)
            listOfEntryItems.add(ActivityFeedEntryItem(ActivityFeedEntryType.ERROR))
        }
        return listOfEntryItems
    }

    /**
     * Returns subType only for MODERATION_AWAITING_APPROVAL; every other value, null included,
     * gives default.
     */
    private fun pickBySubEventType(
        subEventType: ActivityFeedSubEventType?,
        subType: Int,
        default: Int,
    ): Int =
        when (subEventType) {
            ActivityFeedSubEventType.MODERATION_AWAITING_APPROVAL -> subType

            else -> default
        }

    /**
     * Returns value1 when the current user created the response the activity is on, else value2.
     */
    private fun pickByResponseCreator(
        responseCreator: Boolean,
        value1: Int,
        value2: Int,
    ): Int =
        when (responseCreator) {
            true -> value1
            else -> value2
        }

    /**
     * Returns value1 only for reminder feeds, else value2; a null feed type gives value2.
     */
    private fun pickByFeedType(
        feedType: ActivityFeedType?,
        value1: String,
        value2: String,
    ): String =
        when (feedType) {
            ActivityFeedType.REMINDER_ACTIVITY_FEED -> value1

            else -> value2
        }

    /**
     * Events without an id are dropped, so the result holds no nulls despite the nullable element
     * type.
     */
    private fun extractEventIds(allEvents: List<ActivityFeedEvent>): List<Int?> = allEvents.mapNotNull { it.id?.toInt() }

    /**
     * The IDs are sent to be marked viewed before the rows are rebuilt; a null list skips marking
     * and shows the ERROR row.
     */
    private fun handleEventsLoaded(allEvents: List<ActivityFeedEvent>?) {
        if (allEvents != null) {
            val eventList = extractEventIds(allEvents)
            markEventsSeen(eventList)
        }
        val adapter = binding.recyclerView.adapter as ActivityFeedAdapter
        adapter.submitEntries(buildEntries(allEvents))
    }

    /**
     * A missing events argument makes buildEntries show the ERROR row until the view model emits a
     * list. The click callback is bound once here and kept across later submitEntries calls.
     */
    private fun setupInitialList() {
        val args = ActivityFeedFragmentArgs.fromBundle(requireArguments())
        val events = args.events
        val eventList = events?.toList()
        binding.recyclerView.adapter = ActivityFeedAdapter(buildEntries(eventList)) { onEventClicked(it) }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    private fun markEventsSeen(ids: List<Int?>) {
        activityFeedViewModel.markAsViewed(ids)
    }

    /**
     * The system-bar and IME insets are merged, but only the top edge is applied, as padding on
     * the root layout; the other three sides are ignored.
     */
    private fun applyInsetPadding(): WindowInsetsCompat {
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())

        binding.activityFeedFragment.updatePadding(top = insets.top)
        return windowInsets
    }

    /**
     * Roles are read from membershipRole, not from the currentUserRole field the list filter
     * checks. Tracking runs after whatever navigation the branch started, and a tracking failure
     * is logged and ignored so the tap still counts.
     */
    private fun onEventClicked(event: ActivityFeedEvent) {
        val eventAttributes = event.attributes
        val eventType = eventAttributes.eventType
        val activityFeedObject = eventAttributes.activityFeedObject
        val activityFeedTarget = eventAttributes.target
        val currentUserRole = eventAttributes.membershipRole

        when (eventType) {
            // Liked responses and new video responses pass the object's token on even when it is
            // null.
            ActivityFeedEventType.VIDEO_RESPONSE_CREATED -> openObjectVanity(activityFeedObject)
            ActivityFeedEventType.RESPONSE_LIKED -> openObjectVanity(activityFeedObject)
            ActivityFeedEventType.TEXT_COMMENT_CREATED,
            ActivityFeedEventType.VIDEO_COMMENT_CREATED,
            ActivityFeedEventType.TEXT_REPLY_CREATED,
            ActivityFeedEventType.VIDEO_REPLY_CREATED,
            -> openVanity(activityFeedObject)

            ActivityFeedEventType.GROUP_TOPIC_ADDED -> openObjectVanityNullable(activityFeedObject)
            // Only owners and co-owners are taken to the group; other roles get no navigation.
            ActivityFeedEventType.REQUEST_TO_JOIN_CREATED -> {
                if (activityFeedViewModel.isOwnerOrCoOwner(currentUserRole)) {
                    navigateToGrid(activityFeedObject)
                }
            }

            ActivityFeedEventType.REQUEST_TO_JOIN_APPROVED,
            ActivityFeedEventType.INVITATION_CREATED,
            ActivityFeedEventType.REQUEST_TO_JOIN_AUTO_APPROVED,
            -> {
                // Members or pending members with a group ID trigger approveMember, and the
                // target's vanity token is opened from its callback.
                if (activityFeedViewModel.isMemberOrPending(currentUserRole)) {
                    activityFeedObject.gridId?.toLong()?.run {
                        activityFeedViewModel.approveMember(this) {
                            activityFeedTarget.also {
                                openTargetVanity(it)
                            }
                        }
                    }
                }
            }

            // Same rule as join requests: only owners and co-owners open the group.
            ActivityFeedEventType.INVITATION_ACCEPTED -> {
                if (activityFeedViewModel.isOwnerOrCoOwner(currentUserRole)) {
                    navigateToGrid(activityFeedObject)
                }
            }

            ActivityFeedEventType.DEFAULT -> {}
            null -> {}
        }
        try {
            zenbelorAnalytics.trackActivityFeedEventClicked(eventAttributes.type)
        } catch (exception: Exception) {
            TraceLogger.error(exception, "Error occurred while attempting to track activity feed interaction: Activity Feed Event Clicked.")
        }
    }

    /**
     * Nothing is opened when the object or its token is null.
     */
    private fun openVanity(activityFeedObject: ActivityFeedObject?) {
        activityFeedObject?.vanityToken?.apply { codeValidationViewModel.openVanityToken(this) }
    }

    /**
     * Passes the token on even when the target or its token is null.
     */
    private fun openTargetVanity(activityFeedTarget: ActivityFeedTarget?) {
        codeValidationViewModel.openVanityToken(activityFeedTarget?.vanityToken)
    }

    private fun openObjectVanity(activityFeedObject: ActivityFeedObject) {
        codeValidationViewModel.openVanityToken(activityFeedObject.vanityToken)
    }

    /**
     * Same as openObjectVanity but accepts a null object, passing a null token along in that case.
     */
    private fun openObjectVanityNullable(activityFeedObject: ActivityFeedObject?) {
        codeValidationViewModel.openVanityToken(activityFeedObject?.vanityToken)
    }

    /**
     * Returns quietly when the object has no group ID. The consumption graph's start destination
     * is reset to the consumption fragment before navigating to the graph, so the graph opens
     * there with these arguments. If the node is missing or not a graph, the cast throws and the
     * error is logged instead of crashing.
     */
    private fun navigateToGrid(activityFeedObject: ActivityFeedObject) {
        try {
            val gridId = activityFeedObject.gridId ?: return
            val args =
                ConsumptionFragmentArgs(
                    gridId = gridId.toLong(),
                    gridName = null,
                    fromJoinGrid = false,
                    fromHomeFeedFragment = false,
                    fromActivityFeedFragment = true,
                )
            findNavController().run {
                (graph.findNode(ViewIds.consumptionNavGraph) as NavGraph)
                    .setStartDestination(ViewIds.consumptionFragment)
                navigate(ViewIds.consumptionNavGraph, args.toBundle())
            }
        } catch (exception: Exception) {
            TraceLogger.error(exception)
        }
    }
}
