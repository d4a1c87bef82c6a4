/*
 * Records the time a grid was last viewed in the local database, and passes student lookups
 * through to the use case. The timestamp write runs on the IO scheduler, so callers on the main
 * thread are not blocked by the database.
 */
package com.zenbelor.core.repository

import com.zenbelor.core.database.ZenbelorDatabase
import com.zenbelor.model.Student
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import usecase.GetStudentUseCase

class RecentGridRepository(
    private val preferences: AppPreferences,
    private val zenbelorDatabase: ZenbelorDatabase,
    private val getStudentUseCase: GetStudentUseCase,
    private val zenbelorPreferences: AppPreferences
) {
    private val recentGridsDao = zenbelorDatabase.recentGridsDao()

    /**
     * Nothing is written until the Completable is subscribed. The update is keyed by vanity token
     * and runs on an IO thread.
     */
    fun markGridViewed(vanityToken: String): Completable =
        Completable.fromAction { updateLastViewedTime(vanityToken) }
            .subscribeOn(Schedulers.io())

    fun getStudent(): Single<Student> = getStudentUseCase.execute()

    private fun updateLastViewedTime(vanityToken: String) {
        // Stores the current wall-clock time as epoch milliseconds.
        recentGridsDao.updateRecentGridLastViewedTime(vanityToken, Calendar.getInstance().timeInMillis)
    }
}
