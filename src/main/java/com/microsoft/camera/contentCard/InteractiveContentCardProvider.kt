/*
 * Builds, rebuilds and saves live content-card views for a layered effect track.
 * addEffectViewByMetaData turns saved member data into a view and loads its asset image.
 * createViewFromParams builds a view from explicit parameters, and recreateView builds one from an
 * existing view plus its metadata. applyStickerData fills in a picked sticker's image and source
 * text, and toMemberData turns a placed view back into member data. An additionalInfo map with the
 * keys hostBy and webSearchUrl links these steps: it is filled when a view is created and read
 * again when the view is rebuilt, copied or saved.
 */
package com.microsoft.camera.contentCard

import android.content.Context
import com.zenbelor.camera.core.live.events.EventAction
import com.zenbelor.camera.core.live.events.LiveViewType
import com.zenbelor.camera.core.models.nextgen.EffectMember
import com.zenbelor.camera.core.models.nextgen.EffectMemberTelemetry
import com.zenbelor.camera.core.models.nextgen.EffectTrackManager
import com.zenbelor.camera.core.models.telriRenProject.Range
import com.zenbelor.camera.core.stickers.StickerItem
import com.zenbelor.camera.live.LiveView
import com.zenbelor.camera.nextgen.interactiveLayer.UploadEvent
import com.zenbelor.camera.nextgen.model.Index
import com.zenbelor.camera.nextgen.model.Position
import com.zenbelor.camera.nextgen.model.RotationAndMirror
import com.zenbelor.camera.nextgen.model.Scale
import com.microsoft.camera.contentCard.model.InteractiveContentCardMemberData
import com.microsoft.camera.interactive.interactive.model.CtaInfo
import com.microsoft.camera.interactive.interactive.model.CtaType
import com.microsoft.camera.interactive.interactive.model.TemplateDataMember
import com.microsoft.camera.interactive.interactive.model.TooltipDataMember
import liveviewmodel.LiveViewContent
import liveviewmodel.LiveViewMetadata
import stickersource.StickerImageSource

object InteractiveContentCardProvider : UploadEvent<LiveInteractiveContentCardView, InteractiveContentCardMemberData>() {
    /**
     * Label given to the single CTA entry that toMemberData writes.
     */
    private val ctaLabel = "open_bing"

    override val providerType: UploadMediator
        get() = UploadMediator

    override val liveViewType: LiveViewType
        get() = LiveViewType.INTERACTIVE_CONTENT_CARD

    override val viewClass: Class<out LiveView>
        get() = LiveInteractiveContentCardView::class.java

    override val memberDataClass: Class<out EffectMember>
        get() = InteractiveContentCardMemberData::class.java

    override fun addEffectViewByMetaData(
        context: Context,
        effectMemberData: InteractiveContentCardMemberData,
        effectTrackManager: EffectTrackManager,
        showEffectDurationTimerButton: Boolean,
        ngLayerIndex: Int,
        addViewToLayer: (LiveView) -> Unit,
        postEvent: (LiveView, EventAction) -> Unit,
    ): LiveInteractiveContentCardView {
        // Name falls back to an empty string. The map is built from the tooltip: hostBy comes from
        // sourcedBy, and webSearchUrl comes from the first CTA's link, which is null when the CTA
        // list is empty. These are the keys that recreateView, toMemberData and the view's copy
        // action read.
        val view = LiveInteractiveContentCardView(
            context,
            effectMemberData.id,
            effectMemberData.name ?: "",
            true,
            showEffectDurationTimerButton,
            mapOf(
                "hostBy" to effectMemberData.tooltip.templateData.sourcedBy,
                "webSearchUrl" to effectMemberData.tooltip.ctaList.firstOrNull()?.link,
            ),
            ngLayerIndex = ngLayerIndex,
            postEvent = postEvent,
        )

        // If the asset or its sourceUrl is missing, the view is returned with no image and no
        // source text, and addViewToLayer is never called. Otherwise the view is added to the
        // layer only from the image load's completion callback.
        effectTrackManager.getAsset(effectMemberData.assetId)?.sourceUrl?.let { imageUrl ->
            view.setSourcedBy(effectMemberData.tooltip.templateData.sourcedBy)
            view.setImageFromUrl(imageUrl) { addViewToLayer(view) }
        }

        return view
    }

    override fun createViewFromParams(
        context: Context,
        liveViewId: String,
        stickerName: String,
        isFirstTimeOrientationPortrait: Boolean,
        showEffectDurationTimerButton: Boolean,
        additionalInfo: Map<String, Any>?,
        ngLayerIndex: Int,
        postEvent: (LiveView, EventAction) -> Unit,
    ): LiveInteractiveContentCardView {
        // checkNotNull throws IllegalStateException when additionalInfo is null, because the view
        // needs a non-null map.
        return LiveInteractiveContentCardView(
            context,
            liveViewId,
            stickerName,
            isFirstTimeOrientationPortrait,
            showEffectDurationTimerButton,
            checkNotNull(additionalInfo),
            ngLayerIndex = ngLayerIndex,
            postEvent = postEvent,
        )
    }

