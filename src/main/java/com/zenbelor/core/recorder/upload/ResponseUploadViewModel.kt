/*
 * Holds the screen state for uploading a recorded response and reacts to changes in the stored
 * upload records. The repository's stored uploads flow into the private search result through
 * getInProgressUploadResponse, and only while the background-upload flag observer reports true.
 * Most other actions read the current upload from that search result, then persist a changed copy
 * or schedule a new worker. Upload progress and worker completion arrive through an
 * ObserveUploadUseCase listener and become UploadUiState values. mapUploadStatus separately turns
 * a finished upload result into a ShareViewState message.
 */
package com.zenbelor.core.recorder.upload

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenbelor.core.StringResources
import com.zenbelor.core.analytics.ZenbelorAnalytics
import com.zenbelor.core.extension.asyncDownloadToDownloadsFolder
import com.zenbelor.core.rating.usecase.RefreshRatingDataUseCase
import com.zenbelor.core.recorder.ShareViewState
import com.zenbelor.core.recorder.TopicNavigationWrapper
import com.zenbelor.core.recorder.directory.TelriRenStoreFactory
import com.zenbelor.core.recorder.upload.worker.ObserveUploadUseCase
import com.zenbelor.core.recorder.upload.worker.ScheduleUploadUseCase
import com.zenbelor.core.repository.FeatureRepository
import com.zenbelor.core.repository.upload.StoredResponseUpload
import com.zenbelor.core.repository.upload.StoredResponseUploadsRepository
import com.zenbelor.model.Flag
import com.zenbelor.model.async.Async
import com.zenbelor.model.async.Fail
import com.zenbelor.model.async.Success
import com.zenbelor.model.response.ResponseV5
import com.zenbelor.model.topic.Topic
import java.io.File
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ResponseUploadViewModel(
    val storedResponseUploadsRepository: StoredResponseUploadsRepository,
    private val observeUploadUseCase: ObserveUploadUseCase,
    private val scheduleUploadUseCase: ScheduleUploadUseCase,
    private val refreshRatingDataUseCase: RefreshRatingDataUseCase,
    private val featureRepository: FeatureRepository,
    private val zenbelorAnalytics: ZenbelorAnalytics
) : ViewModel() {

    /**
     * Written only by the feature observer below, which is registered in init and removed in
     * onCleared; it stays false until the repository first reports the flag.
     */
    private var backgroundUploadEnabled: Boolean = false
    private val backgroundUpload = FeatureRepository.FeatureObserver(Flag.BACKGROUND_UPLOAD) {
        backgroundUploadEnabled = it
    }

    /**
     * Must be assigned before telriRenStoreWrapper is first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var telriRenStoreFactory: TelriRenStoreFactory

    private val telriRenStoreWrapper: TelriRenStoreWrapper by lazy {
        TelriRenStoreWrapper(telriRenStoreFactory, null, false, false)
    }

    private val mutableUiState = MutableStateFlow<UploadUiState>(UploadUiState.NotFoundState)
    val uiState: StateFlow<UploadUiState> = mutableUiState

    /**
     * Holds the upload that retry, download, dismiss and getCurrentUpload act on; NoUpload makes
     * those actions skip their upload work.
     */
    private val mutableUploadSearchResult =
        MutableStateFlow<UploadSearchResult>(UploadSearchResult.NoUpload)
    private val uploadSearchResult: StateFlow<UploadSearchResult> = mutableUploadSearchResult

    /**
     * First is whether the overlay is shown, second is its height in pixels as reported by the
     * view.
     */
    private val mutableOverlayVisibility = MutableStateFlow<Pair<Boolean, Int>>(Pair(false, 0))
    val overlayVisibility: StateFlow<Pair<Boolean, Int>> = mutableOverlayVisibility

    init {
        viewModelScope.launch {
            featureRepository.addFeatureObserver(backgroundUpload)
        }
    }

    fun onFailedUploadFound() {
        viewModelScope.launch {
            mutableUiState.emit(UploadUiState.FailedState)
        }
    }

    fun onUploadFound() {
        viewModelScope.launch {
            mutableUiState.emit(UploadUiState.FoundState)
        }
    }

    fun onUploadNotFound() {
        viewModelScope.launch {
            mutableUiState.emit(UploadUiState.NotFoundState)
        }
    }

    /**
     * Only VISIBLE and GONE emit, so an INVISIBLE overlay leaves the previous pair unchanged; the
     * height is kept even when the overlay is hidden.
     */
    fun onUploadOverlayVisibilityChanged(visibility: Int, height: Int) {
        viewModelScope.launch {
            when (visibility) {
                View.VISIBLE -> mutableOverlayVisibility.emit(Pair(true, height))
                View.GONE -> mutableOverlayVisibility.emit(Pair(false, height))
            }
        }
    }

    /**
     * Both steps share one coroutine, so the rating refresh starts only after SuccessState has
     * been emitted.
     */
    fun onUploadSuccess() {
        viewModelScope.launch {
            mutableUiState.emit(UploadUiState.SuccessState)
            refreshRatingDataUseCase.invoke(Unit)
        }
    }

    fun onUploadCompleteClick() {
        zenbelorAnalytics.trackUploadResponse(ResponseUploadTelemetryConditions.UPLOAD_COMPLETE_CLICK.value)
    }

    /**
     * The dismissed flag is persisted in its own coroutine, so DismissedState may be emitted
     * before the repository write finishes.
     */
    fun onOverlayDismissed() {
        markUploadDismissed()
        viewModelScope.launch {
            mutableUiState.emit(UploadUiState.DismissedState)
        }
        zenbelorAnalytics.trackUploadResponse(ResponseUploadTelemetryConditions.UPLOAD_COMPLETE_DISMISS.value)
    }

    /**
     * Persists a copy with isUploadStatusDisplayed set; the repository collector then routes that
     * record to DismissedState. Does nothing when the search result carries no upload.
     */
    private fun markUploadDismissed() {
        uploadSearchResult.value.storedResponseUpload?.copy(isUploadStatusDisplayed = true)
            .storeUploadObject()
    }

    fun setInitialState() {
        viewModelScope.launch {
            mutableUploadSearchResult.emit(UploadSearchResult.NoUpload)
            mutableUiState.emit(UploadUiState.NotFoundState)
        }
    }

    fun discardUpload() {
        markUploadDismissed()
        zenbelorAnalytics.trackUploadResponse(ResponseUploadTelemetryConditions.UPLOAD_ERROR_DISCARD.value)
    }

    /**
     * Resets the error and both status flags and records the new worker id, so the next repository
     * emission treats the record as a fresh, unfinished upload. The UI is reset to NotFoundState
     * while the search result is set straight to the retried copy.
     */
    private fun storeRetryUploadObject(uuid: UUID) {
        uploadSearchResult.value.storedResponseUpload?.copy(
            error = null,
            isUploaded = false,
            isUploadStatusDisplayed = false,
            workerId = uuid.toString()
        ).also { upload ->
            upload.storeUploadObject()
            upload?.let {
                viewModelScope.launch {
                    mutableUiState.emit(UploadUiState.NotFoundState)
                    mutableUploadSearchResult.emit(
                        UploadSearchResult.UploadCompleteFound(
                            it
                        )
                    )
                }
            }
        }
    }

    /**
     * A null receiver does nothing. The write runs in a coroutine, so callers return before the
     * record is updated.
     */
    private fun StoredResponseUpload?.storeUploadObject() {
        this?.let {
            viewModelScope.launch {
                storedResponseUploadsRepository.updateStoredResponse(it)
            }
        }
    }

    /**
     * Schedules only when there is a current upload with an id; the boolean passed first is
     * whether the upload has a topic. The retry event is tracked even when nothing is scheduled.
     */
    fun retryUpload() {
        getCurrentUpload()?.let { upload ->
            upload.id?.let {
                storeRetryUploadObject(
                    scheduleUploadUseCase.schedule(
                        upload.responseDetails.topicId != null,
                        it.toLong(),
                        File(upload.videoFilePath),
                        File(upload.selfieFilePath),
                        upload.isImported
                    )
                )
            }
        }
        zenbelorAnalytics.trackUploadResponse(ResponseUploadTelemetryConditions.UPLOAD_ERROR_RETRY.value)
    }

    /**
     * The download event is tracked even when there is no current upload to copy.
     */
    fun downloadUploadFile(context: Context) {
        getCurrentUpload()?.let {
            File(it.videoFilePath).asyncDownloadToDownloadsFolder(context)
        }
        zenbelorAnalytics.trackUploadResponse(ResponseUploadTelemetryConditions.UPLOAD_ERROR_DOWNLOAD.value)
    }

    override fun onCleared() {
        super.onCleared()
        featureRepository.removeFeatureObserver(backgroundUpload)
    }

    /**
     * True only while the latest UI state is a progress value; any success, failure or dismiss
     * state makes it false.
     */
    fun isUploadInProgress(): Boolean {
        return uiState.value is UploadUiState.UploadInProgress
    }

    fun isBackgroundUploadEnabled() = backgroundUploadEnabled

    /**
     * workerId must hold a UUID string, because UUID.fromString throws on malformed input. The
     * topic check is false when topicId is null, since Kotlin renders a null value as "null".
     */
    fun observeUploadProgress(storedResponseUpload: StoredResponseUpload) {
        val uuid = UUID.fromString(storedResponseUpload.workerId)
        observeUploadUseCase(
            uuid,
            storedResponseUpload.responseDetails.topicId.toString() != "null",
            object : ObserveUploadUseCase.Listener {
                override fun uploadCompleted(outputData: Async<TopicNavigationWrapper>) {
                    if (outputData is Fail) {
                        onUploadFail()
                    } else if (outputData is Success) {
                        // onUploadSuccess launches its own coroutine, so this outer launch only
                        // wraps that call.
                        viewModelScope.launch {
                            onUploadSuccess()
                        }
                    }
                }

                override fun uploadProgress(progress: Float) {
                    viewModelScope.launch {
                        mutableUiState.emit(UploadUiState.UploadInProgress(progress))
                    }
                }
            }
        )
    }

    private fun onUploadFail() {
        viewModelScope.launch {
            mutableUiState.emit(UploadUiState.FailedState)
        }
    }

    /**
     * Each call starts another collector on the repository and returns the same StateFlow.
     * collectLatest cancels handling of an older list when a newer one arrives. Records are
     * skipped while background upload is off, when the list is empty, or when the newest record
     * has no worker id.
     */
    fun getInProgressUploadResponse(): StateFlow<UploadSearchResult> {
        viewModelScope.launch {
            storedResponseUploadsRepository.observeStoredResponses()
                .collectLatest { responses ->
                    if (!isBackgroundUploadEnabled()) return@collectLatest
                    if (responses.isEmpty()) return@collectLatest

                    // Only the most recently created upload decides the reported state
                    responses.sortedByDescending { it.responseDetails.creationDate }.getOrNull(0)
                        .also { upload ->
                            if (upload == null || upload.workerId == null) return@collectLatest
                            // Order matters: a record with a comment reports NoUpload even if it
                            // also has an error, and a dismissed record with an error only changes
                            // the UI state.
                            when {
                                upload.comment != null -> mutableUploadSearchResult.emit(
                                    UploadSearchResult.NoUpload
                                )
                                // Only the UI state changes here; the search result keeps whatever
                                // upload it held before.
                                upload.isUploadStatusDisplayed -> mutableUiState.emit(UploadUiState.DismissedState)
                                upload.error != null -> mutableUploadSearchResult.emit(
                                    UploadSearchResult.UploadWithErrorFound(
                                        storedResponseUpload = upload
                                    )
                                )
                                upload.isUploaded.not() -> mutableUploadSearchResult.emit(
                                    UploadSearchResult.UploadFound(
                                        storedResponseUpload = upload
                                    )
                                )
                                else -> mutableUploadSearchResult.emit(
                                    UploadSearchResult.UploadCompleteFound(upload)
                                )
                            }
                        }
                }
        }

        return uploadSearchResult
    }

    fun resolveUploadState(
        uploadStatus: Async<TopicNavigationWrapper>,
        topic: Topic?,
        response: ResponseV5?,
        selfieFile: File?
    ): ShareViewState {
        // Forwards only the ids, the moderation flag and the selfie file; a null topic or response
        // becomes a null id.
        return mapUploadStatus(
            uploadStatus,
            topic?.id,
            response?.id,
            topic?.isModerated,
            selfieFile
        )
    }

    /**
     * Example: Success with topicId 5, isModerated true and responseId null gives Cancelled; the
     * same with isModerated false or null and responseId 9 gives Pending. Any status other than
     * Fail or Success gives Unknown.
     */
    fun mapUploadStatus(
        uploadStatus: Async<*>,
        topicId: Long?,
        responseId: Long?,
        isModerated: Boolean?,
        selfieFilePath: File?
    ): ShareViewState {
        return when {
            uploadStatus is Fail -> ShareViewState.ErrorState(
                StringResources.uploadErrorMessage,
                selfieFilePath
            )
            uploadStatus is Success ->
                when {
                    // A missing topic wins over moderation, so Uploading is returned whatever
                    // responseId and isModerated are.
                    topicId == null -> ShareViewState.Uploading(
                        StringResources.noTopicUploadMessage
                    )
                    isModerated == true -> when {
                        responseId == null -> ShareViewState.Cancelled(
                            StringResources.moderatedNoResponseMessage
                        )
                        else -> ShareViewState.Completed(
                            StringResources.responseUploadedMessage
                        )
                    }
                    else -> when {
                        responseId == null -> ShareViewState.Failed(
                            StringResources.noResponseMessage
                        )
                        else -> ShareViewState.Pending(
                            StringResources.responseUploadedMessage
                        )
                    }
                }
            else -> ShareViewState.Unknown(
                StringResources.uploadStatusUnknownMessage
            )
        }
    }

    /**
     * Returns null while the search result is NoUpload.
     */
    fun getCurrentUpload(): StoredResponseUpload? {
        return uploadSearchResult.value.storedResponseUpload
    }

    /**
     * The base property lets callers read the upload without checking the subtype; only NoUpload
     * carries null.
     */
    sealed class UploadSearchResult(open val storedResponseUpload: StoredResponseUpload?) {
        object NoUpload : UploadSearchResult(null)
        data class UploadWithErrorFound(override val storedResponseUpload: StoredResponseUpload) :
            UploadSearchResult(storedResponseUpload)

        data class UploadFound(override val storedResponseUpload: StoredResponseUpload) :
            UploadSearchResult(storedResponseUpload)

        data class UploadCompleteFound(override val storedResponseUpload: StoredResponseUpload) :
            UploadSearchResult(storedResponseUpload)
    }

    /**
     * UploadInProgress carries the progress value the worker reports; the other states carry no
     * data.
     */
    sealed class UploadUiState {

        data class UploadInProgress(val uploadProgress: Float) : UploadUiState()
        object SuccessState : UploadUiState()
        object FailedState : UploadUiState()
        object FoundState : UploadUiState()
        object NotFoundState : UploadUiState()
        object DismissedState : UploadUiState()
    }
}
