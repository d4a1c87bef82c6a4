/*
 * Defines the playback screen's telemetry events as one sealed hierarchy and turns the richer ones
 * into published telemetry. The plain events only carry a few values such as counts or types,
 * while the classes with publish, record or report methods build a property map and hand one
 * TelemetryEvent to TelriRenTelemetryEventPublisher. SaveVideoEvent collects clip and effect
 * counters in its mutable fields; on publish it reads the saved file's metadata and merges several
 * count maps into one event. ImportVideoEvent starts loading metadata in the background when it is
 * built and publishes only once that has arrived. PlaybackScreenLaunchedEvent publishes itself
 * once, when its launch state becomes complete.
 */
package com.zenbelor.camera.telriren.playback.telemetry

import android.content.Context
import android.net.Uri
import com.zenbelor.camera.commonktx.extension.join
import com.zenbelor.camera.commonktx.extension.truncate
import com.zenbelor.camera.core.models.nextgen.EffectMemberTelemetry
import com.zenbelor.camera.telriren.common.telemetry.TelriRenTelemetryEventPublisher
import com.zenbelor.camera.telriren.common.telemetry.TelemetryEvent
import com.zenbelor.camera.telriren.common.telemetry.VideoTelemetryMetadata
import com.zenbelor.camera.telriren.common.telemetry.properties.AppliedEffectsProperties
import com.zenbelor.camera.telriren.common.telemetry.properties.EffectType
import com.zenbelor.camera.telriren.common.telemetry.properties.ErrorEventNames
import com.zenbelor.camera.telriren.common.telemetry.properties.ErrorProperties
import com.zenbelor.camera.telriren.common.telemetry.properties.MultiVideoImportProperties
import com.zenbelor.camera.telriren.common.telemetry.properties.PlaybackScreenLaunchedProperties
import com.zenbelor.camera.telriren.common.telemetry.properties.ScreenType
import com.zenbelor.camera.telriren.common.telemetry.properties.VideoImportedProperties
import com.zenbelor.camera.telriren.common.telemetry.properties.VideoProperties
import com.zenbelor.camera.telriren.common.telemetry.properties.VideoSavedProperties
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import legacyeffects.LegacyEffectMetadata
import java.io.File

sealed class PlaybackTelemetryEvent {

    /**
     * Every subtype has this flag, but the shown code sets and checks it only in
     * PlaybackScreenLaunchedEvent, where it blocks a second publish. Each object subtype is a
     * singleton, so it has one flag for the whole process.
     */
    var handled = false

    object PlaybackDisplayedEvent: PlaybackTelemetryEvent()
    object PlaybackExitEvent : PlaybackTelemetryEvent()
    /**
     * Count is 0 when the caller gives none; the same holds for the other count-only events below.
     */
    class QualityChangedEvent(val count: Int = 0) : PlaybackTelemetryEvent()
    class EffectChangedEvent(val count: Int = 0) : PlaybackTelemetryEvent()

    class FilterAppliedEvent(val count: Int = 0) : PlaybackTelemetryEvent()

    class ClipAddedEvent(val count: Int = 0) : PlaybackTelemetryEvent()

    class ClipRemovedEvent(val count: Int = 0) : PlaybackTelemetryEvent()

    class OrientationChangedEvent(val count: Int = 0) : PlaybackTelemetryEvent()

    class TrimmedEvent(val count: Int = 0) : PlaybackTelemetryEvent()

    class ExportEvent(val count: Int = 0) : PlaybackTelemetryEvent()

    class SplitClipEvent(val splitType: SplitType) : PlaybackTelemetryEvent()

    class DeletedClipEvent(val clipType: DeletedClipProperty): PlaybackTelemetryEvent()

    object PlaybackStartedEvent: PlaybackTelemetryEvent()
    object PlaybackPausedEvent: PlaybackTelemetryEvent()
    object PlaybackResumedEvent: PlaybackTelemetryEvent()
    object PlaybackSeekEvent : PlaybackTelemetryEvent()
    object ReorderClipEvent: PlaybackTelemetryEvent()
    object VoiceOverEvent: PlaybackTelemetryEvent()
    /**
     * Unlike the count-only events, count has no default here, so every sender must give it along
     * with the mute type and the new mute state.
     */
    class MuteClipEvent(val muteType: MuteType, val isMuted: Boolean, val count: Int): PlaybackTelemetryEvent()

