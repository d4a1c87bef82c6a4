/*
 * Wraps a DAO for stored response uploads, exposing its reads and writes as RxJava Completable and
 * Single values, Kotlin Flow streams or suspend functions. The Rx methods built with fromAction or
 * fromCallable are lazy: the DAO call runs only when subscribed, on the scheduler set by
 * subscribeOn. Most suspend methods move their DAO call onto a coroutine dispatcher with
 * withContext. Methods that return a DAO stream unchanged keep whatever threading the DAO gives
 * it.
 */
package com.zenbelor.core.repository.upload

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.g_2
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class StoredResponseUploadsRepository(

    private val storedResponseUploadDao: StoredResponseUploadDao
) {

    /**
     * Deletion runs on the io scheduler, and only once the Completable is subscribed.
     */
    fun deleteStoredResponse(id: Long?): Completable {
        return Completable.fromAction { storedResponseUploadDao.deleteById(id) }
            .subscribeOn(Schedulers.io())
    }

    fun saveStoredResponse(storedResponse: StoredResponseUpload): Single<Long> {
        // Emits the Long that the DAO insert returns.
        return Single.fromCallable { storedResponseUploadDao.insert(storedResponse) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Unlike delete and save, this runs on the computation scheduler.
     */
    fun setResponseErrorAsync(id: Long, error: String?, filteredCharacters: List<Int>): Completable {
        return Completable.fromAction {
            // Character codes are stored as comma-joined text, so [3, 7, 12] becomes "3,7,12".
            storedResponseUploadDao.setResponseErrorWithFilteredCharacters(id, error, filteredCharacters.joinToString(","))
        }
            .subscribeOn(Schedulers.computation())
    }

    fun getStoredResponse(id: Long): Single<StoredResponseUpload> {
        // Returned as the DAO gives it, with no subscribeOn of its own.
        return storedResponseUploadDao.getById(id)
    }

    fun getAllStoredResponses(): Single<List<StoredResponseUpload>> {
        return storedResponseUploadDao.getAll().subscribeOn(Schedulers.computation())
    }

    fun observeStoredResponses(): Flow<List<StoredResponseUpload>> {
        return storedResponseUploadDao.observeAll()
    }

    fun observeStoredResponse(id: Long): g_2<StoredResponseUpload> {
        return storedResponseUploadDao.observeById(id)
    }

    suspend fun getStoredUploadResponse(id: Long): StoredResponseUpload {
        return withContext(Dispatchers.Default) {
            storedResponseUploadDao.findById(id)
        }
    }

    suspend fun saveUploadResult(id: Long?, error: String?, isFiltered: Boolean, isBlocked: Boolean, rawOutput: String?) {
        // Not wrapped in withContext, so it runs in the caller's context; false is always passed
        // as the final DAO argument.
        storedResponseUploadDao.updateUploadResult(id, error, isFiltered, isBlocked, rawOutput, false)
    }

    fun saveUploadResultAsync(
            id: Long?,
            error: String?,
            isFiltered: Boolean,
            isBlocked: Boolean,
            rawOutput: String?
    ): Completable {
        return storedResponseUploadDao.updateUploadResultCompletable(id, error, isFiltered, isBlocked, rawOutput)
    }

    suspend fun setUploadWorkerId(id: Long?, workerId: UUID): Int {
        return withContext(Dispatchers.Default) {
            // The UUID is stored in its string form, and the DAO's Int result is returned.
            storedResponseUploadDao.setUploadWorkerId(id, workerId.toString())
        }
    }

    suspend fun suspendSetResponseError(id: Long, error: String?, filteredCharacters: List<Int>?) {
        withContext(Dispatchers.IO) {
            // A null list takes the plain error path, while a non-null list is joined into text
            // the same way as in setResponseErrorAsync.
            if (filteredCharacters != null) {
                storedResponseUploadDao.setResponseErrorWithFilteredCharacters(id, error, filteredCharacters.joinToString(","))
            } else {
                storedResponseUploadDao.setResponseError(id, error)
            }
        }
    }

    suspend fun update(storedResponse: StoredResponseUpload) {
        withContext(Dispatchers.Default) {
            storedResponseUploadDao.update(storedResponse)
        }
    }

    suspend fun updateUploadStatusDisplayed(id: Long?, displayed: Boolean): Int {
        return withContext(Dispatchers.Default) {
            storedResponseUploadDao.updateUploadStatusDisplayed(id, displayed)
        }
    }
}
