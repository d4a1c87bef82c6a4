/*
 * Deletes stored response uploads once they are at least three days old, removing both their
 * recorded files and their repository entries. cleanUp loads all stored responses and keeps those
 * created three or more whole days ago. It then chains one deletion Completable per match with
 * concat, so the deletions run one after another and the first error stops the rest. Each deletion
 * removes the selfie and video files first and the repository record second.
 */
package app.upload

import app.storage.StoredResponseRepository
import com.zenbelor.core.repository.upload.StoredResponseUpload
import io.reactivex.Completable
import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Class that takes care of cleaning up stored upload data.
 */
class StoredResponseCleaner(private val storedResponseUploadsRepository: StoredResponseRepository) {

    companion object {
        private const val DAYS_UNTIL_FILE_DELETION = 3
    }

    fun cleanUp(): Completable =
        storedResponseUploadsRepository.getAll().flatMapCompletable { storedResponses ->
            deleteDeletableResponses(storedResponses)
        }

    private fun deleteDeletableResponses(storedResponses: List<StoredResponseUpload>): Completable {
        ij.a_2.f("Checking ${storedResponses.size} stored responses for deletable responses...")

        val completionSteps = storedResponses
            .filter { daysSince(it.responseDetails.creationDate) >= DAYS_UNTIL_FILE_DELETION }
            .map { deleteStoredResponse(it) }
        // An empty list gives concat no sources, so the result completes at once.
        return Completable.concat(completionSteps)
    }

    private fun deleteStoredResponse(storedResponse: StoredResponseUpload): Completable {
        ij.a_2.f("Deleting stored response created at ${storedResponse.responseDetails.creationDate.time} ms.")
        // andThen subscribes to the repository delete only after the file removal finishes without
        // throwing.
        return Completable
            .fromAction { deleteFiles(storedResponse) }
            .andThen(storedResponseUploadsRepository.delete(storedResponse.id))
            .subscribeOn(kg.a_2.c())
    }

    private fun deleteFiles(storedResponse: StoredResponseUpload) {
        val selfieRecording = File(storedResponse.selfieFilePath)
        val videoRecording = File(storedResponse.videoFilePath)

        if (selfieRecording.exists()) selfieRecording.delete()
        if (videoRecording.exists()) videoRecording.delete()
    }

    private fun daysSince(date: Date): Int =
        TimeUnit.MILLISECONDS.toDays(Date().time - date.time).toInt()
}