    /**
     * Callers update the var fields as the user edits, and publish reads them as they are at the
     * moment of the call. If eventStartTimeMs keeps its default of 0, the reported duration equals
     * the end timestamp itself.
     */
    class SaveVideoEvent(
        var eventStartTimeMs: Long = 0L,
        private val context: Context,
        var listOFLegacyEffectsApplied: List<LegacyEffectMetadata> = emptyList(),
        var hasReorderedClip: Boolean = false,
        var hasSplitClip: Boolean = false,
        var trimmedClipCount: Int = 0,
        var rotatedClipCount: Int = 0,
        var mirroredClipCount: Int = 0,
        var audioModeClipCount: Int = 0,
        var createModeClipCount: Int = 0,
        var importedClipCount: Int = 0,
        var screenRecordingClipCount: Int = 0,
        var noiseSuppressedClipCount: Int = 0,
        var mutedClipCount: Int = 0,
        var hasVoiceOver: Boolean = false
    ) : PlaybackTelemetryEvent() {

        companion object

        // Makes sure every effect/screen key is present, defaulting missing counts to zero.
        private fun MutableMap<String, Int>.addScreenWiseCounts(
            screens: Set<ScreenType>,
            effects: Set<EffectType>
        ): MutableMap<String, Int> {
            // Keys that already exist keep their counts and only missing ones get 0. With 4
            // effects and 5 screens, this loop checks 4 × 5 × 2 = 40 per-effect screen keys plus
            // one ModifiedDuringRecording key per effect.
            effects.forEach { effect ->
                val joinedEffect = join(listOf("effect", effect.value))
                screens.forEach { screen ->
                    val joinedEffectAdded = join(listOf(
                        joinedEffect,
                        "AddedOn",
                        screen.value
                    ))
                    // The elvis keeps any count already built up by countNgEffectMembers; writing
                    // 0 directly would wipe out real usage.
                    this[joinedEffectAdded] = this[joinedEffectAdded] ?: 0

                    val joinedEffectModified = join(listOf(
                        joinedEffect,
                        "ModifiedOn",
                        screen.value
                    ))
                    this[joinedEffectModified] = this[joinedEffectModified] ?: 0

                    // Group keys do not depend on the effect, so each effect pass checks them
                    // again. The repeats do no harm because an existing value is kept.
                    val joinedEffectGroupAdded = join(listOf(
                        "effects",
                        "AddedOn",
                        screen.value
                    ))
                    this[joinedEffectGroupAdded] = this[joinedEffectGroupAdded] ?: 0

                    val joinedEffectGroupModified = join(listOf(
                        "effects",
                        "ModifiedOn",
                        screen.value
                    ))
                    this[joinedEffectGroupModified] = this[joinedEffectGroupModified] ?: 0
                }

                val joinedEffectGroupModifiedDuringRecording = join(listOf(joinedEffect, "ModifiedDuringRecording"))
                this[joinedEffectGroupModifiedDuringRecording] = this[joinedEffectGroupModifiedDuringRecording] ?: 0
            }

            // The group recording key sits outside both loops, so it is added even when the
            // effects set is empty.
            this[join(listOf(
                "effects",
                "ModifiedDuringRecording"
            ))] = this[join(listOf(
                "effects",
                "ModifiedDuringRecording"
            ))] ?: 0

            return this
        }

        // Builds the per-effect tally for the saved video. Legacy effects are keyed by their raw
        // name and next-gen members by the joined "effect" prefix plus their first value. Every
        // type in effectTypesToCount is sure to get a key, which is zero if the type was not used.
        private fun countEffects(
            legacyEffectsApplied: List<LegacyEffectMetadata>,
            ngEffectsApplied: List<Pair<String, EffectMemberTelemetry>>?,
            effectTypesToCount: Set<EffectType>
        ): MutableMap<String, Int> {
            val legacyEffectIdToNameMap = mutableMapOf<String, String>()
            val effectsCount = mutableMapOf<String, Int>()

            // Going through a map keyed by effectId merges repeated entries of the same effect,
            // and a later entry with the same id replaces the name. Example: (id1, Pen), (id1,
            // Pen), (id2, Pen) leave two ids, so Pen counts 2, not 3.
            legacyEffectsApplied.forEach { legacyEffectMetadata ->
                legacyEffectIdToNameMap[legacyEffectMetadata.effectId] = legacyEffectMetadata.effectName
            }

            legacyEffectIdToNameMap.values.forEach { effectName ->
                effectsCount[effectName] = (effectsCount[effectName] ?: 0) + 1
            }

            // Next-gen members are not merged: each pair in the list adds 1 to its key, so three
            // members with the same first value give 3. A null list adds nothing.
            ngEffectsApplied?.forEach { ngEffect ->
                val joinedEffectName = join(listOf("effect", ngEffect.first))
                effectsCount[joinedEffectName] = (effectsCount[joinedEffectName] ?: 0) + 1
            }

            effectTypesToCount.forEach { effectType ->
                val joinedEffectName = join(listOf("effect", effectType.value))
                // This only fills gaps; a count already raised by a legacy or next-gen entry with
                // the same key is kept.
                effectsCount[joinedEffectName] = effectsCount[joinedEffectName] ?: 0
            }


            return effectsCount
        }
        // Counts where next-gen effect members were added and modified, both per effect and for
        // all effects together, then fills the fixed screen and effect sets with zero keys through
        // addScreenWiseCounts. Screen values come straight from the telemetry strings, so a screen
        // outside the filled set still gets its own key when it appears.
        private fun countNgEffectMembers(ngEffectsApplied: List<Pair<String, EffectMemberTelemetry>>?): MutableMap<String, Int> {
            val effectsCount = mutableMapOf<String, Int>()

            ngEffectsApplied?.forEach { ngEffectMember ->
                val joinedEffectName = join(listOf("effect", ngEffectMember.first))

                // Example: a member added on one screen and modified on two others adds 1 to its
                // AddedOn key for that screen and 1 to each of the two ModifiedOn keys. The
                // matching effects group keys go up by the same amounts.
                ngEffectMember.second.let { telemetry ->
                    telemetry.addedOnScreen?.let { screen ->
                        val joinedEffectAddedScreen = join(listOf(
                            joinedEffectName,
                            "AddedOn",
                            screen
                        ))
                        effectsCount[joinedEffectAddedScreen] = (effectsCount[joinedEffectAddedScreen] ?: 0) + 1

                        val joinedEffectGroupAddedScreen = join(listOf(
                            "effects",
                            "AddedOn",
                            screen
                        ))
                        effectsCount[joinedEffectGroupAddedScreen] = (effectsCount[joinedEffectGroupAddedScreen] ?: 0) + 1
                    }
                    // A screen that appears twice in modifiedOnScreens is counted twice.
                    telemetry.modifiedOnScreens.forEach { screen ->
                        val joinedEffectModifiedScreen = join(listOf(
                            joinedEffectName,
                            "ModifiedOn",
                            screen
                        ))
                        effectsCount[joinedEffectModifiedScreen] = (effectsCount[joinedEffectModifiedScreen] ?: 0) + 1

                        val joinedEffectGroupModifiedScreen = join(listOf(
                            "effects",
                            "ModifiedOn",
                            screen
                        ))
                        effectsCount[joinedEffectGroupModifiedScreen] = (effectsCount[joinedEffectGroupModifiedScreen] ?: 0) + 1
                    }
                    val joinedModifiedDuringRecording = joinedEffectName + "ModifiedDuringRecording"
                    // An edit made while recording raises both this effect's tally and the
                    // effectsModifiedDuringRecording total. Members not changed during recording
                    // leave both as they are.
                    if (telemetry.modifiedDuringRecording) {
                        effectsCount[joinedModifiedDuringRecording] = (effectsCount[joinedModifiedDuringRecording] ?: 0) + 1
                        effectsCount["effectsModifiedDuringRecording"] = (effectsCount["effectsModifiedDuringRecording"] ?: 0) + 1
                    }
                }
            }
            // These fixed sets decide which zero-valued keys always appear, so the event has the
            // same screen-wise properties even when no effect was used.
            val screens = setOf(
                ScreenType.VIDEO_CAPTURE,
                ScreenType.AUDIO_CAPTURE,
                ScreenType.CREATE_MODE,
                ScreenType.SELFIE,
                ScreenType.EDIT
            )
            val effects = setOf(
                EffectType.STICKER,
                EffectType.TEXT,
                EffectType.PHOTO,
                EffectType.GIF
            )
            return effectsCount.addScreenWiseCounts(
                screens, effects
            )
        }

        // Must be called from a coroutine, after the counters are final, because the fields are
        // read during the call. effectMembersTelemetry feeds both effect tallies, and null means
        // there are no next-gen effects.
        suspend fun publish(
            eventEndTimeMs: Long,
            videoFile: File,
            clipCount: Int,
            effectMembersTelemetry: List<Pair<String, EffectMemberTelemetry>>?
        ) {
            // Elapsed milliseconds from the stored start to the given end; a start later than the
            // end gives a negative duration.
            val duration = eventEndTimeMs - eventStartTimeMs
            val videoTelemetryMetadata = VideoTelemetryMetadata().getVideoTelemetryMetadata(
                Uri.fromFile(videoFile),
                context
            )

            val videoSaveEvent = TelemetryEvent.Measured(VideoSavedProperties.EventName.value)
            // This set covers more kinds than the screen-wise sets below. Pen, filter, board, lens
            // and backdrop get a zero total but no per-screen keys unless members report those
            // screens.
            val effectsCount = countEffects(
                listOFLegacyEffectsApplied,
                effectMembersTelemetry,
                setOf(
                    EffectType.PEN,
                    EffectType.FILTER,
                    EffectType.BOARD,
                    EffectType.STICKER,
                    EffectType.PHOTO,
                    EffectType.TEXT,
                    EffectType.GIF,
                    EffectType.LENS,
                    EffectType.BACKDROP
                )
            )
            val ngEffectsCount = countNgEffectMembers(effectMembersTelemetry)

            val props =
                mapOf(
                    VideoSavedProperties.DurationMs.value to duration,
                    VideoProperties.VideoFormat.value to videoTelemetryMetadata.videoMimeType,
                    VideoProperties.AudioFormat.value to videoTelemetryMetadata.audioMimeType,
                    VideoProperties.VideoBitRate.value to videoTelemetryMetadata.videoBitRate,
                    VideoProperties.AudioBitRate.value to videoTelemetryMetadata.audioBitRate,
                    VideoProperties.ContainerFormat.value to videoTelemetryMetadata.containerFormat,
                    VideoProperties.LengthMs.value to videoTelemetryMetadata.videoLength,
                    VideoProperties.FileSizeBytes.value to videoTelemetryMetadata.fileSizeInBytes,
                    VideoSavedProperties.Fps.value to videoTelemetryMetadata.frameRate,
                    VideoProperties.VideoWidth.value to videoTelemetryMetadata.videoWidth,
                    VideoProperties.VideoHeight.value to videoTelemetryMetadata.videoHeight,
                    VideoProperties.ClipCount.value to clipCount,
                    VideoProperties.ScreenRecordingClipCount.value to screenRecordingClipCount,
                    VideoProperties.NoiseSuppressedClipCount.value to noiseSuppressedClipCount,
                )

            // The values mix Booleans and Ints, so the merged property map is untyped. Flags say
            // whether an action happened at all, and counts say how many clips it touched.
            val clipAction = mapOf(
                join(listOf("ReorderClip")) to hasReorderedClip,
                join(listOf("SplitClip")) to hasSplitClip,
                join(listOf("TrimClip")) to trimmedClipCount,
                join(listOf("RotateClip")) to rotatedClipCount,
                join(listOf("MirrorClip")) to mirroredClipCount,
                join(listOf("MuteClip")) to mutedClipCount,
                join(listOf("VoiceOver")) to hasVoiceOver
            )

            val clipSource = mapOf(
                "audioModeClip" to audioModeClipCount,
                "createModeClip" to createModeClipCount,
                "importedClip" to importedClipCount
            )

            // Map plus keeps the right-hand value when keys clash. So a key in ngEffectsCount
            // overrides the same key from effectsCount, and all the count maps override the fixed
            // video properties.
            val allProps = props + effectsCount + clipAction + clipSource + ngEffectsCount
            val mutableAllProps = allProps.toMutableMap()
            // Only effectsCount is checked here, and zero-filled types do not count. Example:
            // values 2, 0 and 0 give 1, so EffectsApplied is true.
            val effectsAppliedCount = effectsCount.values.filter { it > 0 }.count()
            mutableAllProps[AppliedEffectsProperties.EffectsApplied.value] = effectsAppliedCount > 0
            videoSaveEvent.addProperties(mutableAllProps)
            TelriRenTelemetryEventPublisher.publish(videoSaveEvent)

        }
    }

