/*
 * Extension helpers for the app's models: they map network models to stored entities and back,
 * build share and transcript addresses from ids and vanity tokens, classify responses for labels
 * and media choices, and gather paged results. Conversions such as toTopicEntity feed
 * toFeedListItems, and getNonPendingUsers feeds isGroupOwner. Which transcript address is used
 * depends on whether a response has topic context, or on the playback context it is shown in. The
 * functions keep no state of their own, so they can be called in any order.
 */
package com.zenbelor.core.extension

import com.zenbelor.core.feed.FeedListItem
import com.zenbelor.model.CoroutinePage
import com.zenbelor.model.GridOwner
import com.zenbelor.model.ImageSize
import com.zenbelor.model.IncludePage
import com.zenbelor.model.Language
import com.zenbelor.model.MediaTypes
import com.zenbelor.model.MembershipRole
import com.zenbelor.model.PlaybackContext
import com.zenbelor.model.ResponseInclude
import com.zenbelor.model.group.GroupDto
import com.zenbelor.model.group.GroupEntity
import com.zenbelor.model.response.ResponseV5
import com.zenbelor.model.topic.Topic
import com.zenbelor.model.topic.TopicEntity
import com.zenbelor.model.topic.TopicFocusType
import com.zenbelor.model.topic.TopicSettings
import com.google.android.exoplayer2.source.q_2
import com.google.android.exoplayer2.upstream.a_2.a_3

import java.util.Locale

/**
 * Builds a key from the id alone, so id 7 gives "topic-7" and two topics with equal ids share a
 * key.
 */
fun TopicEntity.getTopicKey() = "topic-${id}"

/**
 * The group, topic and response page addresses all append the vanity token to the same path, so
 * only the token tells them apart.
 */
fun GroupEntity.getGroupUrl(): String {
  return "https://videoshare.example/$vanityToken"
}

fun TopicEntity.getTopicUrl(): String {
  return "https://videoshare.example/$vanityToken"
}

fun ResponseV5.getResponseUrl(): String {
  return "https://videoshare.example/$vanityToken"
}

/**
 * Arguments are positional, so their order must match the GroupEntity constructor; a null
 * memberCanCreateTopics is stored as false, and the image is requested at MEDIUM size.
 */
fun GroupDto.toGroupEntity() =
  GroupEntity(
    id,
    accessControl,
    name,
    imageUrl.toZenbelorImageUrl(ImageSize.MEDIUM),
    vanityToken,
    users,
    updatedAt,
    topicCount,
    responseCount,
    viewCount,
    memberCount,
    commentCount,
    emailDomains,
    allowDownloads,
    transcriptsEnabled,
    memberCanCreateTopics ?: false,
    active,
    userGrid,
    recentResponses,
    type,
    settings
  )

/**
 * A null user list gives an empty list; only the pending-owner role is removed, so every other
 * role is kept.
 */
fun GroupEntity.getNonPendingUsers(): List<GridOwner> =
  users?.filter { it.role != MembershipRole.OWNER_ROLE_PENDING } ?: emptyList()

/**
 * Positional mapping whose order must follow the TopicEntity constructor; only userId is passed by
 * name.
 */
fun Topic.toTopicEntity() =
  TopicEntity(
    id,
    updatedAt,
    title,
    focus,
    gridId,
    grid_name,
    allowTextComments,
    allowComments,
    vanityToken,
    responseLength,
    cameraEssentials,
    cameraExpressions,
    videoEdits,
    allowStickyNotes,
    text,
    accessControl,
    allowLinks,
    allowTitles,
    isLocked,
    emailRequired,
    isModerated,
    guestModeVanityToken,
    respondableInGuestMode,
    allowViews,
    allowLikes,
    viewCount,
    externalLink,
    links,
    startDate,
    startAt,
    recentResponses,
    tip,
    lang,
    position,
    imageUrl.toZenbelorImageUrl(),
    active,
    allResponseCount,
    responseCount,
    allCommentCount,
    commentCount,
    featured,
    userId = userId
  )

/**
 * A null title becomes an empty string, the two literal false arguments are fixed regardless of
 * the entity, and startAt is taken from scheduleTopicStartAt.
 */