    override fun recreateView(
        context: Context,
        liveView: LiveInteractiveContentCardView,
        metadata: LiveViewMetadata,
        isFirstTimeOrientationPortrait: Boolean,
        showEffectDurationTimerButton: Boolean,
        isViewSelected: Boolean,
        ngLayerIndex: Int,
        addViewToLayer: (LiveView) -> Unit,
        postEvent: (LiveView, EventAction) -> Unit,
    ): LiveInteractiveContentCardView {
        // The new view takes its id from the metadata but keeps the old view's card name and
        // additionalInfo, using an empty map when the old view has none.
        val view = LiveInteractiveContentCardView(
            context,
            metadata.liveViewId,
            liveView.cardName,
            isViewSelected,
            showEffectDurationTimerButton,
            liveView.additionalInfo ?: emptyMap(),
            ngLayerIndex = ngLayerIndex,
            postEvent = postEvent,
        )
        // The view is added to the layer at once, before its image is restored.
        addViewToLayer(view)
        view.setSourcedBy(liveView.additionalInfo?.get("hostBy")?.toString())
        (metadata.content as? LiveViewContent.Image)?.let { view.setImageFromContents(it.imageContents) }
        return view
    }

    override fun applyStickerData(liveView: LiveInteractiveContentCardView, data: Any, onLoaded: () -> Unit) {
        // Data that is not a StickerItem is ignored. For a StickerItem, a resource image is set
        // directly, a URL image is loaded with onLoaded handed to the loader, and any other source
        // leaves the image as it was.
        if (data is StickerItem) {
            val imageSource = data.imageSource
            if (imageSource is StickerImageSource.Resource) {
                liveView.setImageResource(imageSource.resId)
            } else if (imageSource is StickerImageSource.Url) {
                liveView.setImageFromUrl(imageSource.url, onLoaded)
            }

            liveView.setSourcedBy(data.additionalInfo?.get("hostBy")?.toString())
        }
    }

    override fun toMemberData(
        liveView: LiveInteractiveContentCardView,
        index: Int,
        effectTrackManager: EffectTrackManager,
        startTime: Double,
        endTime: Double,
        parentWidth: Int,
        parentHeight: Int,
        screenType: String,
        startFrameIndex: Int,
    ): InteractiveContentCardMemberData {
        // Size is saved as a fraction of the parent. For example, a child 270 px wide in a 1080 px
        // parent gives 0.25. The division is in Double, so a parent size of 0 gives Infinity or
        // NaN, not an exception.
        val xInRatio = liveView.child.width.toDouble() / parentWidth
        val yInRatio = liveView.child.height.toDouble() / parentHeight
        // A missing link is saved as an empty string.
        val webSearchUrl = liveView.additionalInfo?.get("webSearchUrl")?.toString() ?: ""

        // Each keyframe list holds one entry at time 0.0, so the saved card keeps one pose over
        // its whole range. The asset comes from imageContent, which falls back to a snapshot of
        // the shown image when no source was recorded.
        return InteractiveContentCardMemberData(
            id = liveView.effectMemberId,
            asset = effectTrackManager.createAsset(liveView.imageContent),
            widthInScreenRatio = xInRatio,
            heightInScreenRatio = yInRatio,
            startEndTimeSeconds = Range(startTime, endTime),
            position = listOf(
                Position.calculatePositionInRatio(
                    startTime = 0.0,
                    x = liveView.child.x,
                    y = liveView.child.y,
                    screenWidth = parentWidth,
                    screenHeight = parentHeight,
                    width = liveView.child.width,
                    height = liveView.child.height,
                ),
            ),
            scale = listOf(Scale(startTime = 0.0, scaleX = liveView.child.scaleX, scaleY = liveView.child.scaleX)),
            rotationAndMirror = listOf(RotationAndMirror(startTime = 0.0, rotation = liveView.child.rotation, mirror = liveView.isMirrored())),
            startFrameIndex = listOf(Index(startTime = 0.0, index)),
            name = liveView.cardName,
            telemetry = EffectMemberTelemetry(screenType),
            tooltip = TooltipDataMember(
                templateData = TemplateDataMember(sourcedBy = liveView.additionalInfo?.get("hostBy")?.toString() ?: "", "contentCard"),
                ctaList = listOf(
                    CtaInfo(
                        label = ctaLabel,
                        type = CtaType.URL,
                        link = webSearchUrl,
                    ),
                ),
            ),
            ngLayerIndex = liveView.ngLayerIndex,
        )
    }
}