    /**
     * Starts reading the source's metadata on the given scope as soon as it is built. Publish must
     * come after that read finishes, or the event is skipped without notice.
     */
    class ImportVideoEvent(
        private val eventStartTimeMs: Long,
        private val coroutineScope: CoroutineScope,
        private val context: Context,
        val src: Uri,
    ) : PlaybackTelemetryEvent() {

        /**
         * Stays null until the launched read finishes, and it is the only gate on publishing.
         */
        private var videoMetadata: VideoTelemetryMetadata? = null

        init {
            coroutineScope.launch {
                videoMetadata = VideoTelemetryMetadata().let {
                    it.getVideoTelemetryMetadata(src, context)
                }
            }
        }

        private fun publishEvent(eventEndTimeMs: Long,) {
            // If the background read has not finished yet, nothing is published and there is no
            // retry.
            if (videoMetadata != null) {
                val duration = eventEndTimeMs - eventStartTimeMs
                val videoImportedEvent =
                    TelemetryEvent.Measured(VideoImportedProperties.EventName.value)

                // The safe calls remain because Kotlin cannot smart-cast a mutable property after
                // the null check above.
                val props =
                    mapOf(
                        VideoImportedProperties.DurationMs.value to duration,
                        VideoProperties.VideoFormat.value to videoMetadata?.videoMimeType,
                        VideoProperties.AudioFormat.value to videoMetadata?.audioMimeType,
                        VideoProperties.VideoBitRate.value to videoMetadata?.videoBitRate,
                        VideoProperties.AudioBitRate.value to videoMetadata?.audioBitRate,
                        VideoProperties.ContainerFormat.value to videoMetadata?.containerFormat,
                        VideoProperties.LengthMs.value to videoMetadata?.videoLength,
                        VideoProperties.FileSizeBytes.value to videoMetadata?.fileSizeInBytes,
                        VideoProperties.VideoWidth.value to videoMetadata?.videoWidth,
                        VideoProperties.VideoHeight.value to videoMetadata?.videoHeight,
                    )

                videoImportedEvent.addProperties(
                    props
                )
                TelriRenTelemetryEventPublisher.publish(videoImportedEvent)
            }
        }

        /**
         * This is only the public entry point; all the work, including the metadata gate, is in
         * publishEvent.
         */
        fun publish(
            eventEndTimeMs: Long,
        ) {
            publishEvent(
                eventEndTimeMs,
            )
        }
    }