fun TopicEntity.toTopic() =
  Topic(
    id,
    updatedAt,
    title ?: "",
    focus,
    gridId,
    gridName,
    allowTextComments,
    allowComments,
    vanityToken,
    responseCount,
    responseLength,
    false,
    false,
  cameraEssentials = cameraEssentials,
  cameraExpressions = cameraExpressions,
    videoEdits = videoEdits,
    allowStickyNotes = allowStickyNotes,
    text = text,
    accessControl = accessControl,
    allowLinks = allowLinks,
    allowTitles = allowTitles,
    isLocked = isLocked,
    emailRequired = emailRequired,
    isModerated = isModerated,
    guestModeVanityToken = guestModeVanityToken,
    respondableInGuestMode = respondableInGuestMode,
    allowViews = allowViews,
    allowLikes = allowLikes,
    commentCount = commentCount,
    viewCount = viewCount,
    externalLink = externalLink,
    links = links,
    startDate = startDate,
    startAt = scheduleTopicStartAt,
    recentResponses = recentResponses,
    tip = tip,
    lang = lang,
    position = position,
    imageUrl = zenbelorImageUrl?.imageUrl,
    allResponseCount = allResponseCount,
    allCommentCount = allCommentCount,
    active = active,
    featured = featured
  )

/**
 * Every response becomes a feed item with id 0L; its topic and user image are looked up in the
 * included maps by topicId and userId, and the topic is null when the included data lacks it.
 */
fun IncludePage<ResponseV5, ResponseInclude>.toFeedListItems() = items.map { response ->
  FeedListItem(
    0L,
    isResponse = true,
    response = response,
    topic = included?.topics?.get(response.topicId)?.toTopicEntity(),
    userImageUrl = included?.users?.get(response.userId)?.imageUrl.toZenbelorImageUrl()
  )
}

fun ResponseV5.getResponseType(): String {
  return when {
    isTextReply() -> "text"
    // Reached only when the response is not a text reply; a response with neither video nor parent
    // falls through to "video_and_text".
    text.isNullOrEmpty() && title.isNullOrEmpty() && hasVideo() -> "video"
    else -> "video_and_text"
  }
}

/**
 * With topic context, gridId 5 and id 42 give a grid-scoped path ending in
 * "/grids/5/responses/42/transcript.txt"; otherwise only the response id is used.
 */
fun ResponseV5.getTranscriptUrl() = if (hasTopicContext()) {
  String.format(
    Locale.getDefault(),
    "https://api.videoshare.example/api/grids/%1\$d/responses/%2\$d/transcript.txt",
    gridId,
    id
  )
} else {
  String.format(
    Locale.getDefault(),
    "https://api.videoshare.example/api/responses/%1\$d/transcript.txt",
    id
  )
}

/**
 * Same choice as getTranscriptUrl but for the VTT file, which createTranscriptMediaSource uses for
 * topic and profile playback.
 */
private fun ResponseV5.getResponseVttUrl() = if (hasTopicContext()) {
  String.format(
    Locale.getDefault(),
    "https://api.videoshare.example/api/grids/%1\$d/responses/%2\$d/transcript.vtt",
    gridId,
    id
  )
} else {
  String.format(
    Locale.getDefault(),
    "https://api.videoshare.example/api/responses/%1\$d/transcript.vtt",
    id
  )
}

fun TopicEntity.getTopicTranscriptUrl(): String {
  return String.format(
    Locale.getDefault(),
    "https://api.videoshare.example/api/grids/%1\$d/topics/%2\$d/transcript.vtt",
    gridId,
    id
  )
}

/**
 * A null focus, an unhandled focus type, or missing required fields all resolve to
 * MediaTypes.None.
 */
fun TopicEntity.getMediaTypes(): MediaTypes {
  return focus?.let { focus ->
    when (focus.type) {
      TopicFocusType.IMAGE,
      TopicFocusType.GIPHY,
      TopicFocusType.EMOJI,
      TopicFocusType.EXTERNAL_LINK -> MediaTypes.getImageUrl(focus)
      // Both the image URL and the resource must be non-empty; if either is null or empty, the
      // result is None.
      TopicFocusType.EXTERNAL_VIDEO -> {
        val externalImageUrl = focus.imageUrl
        val externalVideoResource = focus.resource
        if (externalImageUrl.isNullOrEmpty().not() && externalVideoResource.isNullOrEmpty().not()) {
          MediaTypes.getExternalVideoUrl(
            videoResource = externalVideoResource!!,
            imageUrl = externalImageUrl!!
          )
        } else {
          MediaTypes.None
        }
      }
      TopicFocusType.VIDEO -> {
        focus.resource?.let {
          // The transcript URL is attached only when focus.transcript is exactly true, so a null
          // flag counts as false.
          MediaTypes.ZenbelorVideo(
            videoResource = it,
            transcriptUrl = if (focus.transcript == true) {
              getTopicTranscriptUrl()
            } else {
              null
            }
          )
        } ?: MediaTypes.None
      }
      else -> MediaTypes.None
    }
  } ?: MediaTypes.None
}

