package com.zenbelor.core.extension

import android.text.SpannableStringBuilder

import com.zenbelor.api.ZenbelorClient
import com.zenbelor.model.ChannelProps
import com.zenbelor.model.CommentState
import com.zenbelor.model.GridOwner
import com.zenbelor.model.GridOwner.Role
import com.zenbelor.model.GridPropsResponseV5
import com.zenbelor.model.Group
import com.zenbelor.model.Language
import com.zenbelor.model.MediaTypes
import com.zenbelor.model.MediaTypes.ZenbelorVideo
import com.zenbelor.model.MediaTypes.None
import com.zenbelor.model.RecentGrid
import com.zenbelor.model.ResponseV5
import com.zenbelor.model.StatusResponse
import com.zenbelor.model.Topic
import com.zenbelor.model.TopicFocusType
import com.zenbelor.model.TopicSettings

fun StatusResponse.isVersionDeprecated(): Boolean {
    val minVersionSplit = androidPlatform.minVersion.split('.')
    val currentVersionSplit = "10.1.1".split('.')

    val minMajor = minVersionSplit[0].toInt()
    val currentMajor = currentVersionSplit[0].toInt()
    return when {
        minMajor > currentMajor -> true
        minMajor == currentMajor -> {
            val minMinor = minVersionSplit[1].toInt()
            val currentMinor = currentVersionSplit[1].toInt()
            minMinor >= currentMinor
        }
        else -> false
    }
}

fun StatusResponse.isAvailable(): Boolean {
    return !(androidPlatform.down || androidPlatform.maintenanceMode || isVersionDeprecated())
}

// 1: down, 2: maintenance mode, 3: version deprecated, 0: available
fun StatusResponse.statusCode(): Int {
    return when {
        androidPlatform.down -> 1
        androidPlatform.maintenanceMode -> 2
        isVersionDeprecated() -> 3
        else -> 0
    }
}

fun StatusResponse.statusMessage(): String {
    return when (statusCode()) {
        1 -> androidPlatform.downMsg
        2 -> androidPlatform.maintenanceModeMsg
        3 -> androidPlatform.minVersionMessage
        else -> ""
    }
}

val Topic.mediaTypes: MediaTypes
    get() {
        val focus = focus
        return when (focus.type) {
            TopicFocusType.VIDEO -> {
                val resource = focus.resource
                if (resource != null) {
                    ZenbelorVideo(resource, if (focus.transcript == true) this.topicTranscriptUrl else null)
                } else {
                    None
                }
            }
            TopicFocusType.EXTERNAL_VIDEO -> {
                val imageUrl = focus.imageUrl
                val resource = focus.resource
                if (!imageUrl.isNullOrEmpty() && !resource.isNullOrEmpty()) {
                    MediaTypes.getExternalVideoUrl(resource, imageUrl)
                } else {
                    None
                }
            }
            TopicFocusType.IMAGE, TopicFocusType.EMOJI, TopicFocusType.GIPHY, TopicFocusType.EXTERNAL_LINK -> {
                MediaTypes.getImageUrl(focus)
            }
            else -> {
                None
            }
        }
    }

val Topic.topicSettings: TopicSettings
    get() = TopicSettings(Language(lang ?: ""), isModerated, cameraEssentials, cameraExpressions)

val ResponseV5.hasVideo: Boolean
    get() = !videoUrl.isNullOrEmpty()

val ResponseV5.hasTextContent: Boolean
    get() = hasTranscript() || !text.isNullOrEmpty()

val Topic.allowsReplies: Boolean
    get() = allowReplies || allowTextReplies

val ResponseV5.transcriptUrl: String
    get() = ZenbelorClient.getInstance().getTranscriptUrl(gridId, id)

val ResponseV5.transcriptTextUrl: String
    get() = ZenbelorClient.getInstance().getTranscriptTextUrl(gridId, id)

val Topic.topicTranscriptUrl: String
    get() = ZenbelorClient.getInstance().getTopicTranscriptUrl(gridId, id)

val Group.groupVanityUrl: String
    get() = "https://video.example/" + vanityToken

val Topic.topicVanityUrl: String
    get() = "https://video.example/" + vanityToken

val ResponseV5.responseVanityUrl: String
    get() = "https://video.example/" + vanityToken

val ResponseV5.hasParent
    get() = parentId != 0L

val ResponseV5.hasThumbnail: Boolean
    get() = !thumbnailUrl.imageUrl.isNullOrEmpty()

fun List<ResponseV5>.asCommentStates(): List<CommentState> = map { it.toCommentState() }

fun ResponseV5.toCommentState() = CommentState(
    responseV5 = this,
    text = SpannableStringBuilder(text ?: ""),
    editing = false
)

fun ChannelProps.channelToRecentGrid(): RecentGrid {
    return RecentGrid(channel.vanityToken).apply {
        coverUrl = null
        gridTitle = channel.title
        ownerFullName = channel.owner.displayName
        ownerAvatarUrl = channel.owner.imageUrl?.toZenbelorImageUrl()
        updatedAt = System.currentTimeMillis()
        topicsCount = channel.responseCount
    }
}

fun GridPropsResponseV5.gridPropsToRecentGrid(): RecentGrid {
    return RecentGrid(grid.vanityToken).apply {
        coverUrl = grid.cachableImageUrl
        gridTitle = grid.name
        ownerFullName = grid.owner?.displayName
        ownerAvatarUrl = grid.owner?.imageUrl?.toZenbelorImageUrl()
        updatedAt = grid.updatedAt.time
        topicsCount = grid.topicCount
    }
}

fun Group.groupToRecentGrid(): RecentGrid {
    return RecentGrid(vanityToken).apply {
        coverUrl = cachableImageUrl
        gridTitle = name
        ownerFullName = owner?.displayName
        ownerAvatarUrl = owner?.imageUrl?.toZenbelorImageUrl()
        updatedAt = this@groupToRecentGrid.updatedAt.time
        topicsCount = topicCount
        active = this@groupToRecentGrid.active
        viewsCount = viewCount
    }
}

fun GridPropsResponseV5.gridPropsToRecentGridAlt(): RecentGrid {
    return RecentGrid(grid.vanityToken).apply {
        coverUrl = grid.cachableImageUrl
        gridTitle = grid.name
        ownerFullName = grid.owner?.displayName
        ownerAvatarUrl = grid.owner?.imageUrl?.toZenbelorImageUrl()
        updatedAt = grid.updatedAt.time
        topicsCount = grid.topicCount
    }
}

fun Group.nonPendingOwners(): List<GridOwner> = users.filter { it.role != Role.OWNER_ROLE_PENDING }