    /**
     * Reports one batch import: the elapsed time, how many videos were requested and how many
     * succeeded. There is no metadata lookup, so record publishes right away.
     */
    class MultiVideoImportEvent(private val eventStartTimeMs: Long): PlaybackTelemetryEvent(){

        private fun publishEvent(eventEndTimeMs: Long, requestedImportVideoCount: Int, successfulImportCount: Int) {

            val duration = eventEndTimeMs - eventStartTimeMs
            val multiVideoImportedEvent =
                TelemetryEvent.Measured(MultiVideoImportProperties.EventName.value)

            val props =
                mapOf(
                    MultiVideoImportProperties.DurationMs.value to duration,
                    MultiVideoImportProperties.RequestedImportVideoCount.value to requestedImportVideoCount,
                    MultiVideoImportProperties.SuccessfulImportCount.value to successfulImportCount
                )

            multiVideoImportedEvent.addProperties(props)
            TelriRenTelemetryEventPublisher.publish(multiVideoImportedEvent)

        }

        fun record(
            eventEndTimeMs: Long,
            requestedImportVideoCount: Int,
            successfulImportCount: Int
        ) {
            publishEvent(eventEndTimeMs, requestedImportVideoCount, successfulImportCount)
        }
    }

    /**
     * Publishes launch latency once the launch state reports that it is complete; assigning
     * launchState is the only trigger.
     */
    class PlaybackScreenLaunchedEvent(private val eventStartTimeMs: Long) : PlaybackTelemetryEvent() {

