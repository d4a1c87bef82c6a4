/*
 * Wraps ApiClient topic calls and unwraps the data field of each response. Creating or updating
 * builds one TopicCreationBody from the form values, adds the fields for the chosen media source,
 * sends it, and only then issues link requests, zipping them so the returned Single emits the
 * topic after all of them succeed. Any failing link request fails the returned Single even though
 * the topic request has already succeeded.
 */
package com.zenbelor.core.repository

import com.zenbelor.api.ApiClient
import com.zenbelor.core.topic.TopicEditViewModel
import com.zenbelor.model.Group
import com.zenbelor.model.Language
import com.zenbelor.model.Link
import com.zenbelor.model.Topic
import com.zenbelor.model.TopicCreationBody
import com.zenbelor.model.TopicSettings
import io.reactivex.Completable
import io.reactivex.Single
import math.RoundingUtils
import time.TimeUnits

class TopicRepository(
    val topicApi: ApiClient
) {
    /**
     * The API takes the group id first, the reverse of this method's parameter order.
     */
    fun getTopic(topicId: Long, groupId: Long): Single<Topic> = topicApi.getTopic(
        groupId,
        topicId
    ).map {
        it.data
    }

    fun getLanguages(): Single<List<Language>> = topicApi.getLanguages().map {
        it.data
    }

    fun createTopic(
        group: Group,
        title: String,
        text: String,
        topicResponseTime: Long,
        mediaSource: TopicEditViewModel.MediaSource?,
        links: List<Link>,
        topicSettings: TopicSettings
    ): Single<Topic> {

        // round responseTime to int
        val roundedTopicResponseTime =
            RoundingUtils.roundDoubleToInt(TimeUnits.toSeconds(topicResponseTime))

        // A null language is sent as an empty langCode with languageChanged false; any chosen
        // language sets it true.
        var body =
            TopicCreationBody(
                title = title,
                description = text,
                responseTime = roundedTopicResponseTime,
                moderated = topicSettings.allowModeration,
                language = topicSettings.language?.langCode ?: "",
                languageChanged = topicSettings.language != null,
                cameraEssentials = topicSettings.cameraEssentials,
                cameraExpressions = topicSettings.cameraExpressions
            )

        when (mediaSource) {
            is TopicEditViewModel.MediaSource.ExternalImage -> {
                body = body.copy(
                    externalImageUrl = mediaSource.url
                )
            }
            is TopicEditViewModel.MediaSource.InternalImage -> {
                // The same asset id serves as both the image and the thumbnail override.
                body = body.copy(
                    imageAsset = mediaSource.assetId,
                    thumbnailAssetOverride = mediaSource.assetId
                )
            }
            is TopicEditViewModel.MediaSource.InternalVideo -> {
                // The video asset is also sent as the audio asset, and the one image asset fills
                // both the thumbnail and image fields.
                body = body.copy(
                    videoAsset = mediaSource.videoAsset,
                    audioAsset = mediaSource.videoAsset,
                    videoThumbnailAsset = mediaSource.imageAsset,
                    videoImageAsset = mediaSource.imageAsset
                )
            }
            // No media: the body keeps only the fields set above.
            null -> {
            }
        }

        val createTopic = topicApi.createTopic(group.id, body).map {
            it.data
        }
        // With no links the creation Single is returned as is, so no zip over an empty list is
        // built.
        return if (links.isEmpty()) {
            createTopic
        } else {
            // Link requests run inside flatMap because they need the new topic's id.
            createTopic.flatMap { topic ->
                val linkCreationReqs =
                    links.map { topicApi.addLink(group.id, topic.id, it) }
                // zip waits for every link request before emitting the topic
                Single.zip(linkCreationReqs) {}.map { topic }
            }
        }
    }

    /**
     * Builds the body exactly as createTopic does, then syncs links by the difference with the old
     * list.
     */
    fun updateTopic(
        topicId: Long,
        group: Group,
        title: String,
        text: String,
        topicResponseTime: Long,
        mediaSource: TopicEditViewModel.MediaSource?,
        newLinks: List<Link>,
        oldLinks: List<Link>,
        topicSettings: TopicSettings
    ): Single<Topic> {

        // round responseTime to int
        val roundedTopicResponseTime =
            RoundingUtils.roundDoubleToInt(TimeUnits.toSeconds(topicResponseTime))

        var body =
            TopicCreationBody(
                title = title,
                description = text,
                responseTime = roundedTopicResponseTime,
                moderated = topicSettings.allowModeration,
                language = topicSettings.language?.langCode ?: "",
                languageChanged = topicSettings.language != null,
                cameraEssentials = topicSettings.cameraEssentials,
                cameraExpressions = topicSettings.cameraExpressions
            )

        when (mediaSource) {
            is TopicEditViewModel.MediaSource.ExternalImage -> {
                body = body.copy(
                    externalImageUrl = mediaSource.url
                )
            }
            is TopicEditViewModel.MediaSource.InternalImage -> {
                body = body.copy(
                    imageAsset = mediaSource.assetId,
                    thumbnailAssetOverride = mediaSource.assetId
                )
            }
            is TopicEditViewModel.MediaSource.InternalVideo -> {
                body = body.copy(
                    videoAsset = mediaSource.videoAsset,
                    audioAsset = mediaSource.videoAsset,
                    videoThumbnailAsset = mediaSource.imageAsset,
                    videoImageAsset = mediaSource.imageAsset
                )
            }
            null -> {
            }
        }

        val updateTopic =
            topicApi.updateTopic(group.id, topicId, body).map { it.data }

        // Difference by Link equality: old [A, B] and new [B, C] give added [C] and removed [A];
        // links in both lists send no request.
        val addedLinks = newLinks.filter { it !in oldLinks }
        val removedLinks = oldLinks.filter { it !in newLinks }

        val linkCreationReqs =
            addedLinks.map { topicApi.addLink(group.id, topicId, it) }
        // Removal is a Completable, so toSingleDefault makes it emit the removed link and lets it
        // share one zip with the additions.
        val linkDeletionReqs =
            removedLinks.map { topicApi.removeLink(group.id, topicId, it.id).toSingleDefault(it) }
        val linkUpdates = linkCreationReqs + linkDeletionReqs

        // Links are changed only after the topic update succeeds; with no link changes the update
        // result is returned directly.
        val newTopic = if (linkUpdates.isEmpty()) {
            updateTopic
        } else updateTopic.flatMap { topic ->
            Single.zip(linkUpdates) {}.map { topic }
        }

        return newTopic
    }

    /**
     * Emits the given topic once the delete call completes, so callers can act on what was
     * removed.
     */
    fun deleteTopic(topic: Topic): Single<Topic> {
        return topicApi.deleteTopic(topic.gridId, topic.id).toSingleDefault(topic)
    }

    /**
     * Same delete call, exposing only completion or error.
     */
    fun deleteTopicCompletable(topic: Topic): Completable {
        return topicApi.deleteTopicCompletable(topic.gridId, topic.id)
    }
}
