/*
 * Serves the activity feed to the UI through one of two paths, chosen by a feature flag. The
 * polling path fetches events every 60 seconds into this model's own LiveData. The socket path
 * fetches once, stores the events through the repository, and then inserts each event pushed on a
 * websocket channel. Two feature observers, registered at init, keep the flag LiveData values
 * current. feedSubscription holds the one running feed, so start calls do nothing until a stop
 * call disposes and clears it. Rx work is tracked in a CompositeDisposable, and coroutine work
 * runs in viewModelScope.
 */
package com.zenbelor.core.activityfeed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zenbelor.core.repository.ActivityFeedRepository
import com.zenbelor.core.repository.FeatureRepository
import com.zenbelor.core.repository.GroupRepository
import com.zenbelor.core.repository.user.UserRepository
import com.zenbelor.core.websockets.WebSocketRepository
import com.zenbelor.model.ActivityFeedEvent
import com.zenbelor.model.Flag
import com.zenbelor.model.MembershipRole
import com.zenbelor.model.websockets.ActivityFeedChannelEvent
import com.zenbelor.model.websockets.ChannelEvent

import schedulers.SchedulerProvider
import logging.TraceLogger

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import java.util.Locale
import java.util.concurrent.TimeUnit

class ActivityFeedViewModel(
    userRepository: UserRepository,
    private val activityFeedRepository: ActivityFeedRepository,
    val featureRepository: FeatureRepository,
    private val groupRepository: GroupRepository,
    private val webSocketRepo: WebSocketRepository
) : ViewModel() {
    /**
     * Collects the subscriptions from loads, markAsViewed, approveMember and the first socket-path
     * fetch. They are disposed together in onCleared.
     */
    private val disposables = CompositeDisposable()
    private val featureEnabledLiveData = MutableLiveData<Boolean>()
    private val socketEnabledLiveData = MutableLiveData<Boolean>()

    // Set once the initial events were fetched, so later starts only reconnect the channel
    private var v1Loaded: Boolean = false

    /**
     * Shared by the timer and by the socket-path start, so while either runs, the other's start
     * call is ignored.
     */
    private var feedSubscription: Disposable? = null
    /**
     * The coroutine collecting channel events. connectChannel checks whether it is active before
     * reconnecting.
     */
    private var channelJob: Job? = null
    private val activityFeedLiveData = MutableLiveData<Array<ActivityFeedEvent>?>()
    private val featureObserver = FeatureRepository.FeatureObserver(Flag.ACTIVITY_FEED) {
        featureEnabledLiveData.value = it
    }
    private val socketFeatureObserver =
        FeatureRepository.FeatureObserver(Flag.ACTIVITY_FEED_SOCKET_ENABLED) {
            socketEnabledLiveData.value = it
        }

    val activityFeedSocketEnabled: LiveData<Boolean>
        get() = socketEnabledLiveData

    val activityFeedEnabled: LiveData<Boolean>
        get() = featureEnabledLiveData

    /**
     * startWith(0L) makes the first fetch happen at once instead of after 60 seconds. After that a
     * fetch runs every 60 seconds on the io scheduler.
     */
    private fun createActivityFeedTimer(): Disposable {
        return Observable.interval(60, TimeUnit.SECONDS, SchedulerProvider.io())
            .observeOn(SchedulerProvider.io())
            .startWith(0L)
            .subscribe(
                {
                    TraceLogger.info("Activity feed, fetching latest events! $this")
                    loadActivityFeed()
                },
                { TraceLogger.error("Error loading activity feed. ${it.message}") }
            ).also { TraceLogger.info("Activity feed timer has started!") }
    }

    /**
     * Cancels collection before disconnecting. connectChannel calls this before every new connect,
     * so old collectors do not pile up.
     */
    fun disconnectChannel() {
        channelJob?.cancel()
        webSocketRepo.disconnect(channelName)
    }

    /**
     * Observers are added inside a coroutine, so the flag LiveData may still be null briefly.
     * While it is null, getActivityFeedEvents treats the socket flag as off.
     */
    init {
        viewModelScope.launch {
            featureRepository.addFeatureObserver(featureObserver)
            featureRepository.addFeatureObserver(socketFeatureObserver)
        }
    }

    /**
     * Built from the user id when the model is constructed. For example, user 42 gives
     * "activity-feed-42".
     */
    private val channelName = "activity-feed-${userRepository.getUserId()}"

    /**
     * The source is picked when this is called. Callers already holding the returned LiveData are
     * not switched if the flag changes later.
     */
    fun getActivityFeedEvents(): LiveData<Array<ActivityFeedEvent>?> {
        return if (socketEnabledLiveData.value == true) {
            activityFeedRepository.getActivityFeedLiveData()
        } else {
            activityFeedLiveData
        }
    }

    /**
     * Compares the upper-cased enum name with the constants' names. A null role gives false, and
     * CO_OWNER gives true.
     */
    fun isOwnerOrCoOwner(role: MembershipRole?): Boolean {
        val name = role?.name?.uppercase(Locale.ROOT)
        return (name == MembershipRole.OWNER.name) || (name == MembershipRole.CO_OWNER.name)
    }

    fun isMemberOrPending(role: MembershipRole?): Boolean {
        val name = role?.name?.uppercase(Locale.ROOT)
        return (name == MembershipRole.MEMBER.name) ||
            (name == MembershipRole.OWNER_ROLE_PENDING.name)
    }

    /**
     * The result is delivered on the main thread. On error the value becomes null, so observers
     * see an empty feed and hasNewEvents returns false.
     */
    fun loadActivityFeed() {
        disposables.add(activityFeedRepository.getEvents()
            .subscribeOn(SchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    activityFeedLiveData.value = it
                },
                {
                    TraceLogger.info("ActivityFeed: ERROR could not get activity feed events. ${it.message}")
                    activityFeedLiveData.value = null
                }
            ))
    }

    /**
     * The first call fetches, replaces the stored events, sets v1Loaded and connects the channel.
     * Later calls only connect. On error v1Loaded stays false, so the next start fetches again.
     */
    fun loadActivityFeedV1(): Disposable? {
        return if (!v1Loaded) {
            activityFeedRepository.getEvents()
                .subscribe(
                    {
                        // Clearing and inserting run one after the other in a single coroutine, so
                        // the stored feed ends up holding only this fetch's events.
                        viewModelScope.launch {
                            activityFeedRepository.clearUserActivityFeedData()
                            setActivityFeedLiveData(it.toList())
                        }
                        v1Loaded = true
                        TraceLogger.debug("*****Api success******")
                        connectChannel()
                    },
                    {
                        TraceLogger.info("ActivityFeed: ERROR could not get activity feed events. ${it.message}")
                    }
                ).also { disposables.add(it) }
        } else {
            TraceLogger.debug("*****Api already called hence connecting to channel only******")
            connectChannel()
            null
        }
    }

    fun markAsViewed(eventIdList: List<Int>) {
        disposables.add(activityFeedRepository.markAsViewed(eventIdList)
            .subscribe(
                { TraceLogger.info("activityfeed: MARKED events as viewed") },
                { TraceLogger.error("Error marking activity events as viewed.") }
            ))
    }

    /**
     * Reads only the polling LiveData. Events from the socket path go to the repository and are
     * not counted here.
     */
    fun hasNewEvents(): Boolean {
        return activityFeedLiveData.value?.any { it.attributes.isNewEvent() } == true
    }

    fun startActivityFeed() {
        if (feedSubscription == null) {
            feedSubscription = startV1Feed()
            TraceLogger.info("**Activity feed has started!**")
        }
    }

    fun startActivityFeedTimer() {
        if (feedSubscription == null) {
            feedSubscription = createActivityFeedTimer()
        }
    }

    /**
     * Resetting v1Loaded makes the next startActivityFeed fetch events again instead of only
     * reconnecting.
     */
    fun stopActivityFeedAndSocket() {
        v1Loaded = false
        feedSubscription?.dispose()
        feedSubscription = null
        disconnectChannel()
        TraceLogger.info("**Activity feed has finished! Socket Disconnected**")
    }

    fun stopActivityFeed() {
        feedSubscription?.dispose()
        feedSubscription = null
        TraceLogger.info("**Activity feed has finished!**")
    }

    fun stopActivityFeedTimer() {
        feedSubscription?.dispose()
        feedSubscription = null
        TraceLogger.info("Activity feed timer has finished!")
    }

    /**
     * The observers are removed so the feature repository stops calling into this cleared model.
     * Disposing the composite ends its tracked subscriptions.
     */
    override fun onCleared() {
        super.onCleared()
        featureRepository.removeFeatureObserver(featureObserver)
        featureRepository.removeFeatureObserver(socketFeatureObserver)
        disposables.dispose()
        if (socketEnabledLiveData.value == false) {
            stopActivityFeedTimer()
        }
    }

    /**
     * The callback runs on the main thread whether the request succeeds or fails, so the UI can
     * refresh either way.
     */
    fun approveMember(id: Long, callback: () -> Unit) {
        disposables.add(groupRepository.requestToJoinGroup(id)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    TraceLogger.info("ActivityFeed: Approving member.")
                    callback()
                },
                {
                    TraceLogger.info("ActivityFeed: Failed to approve member.")
                    callback()
                }
            )
        )
    }

    /**
     * Returns early when a collection is active and no reconnect is forced. Otherwise it tears
     * down the old connection first, so only one collector runs.
     */
    fun connectChannel(forceReconnect: Boolean = false) {
        // Keep a running connection unless a reconnect is forced
        channelJob?.run {
            if (isActive && !forceReconnect) {
                return
            }
        }
        disconnectChannel()
        channelJob = viewModelScope.launch {
            // The unchecked cast passes the enum's values as the ChannelEvent array that connect
            // takes. If connect returns null, nothing is collected and the job ends, so the next
            // call reconnects.
            @Suppress("UNCHECKED_CAST")
            webSocketRepo.connect(channelName, ActivityFeedChannelEvent.values() as Array<ChannelEvent>)?.collect {
                setActivityFeedLiveData(listOf(it.item))
            }
        }
    }

    private fun startV1Feed(): Disposable? {
        return loadActivityFeedV1()
    }

    /**
     * A null list is ignored. Each pushed socket event arrives here as a one-item batch.
     */
    fun setActivityFeedLiveData(list: List<ActivityFeedEvent>?) {
        list?.let {
            viewModelScope.launch {
                activityFeedRepository.insertUserActivityFeedBatch(it)
            }
        }
    }
}