        var launchState: LaunchPlaybackTelemetryState = LaunchPlaybackTelemetryState()
            set(value) {
                field = value
                tryPublish()
            }

        private fun tryPublish() {
            // The handled check makes this happen only once: after the first publish, later
            // complete states are ignored.
            if (launchState.isComplete && !handled) {
                // A complete state with no launchTimeMs publishes nothing and leaves handled
                // false, so a later assignment can still publish.
                val eventEndTimeMs: Long? = launchState.launchTimeMs

                eventEndTimeMs?.let {
                    // A negative start time means it was never recorded; report -1 then.
                    val duration = if (eventStartTimeMs < 0) -1 else it - eventStartTimeMs
                    val playbackScreenLaunchedEvent =
                        TelemetryEvent.Simple(PlaybackScreenLaunchedProperties.EventName.value)


                    playbackScreenLaunchedEvent.addProperty(
                        PlaybackScreenLaunchedProperties.DurationMs.value,
                        duration
                    )

                    TelriRenTelemetryEventPublisher.publish(playbackScreenLaunchedEvent)
                    // handled must be set before reset. reset assigns launchState, whose setter
                    // calls tryPublish again, and the flag makes that nested call return at once.
                    handled = true
                    reset()
                }
            }
        }

        /**
         * Assigns a fresh state through the setter rather than the backing field, so this call
         * goes back into tryPublish.
         */
        private fun reset() {
            launchState = LaunchPlaybackTelemetryState()
        }

    }

