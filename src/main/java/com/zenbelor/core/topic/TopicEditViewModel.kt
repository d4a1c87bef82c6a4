/*
 * Manages the editor for creating or editing a topic in a group. loadTopic must run first: it
 * stores the group, the topic and its settings, then posts a DraftState built for the current
 * user. Until that DraftState is posted, the editing methods return without acting, and
 * submitTopic also needs the stored group. Each edit changes the posted DraftState in place and
 * posts it again, so observers are notified. The chosen media is tracked apart from the state in
 * mediaSource, which upload callbacks fill with upload keys while progress reports a 0..1
 * fraction. Saving replaces the state with LoadedState, and closing picks RestoredState or
 * EmptyState depending on whether the draft is worth keeping.
 */
package com.zenbelor.core.topic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenbelor.core.extension.toSpanned
import com.zenbelor.core.extension.toTopicSettings
import com.zenbelor.core.recorder.RecorderActivity
import com.zenbelor.core.recorder.upload.UploadFileType
import com.zenbelor.core.repository.TopicRepository
import com.zenbelor.core.repository.UploadRepository
import com.zenbelor.core.repository.UserRepository
import com.zenbelor.core.topic.TopicViewState.DraftState
import com.zenbelor.core.topic.TopicViewState.EmptyState
import com.zenbelor.core.topic.TopicViewState.RestoredState
import com.zenbelor.model.Group
import com.zenbelor.model.Language
import com.zenbelor.model.Link
import com.zenbelor.model.Sticker
import com.zenbelor.model.Topic
import com.zenbelor.model.TopicSettings
import com.zenbelor.model.User
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import logging.ErrorLogger
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.time.Duration
import kotlin.time.toDuration

