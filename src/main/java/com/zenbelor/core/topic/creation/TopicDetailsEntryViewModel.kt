/*
 * Holds the state of a form that creates a new topic or edits an existing one, and sends the
 * result to the topic repository. loadTopic seeds the settings, the focus media and an
 * EditingState from an optional existing topic. The image, sticker and recorder handlers then
 * change that state and start uploads that feed the progress LiveData. validateInput and canSubmit
 * decide whether the form may move to SubmittingState. createOrUpdateTopic then posts the fields
 * to the repository and moves the state to LoadedState or to an error state that wraps the editing
 * state, so the form can be restored.
 */
package com.zenbelor.core.topic.creation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenbelor.core.analytics.ZenbelorAnalytics
import com.zenbelor.core.extension.toSpanned
import com.zenbelor.core.extension.toTopicSettings
import com.zenbelor.core.recorder.RecorderActivity
import com.zenbelor.core.recorder.filemanager.OCFileManagerUseCase
import com.zenbelor.core.recorder.filemanager.OCStoreDirectories
import com.zenbelor.core.recorder.upload.UploadFileType.ImageUploadType
import com.zenbelor.core.recorder.upload.UploadFileType.VideoUploadType
import com.zenbelor.core.repository.TopicRepository
import com.zenbelor.core.repository.UploadRepository
import com.zenbelor.core.topic.detail.TimePickerDialog
import com.zenbelor.model.Language
import com.zenbelor.model.Link
import com.zenbelor.model.Sticker
import com.zenbelor.model.getMediaId
import com.zenbelor.model.topic.Topic
import com.zenbelor.model.topic.TopicFocusType
import com.zenbelor.model.topic.TopicSettings
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.launch
import logging.TraceLogger
import schedulers.AppSchedulers

/**
 * Placeholder creator id kept in creatorId until loadTopic supplies the real one.
 */
private const val NONE = -1L