    /**
     * A singleton with no state per error; each report call publishes at once.
     */
    object VideoSaveErrorEvent: PlaybackTelemetryEvent() {

        /**
         * ErrorId holds the class name of the cause, or null when there is none. ErrorType holds
         * the thrown class name, and ErrorMessage holds the truncated message, or null when the
         * throwable has none.
         */
        fun report(error: Throwable) {
            val errorEvent = TelemetryEvent.Error(ErrorEventNames.VideoSaveError.value)
            val props = mapOf(
                ErrorProperties.ErrorId.value to error.cause?.javaClass?.simpleName,
                ErrorProperties.ErrorType.value to error.javaClass.simpleName,
                ErrorProperties.ErrorMessage.value to error.message?.truncate(),
            )
            errorEvent.addProperties(props)
            TelriRenTelemetryEventPublisher.publish(errorEvent)
        }
    }

    object VideoImportErrorEvent: PlaybackTelemetryEvent() {

        /**
         * Builds the same three error properties as VideoSaveErrorEvent.report, but under the
         * import error event name.
         */
        fun report(error: Throwable) {
            val errorEvent = TelemetryEvent.Error(ErrorEventNames.VideoImportError.value)
            val props = mapOf(
                ErrorProperties.ErrorId.value to error.cause?.javaClass?.simpleName,
                ErrorProperties.ErrorType.value to error.javaClass.simpleName,
                ErrorProperties.ErrorMessage.value to error.message?.truncate(),
            )
            errorEvent.addProperties(props)
            TelriRenTelemetryEventPublisher.publish(errorEvent)
        }
    }

}
