/*
 * Keeps a cache of one thumbnail per video member and rebuilds a member's thumbnail whenever the
 * observed member list brings a new or changed entry for its id. startThumbnailGeneration has to
 * run first: it stores a weak context, an optional height and the scope, then collects the member
 * flow into diffThumbnails. diffThumbnails launches one build per new or changed member, and each
 * result is written back into the shared state flow. Readers look thumbnails up by id, either as a
 * snapshot, as a flow of loading or success results, or by suspending for up to one second. If the
 * context has been collected, generation stops and the cache is emptied.
 */
package com.zenbelor.camera.telriren.common.segment.thumbnails

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import com.zenbelor.camera.commonktx.media.BitmapProcessor
import com.zenbelor.camera.core.models.telriRenProject.VideoMemberData
import com.zenbelor.camera.core.providers.AsyncLoading
import com.zenbelor.camera.core.providers.ProviderResult
import com.zenbelor.camera.core.providers.ProviderSuccess
import com.zenbelor.camera.core.render.Rotation
import com.zenbelor.camera.telriren.common.model.AssetManager
import ga.ResourceIds
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import t8.SegmentFactory
import t8.ThumbnailManager
import w7.Logger

internal class SegmentThumbnailManagerImpl(
    private val assetManager: AssetManager,
    private val videoMembers: StateFlow<List<VideoMemberData>>,
) : ThumbnailManager {

    /**
     * Keys are whole member objects, so equality exposes a changed member that keeps the same id;
     * every lookup still matches by id.
     */
    private val thumbnailCache = MutableStateFlow<Map<VideoMemberData, BitmapDrawable>>(mapOf())
    private var thumbnailJob: Job? = null
    private var coroutineScope: CoroutineScope? = null
    private var contextRef: WeakReference<Context>? = null
    private var thumbnailHeight: Int? = null

    private fun createThumbnailBuilder(videoMember: VideoMemberData): ThumbnailBuilder {
        val thumbnailFilePath = assetManager.getFilePath(videoMember.assetId)
            ?: error("video file not found")
        val videoSegment = SegmentFactory.createVideoSegment(video = videoMember, thumbnailFilePath)
        val videoEdit = SegmentFactory.getVideoEdit(videoMember)
        // An orientation of 90 or 270 degrees swaps width and height, so the two mirror flags are
        // swapped below to keep them on the displayed axes.
        val isRotated = videoSegment.orientation in listOf(Rotation.ROTATION_270, Rotation.ROTATION_90)
        return DefaultThumbnailBuilder(
            processor = BitmapProcessor().apply {
                // A rotation set in the edit takes precedence over the segment's own orientation.
                rotation = videoEdit.rotation?.asInt() ?: videoSegment.orientation.asInt()
                mirrorY = if (isRotated) videoEdit.mirrorY else videoEdit.mirrorX
                mirrorX = if (isRotated) videoEdit.mirrorX else videoEdit.mirrorY
            },
            thumbSource = videoSegment.uri,
        )
    }

    /**
     * A cached key with the same id that is also equal to the new member is reused. An absent or
     * unequal key triggers a build: if member "a" is cached but its trim start changed, equality
     * fails and "a" is regenerated.
     */
    private fun diffThumbnails(newVideoMembers: List<VideoMemberData>) {
        newVideoMembers
            .forEach { newMember ->
                thumbnailCache.value.keys.firstOrNull { it.id == newMember.id }
                    ?.takeIf { it == newMember } ?: generateThumbnail(newMember)
            }
    }

    /**
     * Releasing cancels the collection job, so no later list updates reach diffThumbnails until
     * generation is started again.
     */
    private fun resolveContext(): Context? {
        contextRef?.get()?.let { return it }
        Logger.warn("Context has been released, stopping thumbnail generation")
        releaseResources()
        return null
    }

    /**
     * Keeps only entries whose id is still in the current member list.
     */
    private fun removeStaleEntries() {
        val currentMemberIds = videoMembers.value.map { it.id }
        thumbnailCache.value = thumbnailCache.value
            .filter { it.key.id in currentMemberIds }
    }

    private fun releaseResources() {
        thumbnailJob?.cancel()
        thumbnailJob = null
        thumbnailCache.value = emptyMap()
    }

    private fun getThumbnailHeight(): Int? {
        // A height passed to startThumbnailGeneration wins; otherwise the resource dimension is
        // truncated to an Int.
        return thumbnailHeight ?: contextRef?.get()?.resources?.getDimension(ResourceIds.thumbnailHeight)?.toInt()
    }

    private fun generateThumbnail(videoMember: VideoMemberData) {
        try {
            // Returning early here still runs the finally block below.
            val appContext = resolveContext() ?: return
            val height = getThumbnailHeight() ?: return
            val thumbnailBuilder = createThumbnailBuilder(videoMember)
            coroutineScope?.launch {
                val timeUs = videoMember.trimmed.startMs.toLong()
                thumbnailBuilder.build(
                    context = appContext,
                    height = height,
                    timeUs = timeUs,
                )?.let { thumbnail ->
                    thumbnailCache.value = thumbnailCache.value
                        // Remove existing entries with the same ID
                        .filterKeys { it.id != videoMember.id }
                        // Add new entry
                        .toMutableMap()
                        .apply { put(videoMember, thumbnail) }
                }
            }
        } catch (e: IllegalStateException) {
            // createThumbnailBuilder throws IllegalStateException through error() when the asset
            // has no file path.
            Logger.error("Error creating thumbnail builder ${videoMember.id}", e)
        } catch (t: Throwable) {
            Logger.error("Error generating thumbnail for video member ${videoMember.id}", t)
        } finally {
            // Runs after every attempt, early returns included, and prunes the cache against the
            // latest list without waiting for the build launched above.
            coroutineScope?.launch {
                removeStaleEntries()
            }
        }
    }

    override fun subscribeToThumbnail(videoMemberId: String): Flow<ProviderResult<BitmapDrawable>> {
        // cache[null] yields null, so an id with no entry maps to AsyncLoading until a matching
        // thumbnail is stored.
        return thumbnailCache.map { cache ->
            val key = cache.keys.firstOrNull { it.id == videoMemberId }
            val thumbnail = cache[key]
            when {
                thumbnail != null -> ProviderSuccess(thumbnail)
                else -> AsyncLoading()
            }
        }
    }

    override fun getThumbnail(videoMemberId: String): BitmapDrawable? {
        return thumbnailCache.value.let { cache ->
            val key = cache.keys.firstOrNull { it.id == videoMemberId }
            cache[key]
        }
    }

    /**
     * Context and height are replaced on every call, but the scope and job are only replaced when
     * the previous job is no longer active.
     */
    override fun startThumbnailGeneration(coroutineScope: CoroutineScope, context: Context, thumbnailHeight: Int?) {
        contextRef = WeakReference(context)
        this.thumbnailHeight = thumbnailHeight
        if (thumbnailJob?.isActive == true) return
        this.coroutineScope = coroutineScope
        thumbnailJob = videoMembers
            .onEach { diffThumbnails(it) }
            .launchIn(coroutineScope)
    }

    override suspend fun awaitThumbnail(videoMemberId: String): BitmapDrawable {
        // The state flow replays its current value first, so a thumbnail that is already cached
        // returns at once; otherwise withTimeout throws once 1000 ms pass without an entry for the
        // id.
        return withTimeout(1_000L) { // one second
            thumbnailCache
                .mapNotNull { it.entries.firstOrNull { e -> (e.key.id == videoMemberId) && e.value != null } }
                .first().value
        }
    }
}