class TopicDetailsEntryViewModel(
    private val uploadRepository: UploadRepository,
    private val topicRepository: TopicRepository,
    private val ocFileManagerUseCase: OCFileManagerUseCase,
    private val zenbelorAnalytics: ZenbelorAnalytics
) : ViewModel() {

    /**
     * The media attached to a topic, as sent to the repository: an uploaded image key, a pair of
     * uploaded image and video keys, or an external image URL such as a sticker.
     */
    sealed class FocusMedia {
        data class InternalImage(val assetId: String) : FocusMedia()
        data class InternalVideo(val imageAsset: String, val videoAsset: String) : FocusMedia()
        data class ExternalImage(val url: String) : FocusMedia()
    }

    private val disposables = CompositeDisposable()
    private var topic: Topic? = null
    /**
     * Default settings used when no topic settings are loaded: language en-US plus four flags;
     * fetchGlobalSettings may later overwrite the flags.
     */
    private var settings: TopicSettings = TopicSettings(Language("en-US"), false, true, true, true)
    private var creatorId: Long = NONE

    /**
     * Most handlers act only while this holds an EditingState and return silently in any other
     * state.
     */
    private val viewState = MutableLiveData<TopicDetailsState>()
    fun getViewState(): LiveData<TopicDetailsState> = viewState

    /**
     * Upload progress from 0 to 1. Null means no upload is pending, and canSubmit treats null the
     * same as a finished upload.
     */
    private val progress = MutableLiveData<Float>()
    fun getProgress(): LiveData<Float> = progress

    private var focusMedia: FocusMedia? = null
    private val tempFiles: Set<File> = emptySet()
    private var storeDirectories: OCStoreDirectories? = null
    /**
     * Set only by failures of the recorder uploads and cleared when they complete;
     * cleanupStoreDirectories reads it to decide how much to delete.
     */
    private var uploadError: Throwable? = null
    /**
     * The latest fractions reported for the video and selfie uploads of a recorder result,
     * averaged in onVideoUploadProgress.
     */
    private var videoProgress: Float = 0.0f
    private var imageProgress: Float = 0.0f

    override fun onCleared() {
        super.onCleared()
        disposables.d()
        tempFiles.forEach {
            it.delete()
            tempFiles.minus(it)
        }
    }

    /**
     * Takes the settings from the topic when it converts to them; otherwise, including when topic
     * is null, it falls back to fetchGlobalSettings. An IMAGE or EMOJI focus needs imageUrl, and a
     * VIDEO focus needs media ids from both imageUrl and resource, or else focusMedia stays null.
     */
    fun loadTopic(creatorId: Long, topic: Topic?) {
        this.creatorId = creatorId

        topic?.toTopicSettings()?.let {
            this.settings = it
        } ?: fetchGlobalSettings()

        this.topic = topic

        focusMedia = when (topic?.focus?.type) {
            TopicFocusType.IMAGE -> topic.focus?.imageUrl
                ?.let(String::getMediaId)
                ?.let(FocusMedia::InternalImage)
            TopicFocusType.EMOJI -> topic.focus?.imageUrl
                ?.let { FocusMedia.ExternalImage(it) }
            TopicFocusType.VIDEO -> {
                val videoFile = topic.focus?.imageUrl?.getMediaId()
                val imageFile = topic.focus?.resource?.getMediaId()
                if (imageFile != null && videoFile != null) {
                    FocusMedia.InternalVideo(
                        videoFile,
                        imageFile
                    )
                } else {
                    null
                }
            }
            else -> null
        }

        // Response length is stored on the topic in seconds, so a topic value of 90 becomes a
        // 90-second Duration; without a topic the picker default is used.
        viewState.value = TopicDetailsState.EditingState(
            responseLength = topic?.responseLength?.toDuration(DurationUnit.SECONDS) ?: TimePickerDialog.defaultDuration(),
            stickerPng = topic?.focus?.imageUrl,
            links = topic?.links ?: listOf()
        )
    }

    fun getSettings(): TopicSettings = settings

    /**
     * Runs in viewModelScope. The lambda copies the settings current when it runs, so the language
     * is kept, and replaces four flags with the global values: a null moderated becomes false and
     * every other null becomes true.
     */
    private fun fetchGlobalSettings() {
        viewModelScope.launch {
            topicRepository.getGlobalTopicSettings()
                .s {
                    val currentSettings = getSettings()
                    currentSettings.copy(
                        moderated = it.moderated ?: false,
                        cameraEssentials = it.cameraEssentials ?: true,
                        cameraExpressions = it.cameraExpressions ?: true,
                        allowLikes = it.allowLikes ?: true
                    )
                }
                .y { settings = it }
        }
    }

    fun setSettings(settings: TopicSettings) {
        this.settings = settings
    }

    /**
     * A null argument leaves the state untouched. The same EditingState object is changed and
     * reassigned so that observers are notified.
     */
    fun setResponseLength(responseLength: Long?) {
        responseLength ?: return

        val duration = responseLength.toDuration(DurationUnit.NANOSECONDS)
        (viewState.value as? TopicDetailsState.EditingState)?.let {
            it.responseLength = duration
            viewState.value = it
        }
    }

    /**
     * Resets progress to 0 so that canSubmit blocks until the image upload completes and
     * doOnComplete sets it to 1. Each emitted result records the upload key as the focus image.
     */
    fun onImageSelected(image: File) {
        progress.value = 0f
        val currentState = (viewState.value as? TopicDetailsState.EditingState) ?: return
        currentState.imageFile = image
        viewState.value = currentState
        tempFiles.plus(image)
        disposables.b(
            uploadRepository
                .upload2(
                    image,
                    ImageUploadType,
                    deleteOnCompletion = true,
                    disableProgressCalculation = true
                )
                .observeOn(AppSchedulers.mainThread())
                .doOnComplete { progress.value = 1f }
                .subscribe(
                    { upload ->
                        focusMedia = FocusMedia.InternalImage(upload.uploadKey)
                        progress.value = upload.uploadProgress
                    },
                    ::onFileUploadError
                )
        )
    }

    /**
     * Keeps the SVG asset as the focus media sent to the server, while the PNG asset is kept in
     * the state for display and for the change checks.
     */
    fun onStickerSelected(sticker: Sticker?) {
        sticker ?: return
        val currentState = (viewState.value as? TopicDetailsState.EditingState) ?: return
        focusMedia = FocusMedia.ExternalImage(sticker.assets.svg)
        currentState.stickerPng = sticker.assets.png
        viewState.value = currentState
    }

    /**
     * Needs both a selfie and a video file; if either is missing, nothing changes.
     */
    fun onRecorderResult(resultData: RecorderActivity.Companion.TopicFocusResult?) {
        val currentState = (viewState.value as? TopicDetailsState.EditingState) ?: return
        resultData ?: return
        val selfiePath = resultData.selfieFile ?: return
        val videoPath = resultData.videoFile ?: return
        storeDirectories = resultData.recorderDirectories
        tempFiles.plus(listOf(selfiePath, videoPath))
        currentState.imageFile = selfiePath
        viewState.value = currentState
        // Placeholder video media set before the uploads start, because onVideoUploadProgress only
        // fills in keys while focusMedia is an InternalVideo. If another media is picked
        // meanwhile, the later results are dropped.
        focusMedia = FocusMedia.InternalVideo("", "")

        disposables.b(
            Observable.merge(
                uploadRepository.upload2(
                    selfiePath,
                    ImageUploadType, false
                ),
                uploadRepository.upload2(
                    videoPath,
                    VideoUploadType,
                    resultData.isVideoImported
                )
            ).observeOn(AppSchedulers.mainThread())
                .doOnComplete { onUploadComplete() }
                .subscribe({ upload ->
                    onVideoUploadProgress(upload)
                }) { onTopicMediaUploadError(it) }
        )
    }

    private fun onUploadComplete() {
        setUploadError(null)
        progress.value = 1f
    }

    /**
     * Copies the key of whichever upload reported into the matching field, keeping the key already
     * stored for the other upload.
     */
    private fun onVideoUploadProgress(uploadResult: UploadRepository.UploadResult) {
        val currentFocusMedia = focusMedia as? FocusMedia.InternalVideo ?: return

        when (uploadResult.uploadFileType) {
            is ImageUploadType -> {
                focusMedia = currentFocusMedia.copy(imageAsset = uploadResult.uploadKey)
                imageProgress = uploadResult.uploadProgress
            }
            is VideoUploadType -> {
                focusMedia = currentFocusMedia.copy(videoAsset = uploadResult.uploadKey)
                videoProgress = uploadResult.uploadProgress
            }
        }

        // For example, an image at 1.0 and a video at 0.4 give 0.7. Progress is only raised, never
        // lowered, so a later smaller average such as 0.6 is not shown.
        val totalProgress = (imageProgress + videoProgress) / 2 // Average of the image and video upload progress
        val lastReportedProgress = progress.value ?: 0f
        if (totalProgress > lastReportedProgress) {
            progress.value = totalProgress
        }
        TraceLogger.log(uploadResult.toString())
    }

    private fun onFileUploadError(error: Throwable) {
        TraceLogger.error(error)
    }

    private fun onTopicMediaUploadError(error: Throwable) {
        onFileUploadError(error)
        setUploadError(error)
    }

    /**
     * A new link is put at the front of the list, so the newest link appears first.
     */
    fun addLink(link: Link) {
        val currentState = (viewState.value as? TopicDetailsState.EditingState) ?: return
        val newLinks = currentState.links.toMutableList().apply {
            add(0, link)
        }
        currentState.links = newLinks
        viewState.value = currentState
    }

    /**
     * Only the first entry equal to the link is removed; if none matches, the list stays the same
     * but is still reassigned.
     */
    fun removeLink(link: Link) {
        val currentState = (viewState.value as? TopicDetailsState.EditingState) ?: return
        val newLinks = currentState.links.toMutableList().apply {
            remove(link)
        }
        currentState.links = newLinks
        viewState.value = currentState
    }

    //region validate and create topic
    fun validateInput(topicTitle: String, topicDetails: String) {
        // A new topic may proceed once any title, details, media or link is present, and this path
        // does not check upload progress. An existing topic must pass canSubmit. Failing input
        // moves the state to IdleState rather than back to editing.
        val currentState = viewState.value
        if (currentState !is TopicDetailsState.EditingState) {
            return
        }

        val canProceed = if (topic == null) {
            topicTitle.isNotBlank() || topicDetails.isNotBlank() ||
                currentState.stickerPng != null || currentState.imageFile != null || currentState.links.isNotEmpty()
        } else {
            canSubmit(topicTitle, topicDetails)
        }

        viewState.value = if (canProceed) {
            TopicDetailsState.SubmittingState(currentState)
        } else {
            TopicDetailsState.IdleState()
        }
    }

    /**
     * Determines whether the topic can be submitted.
     */
    fun canSubmit(topicTitle: String, topicDetails: String): Boolean {
        // An empty title always blocks submission. Otherwise an upload in progress (below 1)
        // blocks it, and so does an edit that changes nothing on the existing topic.
        if (topicTitle.isEmpty()) return false
        val currentProgress = progress.value
        val currentState = viewState.value as? TopicDetailsState.EditingState
        return(currentProgress == null || currentProgress >= 1f) && !matchesExistingTopic(
            topicTitle, topicDetails, currentState
        )
    }

    /**
     * Returns true only if the editable portions of the topic match that of the existing topic.
     */
    private fun matchesExistingTopic(
        topicTitle: String, topicDetails: String, currentState: TopicDetailsState.EditingState?
    ): Boolean {
        // With no existing topic there is nothing to match, so it returns false. Any newly picked
        // image or recorder selfie (imageFile set) counts as a change. Links are compared as sets,
        // so reordering them or repeating one is not a change.
        val currentTopic = topic ?: return false
        return when {
            topicTitle != currentTopic.title -> false
            topicDetails != currentTopic.text -> false
            currentTopic.responseLength.toDuration(DurationUnit.SECONDS) != currentState?.responseLength -> false
            settings != currentTopic.toTopicSettings() -> false
            currentState?.imageFile != null -> false
            currentState?.stickerPng != currentTopic.focus?.imageUrl -> false
            currentState?.links?.toHashSet() != currentTopic.links?.toHashSet() -> false
            else -> true
        }
    }

    fun createOrUpdateTopic(topicTitle: String, topicDetails: String) {
        // Uses the response length and links from the current EditingState, and the settings and
        // focus media held in the fields.
        val currentState = viewState.value as? TopicDetailsState.EditingState ?: return
        val responseLength = currentState.responseLength
        val links = currentState.links
        if (topic == null) {
            disposables.b(
                topicRepository.createTopic(
                    creatorId, topicTitle, topicDetails, responseLength, focusMedia, links, settings
                )
                    .u(AppSchedulers.mainThread())
                    .z(
                        { topic -> onTopicCreated(topic) },
                        { error -> onTopicCreationError(error) }
                    )
            )
        } else {
            // If the topic text cannot be read or the topic id is missing, the update returns
            // without sending anything.
            val newTopicDetails = if (hasTextSpans()) {
                // Keep the existing topic text when it carries styling spans, so those styles are retained.
                topic?.text ?: return
            } else topicDetails
            disposables.b(
                topicRepository.updateTopic(
                    topic?.id ?: return,
                    creatorId,
                    topicTitle,
                    newTopicDetails,
                    responseLength,
                    focusMedia,
                    links,
                    topic?.links ?: listOf(),
                    settings
                )
                    .u(AppSchedulers.mainThread())
                    .z(
                        { topic -> onTopicCreated(topic) },
                        { error -> onTopicUpdateError(error) }
                    )
            )
        }
    }

    /**
     * Parses the stored topic text into a Spanned and reports whether it carries any span over its
     * full length; a null text or a failed parse gives false.
     */
    private fun hasTextSpans(): Boolean {
        return topic?.text?.let {
            val spanned = it.toSpanned()
            spanned != null && spanned.getSpans(0, topic?.text?.length ?: 0, Any::class.java)?.isNotEmpty() == true
        } ?: false
    }

    fun resetState() {
        viewState.value = TopicDetailsState.IdleState()
    }

    /**
     * Records the analytics event before any state check. LoadedState is set only when some state
     * already exists; this handler serves both creation and update.
     */
    private fun onTopicCreated(topic: Topic) {
        zenbelorAnalytics.trackTopicCreated(topic)
        viewState.value ?: return
        viewState.value = TopicDetailsState.LoadedState(topic)
    }

    /**
     * Wraps the current EditingState so that dismissCreationError can return to the same inputs;
     * if the state is no longer editing, only the log is written.
     */
    private fun onTopicCreationError(error: Throwable) {
        TraceLogger.error(error)
        val currentState = viewState.value as? TopicDetailsState.EditingState ?: return
        viewState.value = TopicDetailsState.CreateErrorState(currentState)
    }

    fun dismissCreationError() {
        val currentState = viewState.value as? TopicDetailsState.CreateErrorState ?: return
        viewState.value = currentState.editingState
    }

    private fun onTopicUpdateError(error: Throwable) {
        TraceLogger.error(error)
        val currentState = viewState.value as? TopicDetailsState.EditingState ?: return
        viewState.value = TopicDetailsState.UpdateErrorState(currentState)
    }

    fun dismissUpdateError() {
        val currentState = viewState.value as? TopicDetailsState.UpdateErrorState ?: return
        viewState.value = currentState.editingState
    }
    // endregion validate and create topic

    fun restoreEditing() {
        // Returns from SubmittingState to the editing state it wraps; from any other state,
        // nothing happens.
        val currentState = (viewState.value as? TopicDetailsState.SubmittingState)?.editingState
            ?: return
        viewState.value = currentState
    }

    /**
     * Clears the media fields and the progress, so that canSubmit no longer waits for an upload
     * that was cancelled.
     */
    fun clearMedia() {
        val currentState = (viewState.value as? TopicDetailsState.EditingState) ?: return
        currentState.imageFile = null
        currentState.stickerPng = null
        viewState.value = currentState
        focusMedia = null
        progress.value = null
    }


    //region Delete Files
    private fun deleteFileAtPath(rootOrSessionDirPath: String?) {
        // A null path or a path that does not exist is skipped without calling the file manager.
        val rootDir = rootOrSessionDirPath?.let { File(it) }
        if (rootDir != null && rootDir.exists()) {
            ocFileManagerUseCase.deleteFiles(rootDir)
        }
    }

    /**
     * After clean recorder uploads, the whole root directory is removed. After an upload error,
     * only the session subdirectories are deleted and the root is kept. Without a recorder result,
     * nothing is deleted.
     */
    fun cleanupStoreDirectories() {
        storeDirectories?.let {
            if (uploadError == null) {
                deleteFileAtPath(it.rootDir)
            } else {
                // After an upload error only the session directories are removed, not the whole root directory
                deleteSessionDirectories(it)
            }
        }
    }

    /**
     * Null session paths are passed on as null Files.
     */
    private fun deleteSessionDirectories(it: OCStoreDirectories) {
        ocFileManagerUseCase.deleteFiles(
            it.importedPhotoSessionDirectoryPath?.let(::File),
            it.importedVideoSessionDirectoryPath?.let(::File),
            it.artifactsSessionDirectoryPath?.let(::File),
            it.photoThumbnailSessionDirectoryPath?.let(::File),
            it.selectedFrameSessionDirectoryPath?.let(::File)
        )
    }
    //endregion

    fun trackFlowExit() {
        zenbelorAnalytics.trackTopicFormOpened()
    }

    /**
     * Called with the failure from onTopicMediaUploadError and with null from onUploadComplete.
     */
    private fun setUploadError(error: Throwable?) {
        uploadError = error
    }
}