class TopicEditViewModel(
        private val userRepository: UserRepository,
        private val uploadRepository: UploadRepository,
        private val topicRepository: TopicRepository
) : ViewModel() {
    /**
     * Describes where the topic's image or video comes from; submitTopic passes it unchanged to
     * the repository.
     */
    sealed class MediaSource {
        data class InternalImage(val assetId: String) : MediaSource()
        data class ExternalImage(val url: String) : MediaSource()
        data class InternalVideo(val imageAsset: String, val videoAsset: String) : MediaSource()
    }

    /**
     * Collects every upload, load and save subscription so that onCleared can dispose them
     * together.
     */
    val disposables = CompositeDisposable()
    val settings get() = currentSettings
    val state: LiveData<TopicViewState> get() = mutableState
    /**
     * Null means no upload is being tracked, as at start or after clearMedia; 1f is posted when an
     * upload completes.
     */
    val progress: LiveData<Float?> get() = mutableProgress

    private val mutableState = MutableLiveData<TopicViewState>()
    private var mediaSource: MediaSource? = null
    private var currentSettings: TopicSettings =
            TopicSettings(Language("en-US"), includeForLater = false, withTranscription = true, includeQuestionBottomBar = true)
    /**
     * Per-file progress for the recorded video's two uploads, kept across results so they can be
     * averaged.
     */
    private var imageProgress = 0f
    private var videoProgress = 0f
    private var group: Group? = null
    private val mutableProgress = MutableLiveData<Float?>()
    private var topic: Topic? = null
    /**
     * Files handed to uploads; they are deleted only when the ViewModel is cleared, not when their
     * upload finishes.
     */
    private val tempFiles = mutableSetOf<File>()

    override fun onCleared() {
        super.onCleared()
        // Disposing first stops callbacks from being delivered before the files are deleted.
        disposables.dispose()
        tempFiles.forEach {
            it.delete()
        }
        tempFiles.clear()
    }

    private fun onUploadError(it: Throwable) {
        ErrorLogger.logError(it)
    }

    private fun markUploadComplete() {
        mutableProgress.value = 1f
    }

    private fun onUploadResult(result: UploadRepository.UploadResult) {
        // Each result of a single image upload overwrites mediaSource with that result's key and
        // posts its progress as is.
        mediaSource = MediaSource.InternalImage(result.uploadKey)
        mutableProgress.value = result.uploadProgress
    }

    private fun onSaveError(it: Throwable) {
        ErrorLogger.logError(it)
    }

    private fun onBatchUploadResult(result: UploadRepository.UploadResult) {
        // Results that arrive after mediaSource has been switched away from a video, for example
        // by clearMedia or applySticker, are dropped.
        val media = this.mediaSource as? MediaSource.InternalVideo ?: return
        when (result.uploadFileType) {
            is UploadFileType.Mp4FileType -> {
                mediaSource = media.copy(videoAsset = result.uploadKey)
                videoProgress = result.uploadProgress
            }
            is UploadFileType.JpegFileType -> {
                mediaSource = media.copy(imageAsset = result.uploadKey)
                imageProgress = result.uploadProgress
            }
        }

        // Overall progress is the average of the image and video uploads and never goes backwards
        val upload = (imageProgress + videoProgress) / 2f
        // With the image at 1.0 and the video at 0.2 the average is 0.6; a later average of 0.55
        // is not posted.
        if (upload > (mutableProgress.value ?: 0f)) mutableProgress.value = upload
        ErrorLogger.logMessage(result.toString())
    }


    private fun createEditState(topic: Topic?, user: User): TopicViewState.DraftState {
        // A loaded topic stores its length in seconds, so 90 becomes 1m30s; a new topic uses the
        // dialog's default.
        val responseLength =
                topic?.let { it.responseLength.toDuration(TimeUnit.SECONDS) }
                        ?: TimePickerDialog.defaultDuration
        return TopicViewState.DraftState(user, responseLength, imageUrl = topic?.focus?.imageUrl, links = topic?.links ?: emptyList())
    }

    private fun postEditState(draft: TopicViewState.DraftState) {
        mutableState.value = draft
    }

    private fun hasFormatting(): Boolean {
        // Returns false when there is no topic, no text, or the text gives no Spanned; otherwise
        // true if any span covers the text.
        val text = topic?.text ?: return false
        val spanned = text.toSpanned() ?: return false

        return spanned.getSpans(0, topic?.text?.length
                ?: 0, Any::class.java).isNotEmpty()
    }

    private fun isUnchanged(topicTitle: String, topicDetails: String, draft: TopicViewState.DraftState?): Boolean {
        // Without a loaded topic this reports a change. Links are compared as sets, so order and
        // duplicates are ignored, and any picked file counts as a change.
        val topic = topic ?: return false

        if (topic.responseLength.toDuration(TimeUnit.SECONDS) != draft?.draftId) return false
        if (topic.text != topicDetails) return false
        if (topic.title != topicTitle) return false
        if (currentSettings != topic.toTopicSettings()) return false
        if (draft?.file != null) return false
        if (draft?.imageUrl != topic.focus?.imageUrl) return false
        if (draft?.links?.toHashSet() != topic.links?.toHashSet())
            return false

        return true
    }


    fun setSettings(settings: TopicSettings) {
        currentSettings = settings
    }

    fun setResponseLength(length: Duration) {
        (state.value as? DraftState ?: return).apply {
            draftId = length
            mutableState.value = this

        }
    }

    fun hideEditor() {
        mutableState.value = EmptyState()
    }

    fun submitTopic(title: String, body: String) {
        // Returns silently if loadTopic has not stored a group or no draft is showing.
        val actualTopic = this.group ?: return
        val draft = state.value as? DraftState ?: return
        val responseLength = draft.draftId
        val action = when (topic) {
            null -> topicRepository.createTopic(actualTopic, title, body, responseLength, mediaSource, draft.links, currentSettings)
            else -> topicRepository.updateTopic(topic!!.id, actualTopic, title, body, responseLength, mediaSource, draft.links, topic?.links
                    ?: emptyList(), currentSettings)
        }
        action.observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onTopicSaved, ::onSaveError)
                .also { disposables.add(it) }
    }

    private fun onTopicSaved(topic: Topic) {
        // The saved topic is shown with the user of whatever state is current.
        val current = mutableState.value ?: return
        mutableState.value = TopicViewState.LoadedState(current.user, topic)

    }

    fun uploadImage(it: File) {
        val draft = mutableState.value as? DraftState ?: return
        // The file is shown in the draft at once, but mediaSource becomes InternalImage only when
        // the first upload result arrives.
        draft.file = it
        mutableState.value = draft
        tempFiles.add(it)
        uploadRepository.upload(it, UploadFileType.JpegFileType, siloable = true, private = true)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete { markUploadComplete() }
                .subscribe(::onUploadResult, ::onUploadError)
                .also { disposables.add(it) }
    }

    fun addLink(title: String, url: String) {
        val draft = mutableState.value as? DraftState ?: return
        draft.links = draft.links.toMutableList().apply {
            // A new link goes to the front of the list.
            add(0, Link(url, title))
        }
        mutableState.value = draft
    }

    fun onRecordingComplete(it: RecorderActivity.RecordingResult.Video?) {
        val draft = mutableState.value as? DraftState ?: return
        // A null result, or a missing thumbnail or video file, leaves everything unchanged.
        val result = it ?: return
        val thumb = result.thumbnailFile ?: return
        val asset = result.videoFile ?: return
        tempFiles.addAll(listOf(thumb, asset))
        draft.file = thumb
        mutableState.value = draft
        // A video source must be set before the uploads start, or onBatchUploadResult would drop
        // their results; each field is then overwritten by its upload's key.
        mediaSource = MediaSource.InternalVideo("", "")
        // Both uploads run together and their results interleave; completion fires only after both
        // complete, and an error from either ends the pair.
        Observable.merge(
                uploadRepository.upload(thumb, UploadFileType.JpegFileType, siloable = false),
                uploadRepository.upload(asset, UploadFileType.Mp4FileType, result.siloable)
        )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete { markBatchUploadComplete() }
                .subscribe(::onBatchUploadResult, ::onUploadError)
                .also { disposables.add(it) }

    }

    private fun markBatchUploadComplete() {
        mutableProgress.value = 1f
    }

    fun removeLink(link: Link) {
        val draft = mutableState.value as? DraftState ?: return
        draft.links = draft.links.toMutableList().apply {
            // Only the first link equal to the given one is removed.
            remove(link)
        }
        mutableState.value = draft

    }

    fun applySticker(sticker: Sticker) {
        val draft = mutableState.value as? DraftState ?: return
        // The submitted source is the SVG asset, while the preview uses the PNG.
        mediaSource = MediaSource.ExternalImage(sticker.assets.svg)
        draft.imageUrl = sticker.assets.png
        mutableState.value = draft
    }

    fun restoreEditState() {
        // Only acts when a previous close kept the draft.
        val restored = state.value as? RestoredState ?: return
        mutableState.value = restored.previousState
    }

    fun clearMedia() {
        val draft = mutableState.value as? DraftState ?: return
        draft.file = null
        draft.imageUrl = null
        mutableState.value = draft
        mediaSource = null
        // Clearing progress to null lets hasUnsavedChanges treat the draft as having no pending
        // upload.
        mutableProgress.value = null
    }

    fun loadTopic(group: Group, topic: Topic?) {
        // The group and topic are stored at once; the draft is posted later on the main thread
        // once the user arrives. A null topic means a new topic is being created.
        this.group = group
        topic?.toTopicSettings()?.let {
            this.currentSettings = it
        }
        this.topic = topic

        userRepository.getUser()
                .map { createEditState(topic, it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::postEditState, ErrorLogger::logError)
                .also { disposables.add(it) }
    }

    fun requestClose(title: String, body: String) {
        val draft = mutableState.value as? DraftState ?: return

        val keepDraft =
                when (topic) {
                    // For a new topic the draft is kept if anything was entered at all: title,
                    // body, image, file or link.
                    null -> !(title.isBlank() &&
                            body.isBlank() &&
                            draft.imageUrl == null &&
                            draft.file == null &&
                            !draft.links.any())
                    else -> hasUnsavedChanges(title, body)
                }

        mutableState.value = if (keepDraft) {
            TopicViewState.RestoredState(draft)
        } else {
            TopicViewState.EmptyState()
        }
    }
    fun hasUnsavedChanges(topicTitle: String, topicDetails: String): Boolean {
        // Requires a non-empty title and body and no upload in progress, so progress 0.5 gives
        // false. Beyond that, the fields must differ from the loaded topic, and either the topic
        // text has no formatting or it has formatting and its text equals the body exactly.
        val upload = progress.value
        val draft = mutableState.value as? DraftState

        val hasUnsavedChanges =
                topicTitle.isNotEmpty()
                        && topicDetails.isNotEmpty()
                        && (upload == null || upload >= 1f)
                        && (!isUnchanged(topicTitle, topicDetails, draft)
                        && (!isUnchanged(topicTitle, topicDetails, draft)
                        && hasFormatting()
                        && topic?.text.toString() == topicDetails
                        || !hasFormatting()))

        return hasUnsavedChanges
    }
}
