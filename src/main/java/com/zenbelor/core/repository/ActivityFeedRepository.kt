/*
 * Moves activity feed events between the remote API and a local DAO store. Reads come from the API
 * as a stream or from the DAO as LiveData, while suspend functions fill or clear the DAO on the IO
 * dispatcher. Marking events viewed goes only to the API.
 */
package com.zenbelor.core.repository

import androidx.lifecycle.LiveData
import api.ActivityFeedApi
import com.zenbelor.core.extension.toDate
import com.zenbelor.model.ActivityFeedEvent
import com.zenbelor.model.UserActivityFeed
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.reactivex.x_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ActivityFeedRepository(private val activityFeedApi: ActivityFeedApi, private val userActivityFeedDao: UserActivityFeedDao) {

    suspend fun clearUserActivityFeedData() {
        // The delete runs on the IO dispatcher so that callers on the main thread are not blocked.
        withContext(Dispatchers.IO) {
            userActivityFeedDao.deleteAll()
        }
    }

    fun getEvents(): x_2<Array<ActivityFeedEvent>> {
        return activityFeedApi.getActivityEvents().s { it.data }
    }

    fun getActivityFeedLiveData(): LiveData<Array<ActivityFeedEvent>> {
        return userActivityFeedDao.getAll()
    }

    suspend fun insertUserActivityFeedBatch(activityFeedEvent: List<ActivityFeedEvent>) {
        withContext(Dispatchers.IO) {
            val userActivityFeedList: MutableList<UserActivityFeed> = mutableListOf()
            for (eventData in activityFeedEvent) {
                val eventId = eventData.id
                // Events with no id, or whose createdAt does not convert to a date, are skipped; a
                // kept event is stored under its id with the date's time value.
                if (eventId != null) {
                    val createdAt = eventData.attributes.createdAt.toDate()
                    if (createdAt != null) {
                        userActivityFeedList.add(UserActivityFeed(eventId, createdAt.time, eventData))
                    }
                }
                userActivityFeedDao.insertAll(*userActivityFeedList.toTypedArray())
            }
        }
    }

    fun markAsViewed(activityFeedEventIdList: List<Int>): Completable {
        // An empty list completes at once, with no API request.
        if (activityFeedEventIdList.isEmpty()) {
            return Completable.complete()
        }

        // The ids go to the API as one comma-separated string, so [3, 7] becomes "3,7".
        val eventIds = activityFeedEventIdList.joinToString(",")
        return activityFeedApi.markAsViewed(eventIds).subscribeOn(Schedulers.io())
    }

}
