/*
 * Deletes stored response uploads whose creation date is at least a full day old. execute loads
 * every stored record and filters them by age. For each match it deletes the selfie and video
 * files, then removes the record from the repository; the returned Completable completes once
 * every record is handled.
 */
package com.zenbelor.core.recorder.upload.job

import com.zenbelor.core.repository.upload.StoredResponseUpload
import com.zenbelor.core.repository.upload.StoredResponseUploadsRepository
import schedulers.SchedulerProvider
import io.reactivex.Completable
import logging.TraceLogger
import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit

class DeleteOldResponseFilesUseCase(
    private val storedResponseUploadsRepository: StoredResponseUploadsRepository
) {

    companion object {
        /**
         * Files that no longer exist are skipped, so a record whose files are already gone still
         * goes on to record removal.
         */
        private fun deleteFiles(storedResponse: StoredResponseUpload) {
            val selfieFile = File(storedResponse.selfieFilePath)
            val videoFile = File(storedResponse.videoFilePath)

            if (selfieFile.exists()) {
                selfieFile.delete()
            }

            if (videoFile.exists()) {
                videoFile.delete()
            }
        }
    }

    private fun daysSince(date: Date): Int {
        val now = Date()
        val diff = now.time - date.time
        // convert truncates toward zero, so 47 hours gives 1 day and 23 hours 59 minutes gives 0;
        // a creation date in the future gives zero or less and is not deleted.
        return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS).toInt()
    }

    private fun deleteResponseFiles(upload: StoredResponseUpload): Completable {
        TraceLogger.info("Deleting stored response created at ${upload.responseDetails.creationDate.time} ms.")
        // andThen removes the record only after the file action completes, so if file deletion
        // throws, the record stays.
        return Completable
            .fromAction { deleteFiles(upload) }
            .andThen(storedResponseUploadsRepository.deleteStoredResponse(upload.id))
            .subscribeOn(SchedulerProvider.io())
    }

    fun execute(): Completable {
        return storedResponseUploadsRepository.getAllStoredResponses().flatMapCompletable { storedResponses ->
            TraceLogger.info("Checking ${storedResponses.size} stored responses for deletable responses...")
            // responses created at least one day ago are deletable
            val validResponses = storedResponses.filter { storedResponse ->
                daysSince(storedResponse.responseDetails.creationDate) >= 1
            }

            // An empty list completes at once; otherwise every deletion is subscribed together,
            // and the first error fails the whole result.
            Completable.merge(validResponses.map { deleteResponseFiles(it) })
        }
    }
}