/**
 * A null lang becomes a Language with an empty value.
 */
fun Topic.toTopicSettings(): TopicSettings {
  return TopicSettings(
    language = Language(value = lang ?: ""),
    isModerated = isModerated,
    cameraEssentials = cameraEssentials,
    cameraExpressions = cameraExpressions,
    allowLikes = allowLikes
  )
}

fun ResponseV5.createTranscriptMediaSource(
  playbackContext: PlaybackContext,
  dataSourceFactory: a_3
): q_2? {
  // Returns null unless the transcript flag is exactly true, so a null flag also yields no source.
  if (transcript != true) return null
  // Topic and Profile share the VTT address, Mixtape uses the channel path, and PrivateShare uses
  // the report path carrying the share token.
  val transcriptUrl = when (playbackContext) {
    PlaybackContext.Topic -> getResponseVttUrl()
    PlaybackContext.Profile -> getResponseVttUrl()
    is PlaybackContext.Mixtape -> getChannelTranscriptUrl(playbackContext.mixtapeId)
    is PlaybackContext.PrivateShare -> getReportTranscriptUrl(playbackContext.reportId, playbackContext.shareToken)
  }
  return createMediaSource(transcriptUrl, dataSourceFactory)
}

fun ResponseV5.getVisibilityLabel(): String {
  return when {
    // Inactivity is checked first, so an inactive private response is labelled "view_only".
    !active -> "view_only"
    private -> "private"
    else -> "public"
  }
}

fun ResponseV5.hasThumbnail(): Boolean {
  return thumbnailUrl.imageUrl.isNullOrEmpty().not()
}

/**
 * Captions count as present when the transcript flag is true or the response has non-empty text.
 */
fun ResponseV5.hasCaptions() = when {
    transcript ?: false  -> true
    text.isNullOrEmpty().not() -> true
    else -> false
}

fun ResponseV5.hasVideo() = videoUrl.isNullOrEmpty().not()

/**
 * A parentId of 0 means the response has no parent.
 */
fun ResponseV5.hasParent() = parentId != 0L

/**
 * A reply without video counts as text; a top-level response without video does not.
 */
fun ResponseV5.isTextReply() = !hasVideo() && hasParent()

fun String.toShareUrl() = "https://videoshare.example/s/$this"

/*
 * Iterate recursively through all pages and collect all the items into a single list
 */
suspend fun <T> loadAllPages(page: CoroutinePage<T>): List<T> {
  // The last page ends the recursion and returns the items gathered so far.
  if (page.lastPage) {
    return page.items
  }
  // Each newly fetched page's items are placed before those already gathered, so the first page's
  // items end up last in the result.
  return loadAllPages(page.nextPage().let { nextPage ->
    nextPage.copy(items = nextPage.items + page.items)
  })
}

/**
 * True when the response's author is any non-pending member of the group, whatever that member's
 * role.
 */
fun ResponseV5.isGroupOwner(group: GroupEntity): Boolean {
  return group.getNonPendingUsers()
    .map { it.id }
    .contains(userId)
}

/**
 * Builds the transcript address from the mixtape id and this response's id.
 */
private fun ResponseV5.getChannelTranscriptUrl(mixtapeId: Long) = "https://api.videoshare.example/api/channels/$mixtapeId/responses/$id/transcript.vtt"

/**
 * The share token is appended to the address as the report_token query value.
 */
private fun ResponseV5.getReportTranscriptUrl(privateReportId: Long, privateReportToken: String) = "https://api.videoshare.example/api/reports/$privateReportId/responses/$id/transcript.vtt?report_token=$privateReportToken"
