/*
 * Turns a search term into at most one content-card sticker. searchStickers sends the term to the
 * entity search service through the configured proxy URL, by POST or GET. buildSearchResult then
 * picks the dominant entity from the response. It writes a card image for that entity into a
 * directory under storeRootDirectory and wraps the resulting sticker in a StickerPage. Each search
 * that gets through the null check publishes a telemetry event about whether a card could be, and
 * was, created.
 */
package com.telriren.contentcard

import stickerprovider.StickerCategoryInfo
import stickerprovider.StickerPage
import stickerprovider.StickerProvider
import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import com.zenbelor.camera.commonktx.extension.prepareForWrite
import com.zenbelor.camera.commonktx.model.ItemString
import com.zenbelor.camera.core.stickers.StickerItem
import com.zenbelor.camera.telriren.common.telemetry.TelriRenTelemetryEventPublisher
import com.zenbelor.camera.telriren.common.telemetry.TelemetryEvent
import com.zenbelor.camera.telriren.common.telemetry.TelemetryEventNames
import com.telriren.contentcard.network.BingEntitySearchRequest
import com.telriren.contentcard.network.BingEntitySearchResponse
import com.telriren.contentcard.network.BingEntitySearchServiceProvider
import com.telriren.contentcard.network.EntityData
import com.telriren.contentcard.network.ProxySetting
import logging.Logger
import resources.R
import java.io.File
import java.util.Locale
import java.util.UUID

/**
 * Provides Bing Content Card stickers.
 * A search that finds a dominant entity writes the card image to disk and
 * returns a [StickerPage] with the resulting [StickerItem].
 */
class BingContentCardProvider(
    private val storeRootDirectory: File,
    private val getContext: () -> Context,
    private val font: Typeface,
    private val proxySetting: ProxySetting
) : StickerProvider {

    /**
     * The directory is resolved and created on first use, so no disk work happens until the first
     * card is written; the result of mkdirs is not checked.
     */
    private val contentCardDirectory: File by lazy { File(storeRootDirectory, "Assets/ContentCards").apply { mkdirs() } }

    /**
     * The category id is the hash of a random UUID, so it differs for each provider instance;
     * every sticker this instance creates carries the same id.
     */
    override val stickerSource = StickerCategoryInfo(
        categoryId = UUID.randomUUID().hashCode(),
        categoryTitle = ItemString.Resource(R.string.content_card_sticker_category_name),
        menuTitle = ItemString.Resource(R.string.content_card_nav_btn_content_description),
        emptyResultsContent = ItemString.Resource(R.string.empty_sticker_search_label)
    )

    /**
     * Entity types are compared with these trimmed and ignoring case, so " people " counts as
     * generic too.
     */
    private val genericDescriptions by lazy { setOf("Generic", "Person", "People") }
    override val nextPageOffset: Int = 0

    override fun getProviderName(): String {
        return "BingContentCard"
    }

    /**
     * Rebuilds the thumbnail URL on the same host with a fixed width of 390.
     */
    private fun buildResizedThumbnailUrl(thumbnailResponseUrl: String): String {
        val thumbnailResponseUri = Uri.parse(thumbnailResponseUrl)
        val bingId = thumbnailResponseUri.getQueryParameter("id")
        val bingPid = thumbnailResponseUri.getQueryParameter("pid")

        val uriBuilder = Uri.parse("https://${thumbnailResponseUri.host}").buildUpon()
        uriBuilder.appendPath(PATH_THUMBNAIL)
        uriBuilder.appendQueryParameter(ID_PARAMETER, bingId)
        // The pid parameter is only copied when the source URL has one.
        if (bingPid != null) {
            uriBuilder.appendQueryParameter(PID_PARAMETER, bingPid)
        }
        uriBuilder.appendQueryParameter(SIZE_PARAMETER, "390")
        uriBuilder.appendQueryParameter(PROTOCOL_PARAMETER, "0")
        return uriBuilder.build().toString()
    }

    /**
     * Returns a Entity Type with the following priority order.
     * @return entityTypeDisplayHint > entityTypeHints.first() > ""
     * Generic entity types are replaced by "".
     */
    private fun resolveEntityType(entityData: EntityData): String {
        // The display hint is used first, then the first type hint, and an empty string when there
        // is neither.
        val entityType = entityData.entityPresentationInfo.entityTypeDisplayHint ?: entityData.entityPresentationInfo.entityTypeHints.firstOrNull() ?: ""
        return when {
            // A match returns an empty string; any other value is returned untrimmed.
            genericDescriptions.any { it.equals(entityType.trim(), ignoreCase = true) } -> ""
            else -> entityType
        }
    }

    private fun createImageFile(): File {
        // The name comes from the current time in milliseconds, so two cards created in the same
        // millisecond share a file; createNewFile leaves an existing file in place.
        val imageName = String.format(Locale.US, "ContentCard_%s.png", System.currentTimeMillis())
        return File(contentCardDirectory, imageName).apply(File::prepareForWrite).also(File::createNewFile)
    }

    private fun buildSearchResult(response: BingEntitySearchResponse, search: String): StickerPage<Int> {
        val stickerPageItems = mutableListOf<StickerItem>()
        // Only the first entity whose scenario is DominantEntity is used; a missing entity list
        // gives null and no card.
        val entity = response.entities?.value?.firstOrNull { it.entityPresentationInfo.entityScenario == "DominantEntity" }
        // The attribution is the host of the first contractual rule whose type contains
        // MediaAttribution, or null.
        val attribution = entity?.contractualRules?.firstOrNull { it.type.contains("MediaAttribution") }?.host
        var isContentCardCreated = false
        var canContentCardBeCreated = false

        try {
            // The check is on imageUrl, but the card itself is built from the thumbnail URL.
            if (entity != null && entity.image?.imageUrl != null) {
                // In Bing the response URL is a thumbnail so we resize it to fit the phone.
                val stickerItem = AssetManagerImpl.createContentCardSticker(
                    categoryId = stickerSource.categoryId, contentCardFileToWriteTo = createImageFile(), entityName = entity.name,
                    context = getContext.invoke(), entityType = resolveEntityType(entity),
                    thumbnailUrl = buildResizedThumbnailUrl(entity.image.thumbnailUrl), imageAttribution = attribution, font = font
                )
                // This is set once the create call returns, even when it returns no sticker, so
                // the two telemetry flags can differ.
                canContentCardBeCreated = true
                if (stickerItem != null) {
                    isContentCardCreated = true
                    stickerPageItems.add(stickerItem)
                }
            }
        } catch (exception: NullPointerException) {
            Logger.e("Some Bing content card values are null in response", exception)
            return StickerPage.empty()
        }

        // The event is sent whether or not a dominant entity was found.
        val searchTelemetryEvent: TelemetryEvent = TelemetryEvent.Named("ContentCardStickerSearch", TelemetryEventNames.SEARCH_ACTION)
        searchTelemetryEvent.addProperties(
            mapOf(
                "searchTermLength" to search.length,
                "entityCount" to 1,
                "canContentCardBeCreated" to canContentCardBeCreated,
                "isContentCardCreated" to isContentCardCreated
            )
        )
        TelriRenTelemetryEventPublisher.publish(searchTelemetryEvent)

        return if (stickerPageItems.isEmpty()) StickerPage.empty() else StickerPage(stickerPageItems)
    }

    override suspend fun searchStickers(search: String, page: Int): StickerPage<Int> {
        // The proxy setting decides between POST and GET; both send the request to the same proxy
        // URL.
        val response =
            if (proxySetting.isMethodPOST) {
                BingEntitySearchServiceProvider.bingSearchService.searchEntityPOST(proxySetting.url, BingEntitySearchRequest(search, key = "YOUR_BING_APP_ID"))
            } else {
                BingEntitySearchServiceProvider.bingSearchService.searchEntityGET(proxySetting.url, search, key = "YOUR_BING_APP_ID")
            }
        return buildSearchResult(response, search)
    }

    override suspend fun ping() {
        // Only the proxy URL is requested, and the response is not inspected.
        BingEntitySearchServiceProvider.bingSearchService.dummyGET(proxySetting.url)
    }

    /**
     * These name the thumbnail path and query keys used by buildResizedThumbnailUrl.
     */
    companion object {
        private const val PATH_THUMBNAIL = "th"
        private const val ID_PARAMETER = "id"
        private const val PID_PARAMETER = "pid"
        private const val SIZE_PARAMETER = "w"
        private const val PROTOCOL_PARAMETER = "p"
    }
}
