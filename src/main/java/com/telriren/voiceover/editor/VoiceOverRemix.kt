/*
 * Builds a voice-over version of a video in two stages and reports each step through onStatus.
 * start runs on the worker dispatcher: it reads the voice-over track's members, sorts them by
 * visible start time and feeds them to an AudioMixer in sequential mode with silence gaps, writing
 * a merged audio file. A mixer callback then launches a second job that hands this file to
 * AudioEditor as background music over the video and publishes Done with the resulting segment.
 * Progress from the two stages is mapped into the lower and upper halves of 0 to 1, and all
 * updates go through publishStatus, so the first Done, Error or Cancelled is final.
 */
package com.telriren.voiceover.editor

import android.net.Uri
import com.zenbelor.camera.commonktx.extension.mapToRange
import com.zenbelor.camera.commonktx.extension.roundTo
import com.zenbelor.camera.commonktx.media.getFileDurationMs
import com.zenbelor.camera.core.models.editing.BackgroundMusic
import com.zenbelor.camera.core.models.telriRenProject.AudioMemberData
import com.zenbelor.camera.core.models.telriRenProject.AudioRole
import com.zenbelor.camera.core.models.telriRenProject.getTrackForRole
import com.zenbelor.camera.core.models.segments.PlaybackRange
import com.zenbelor.camera.core.models.segments.video.VideoSegment
import com.zenbelor.camera.editing.video.AudioEditor
import com.zenbelor.camera.telriren.common.model.AssetManager
import com.zenbelor.camera.telriren.common.model.AudioTrackEditor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import dispatchers.AppDispatchers
import status.VoiceOverStatus
import status.VoiceOverStatus.Cancelled
import status.VoiceOverStatus.Done
import status.VoiceOverStatus.Error
import status.VoiceOverStatus.Progress
import zeroonezero.android.audio_mixer.AudioMixer
import java.io.File
import java.io.IOException
import java.util.Comparator
import java.util.Locale
import kotlin.math.abs

class VoiceOverRemix(
    private val audioEditor: AudioEditor,
    private val audioTrackManager: AudioTrackEditor,
    private val assetManager: AssetManager,
    private val videoFile: File,
    private val artifactDirectory: File,
    private val outputFormatType: Int = 0,
    private val workerDispatcher: CoroutineDispatcher = AppDispatchers.instance.worker(),
    private val onStatus: (status: VoiceOverStatus<Float, VideoSegment>) -> Unit,
) {
    /**
     * Kept so cancelMixing can stop both the merge job and the job launched from the mixer
     * callback.
     */
    private var startJob: Job? = null
    private var mixingJob: Job? = null

    private var mixer: AudioMixer? = null
    /**
     * Set only after setupAndMixAudio returns; startMixingVoiceOver reads it and returns early if
     * it is still null.
     */
    private var mergedFile: File? = null

    /**
     * Starts as Progress(0f), so isStatusSettled is false until a final status is assigned; the
     * setter forwards every assignment to onStatus, even one equal to the previous value.
     */
    private var status: VoiceOverStatus<Float, VideoSegment> = Progress(0f)
        set(value) {
            field = value
            onStatus(value)
        }

    // Once a final status (done, error, cancelled) is reached, later updates are ignored.
    private fun publishStatus(value: VoiceOverStatus<Float, VideoSegment>) {
        if (!isStatusSettled) {
            status = value
        }
    }

    private fun cancelMixing(status: VoiceOverStatus<Float, VideoSegment>) {
        // Publishing first settles the status, so later progress from the jobs being cancelled is
        // dropped; if a final status was already reached, the new one is ignored but the jobs are
        // still cancelled.
        publishStatus(status)
        mixingJob?.cancel()
        startJob?.cancel()
        mixer?.l()
    }

    val isStatusSettled: Boolean
        get() = status !is Progress<*, *>

    fun cancel() {
        cancelMixing(Cancelled())
    }

    fun start() {
        startJob = CoroutineScope(workerDispatcher).launch {
            val onMixProgressChanged = object : AudioMixer.b_2 {
                private var lastProgress = 0f

                // Merging the voice-over audio fills the first half of the overall progress.
                override fun a(progress: Double) {
                    // Values above 1 are clamped and rounded to two places, and a status is
                    // published only when the rounded value changes.
                    val roundProgress = progress.coerceAtMost(1.0).roundTo(2).toFloat()
                    if (roundProgress != lastProgress) {
                        publishStatus(Progress(roundProgress.mapToRange(FIRST_HALF_RANGE)))
                        lastProgress = roundProgress
                    }
                }

                override fun b() {
                    // Runs the second stage in its own job on the worker dispatcher, tracked in
                    // mixingJob so cancel can reach it.
                    mixingJob = CoroutineScope(workerDispatcher).launch {
                        mixer?.l()
                        publishStatus(Progress(FIRST_HALF_RANGE.endInclusive))
                        startMixingVoiceOver()
                    }
                }
            }

            // Only these five exception types become an Error status; any other throwable escapes
            // the launched coroutine.
            try {
                mergeVoiceOverTracks(onMixProgressChanged)
            } catch (e: IOException) {
                publishStatus(Error(e))
            } catch (e: SecurityException) {
                publishStatus(Error(e))
            } catch (e: IllegalStateException) {
                publishStatus(Error(e))
            } catch (e: UnsupportedOperationException) {
                publishStatus(Error(e))
            } catch (e: IllegalArgumentException) {
                publishStatus(Error(e))
            }
        }
    }

    private fun setupAndMixAudio(
        sortedOverlays: List<AudioMemberData>,
        listener: AudioMixer.b_2?,
    ): File {
        artifactDirectory.mkdirs()
        val output = File.createTempFile("merged_voice_over_", ".m4a", artifactDirectory)
        // Multiplying the millisecond duration by 1,000 gives microseconds, the unit accumUs and
        // the clip offsets use.
        val durationMs = getFileDurationMs(videoFile) * 1_000

        var accumUs = 0L
        val mixerJava = AudioMixer(output.absolutePath).apply {
            m(AudioMixer.MixingType.SEQUENTIAL)
            val audioOrder = sortedOverlays.sortedWith(StartTimeOrderComparator())
            for (voiceOver in audioOrder) {
                val pathLocal = assetManager.getLocalPath(voiceOver.assetId)
                // The Double is truncated to whole milliseconds before scaling, so 1234.7 ms
                // becomes 1,234,000 µs; a member without visibility counts as starting at 0.
                val voiceOverStartUs = (voiceOver.visibility?.startMs
                    ?: 0.0).toLong() * 1_000
                val voiceOverEndUs = (voiceOver.visibility?.endMs
                    ?: 0.0).toLong() * 1_000

                // Silence from the end of the previous clip up to the start of this one
                d(du.b_2(voiceOverStartUs - accumUs + 100))

                val source = du.c_2(pathLocal).apply {
                    k(1f)
                    s(voiceOver.trimmed.startMs.toLong() * 1_000)
                    r(voiceOver.trimmed.endMs.toLong() * 1_000)
                }
                d(source)

                // accumUs follows the visible end, not the trimmed length. Example: a clip visible
                // from 2,000 to 5,000 ms after accumUs 0 is preceded by 2,000,100 µs of silence
                // and leaves accumUs at 5,000,000.
                accumUs = voiceOverEndUs
            }

            // Pad with silence up to the video's length
            val silentMs = (abs(durationMs - accumUs))
            d(du.b_2(silentMs))

            n(listener)

            o()
            k()
        }
        return output
    }

    // Puts the merged voice-over audio onto the video; fills the second half of the overall progress.
    private suspend fun startMixingVoiceOver() {
        // The output name is fixed, so every run targets the same file in artifactDirectory,
        // unlike the uniquely named merged audio.
        val mixedVideo =
            File(artifactDirectory, String.format(Locale.US, "%s%s", "voice_over_", ".mp4"))
        val mixedAudio =
            mergedFile ?: return

        // The whole video, from 0 to its full duration, is the source segment.
        val videoSource = VideoSegment(
            videoFile.let { Uri.fromFile(it) },
            playbackRange = PlaybackRange(0L, getFileDurationMs(videoFile))
        )

        val bgMusic = BackgroundMusic(mixedAudio, 1f)

        val updatedSegment = audioEditor.addBackgroundMusic(
            videoSource,
            1f,
            bgMusic,
            mixedVideo,
            { progress ->
                val secondHalfProgress = progress.mapToRange(SECOND_HALF_RANGE)
                publishStatus(Progress(secondHalfProgress))
            }
        )

        // Published only after addBackgroundMusic returns; if cancel settled the status meanwhile,
        // this is dropped.
        publishStatus(Done(updatedSegment))
    }

    private fun mergeVoiceOverTracks(listener: AudioMixer.b_2?) {
        // Nulls come first because compareValues ranks null lowest; setupAndMixAudio sorts again
        // with a comparator of the same logic.
        val sortedOverlays = getVoiceOverMembers().sortedWith(StartTimeComparator())
        mergedFile = setupAndMixAudio(sortedOverlays, listener)
    }

    /**
     * An empty list when there is no voice-over track, leaving the merged audio as padding silence
     * only.
     */
    private fun getVoiceOverMembers(): List<AudioMemberData> =
        audioTrackManager.getAudioTracks().value.getTrackForRole(AudioRole.VOICE_OVER.value)?.members
            ?: emptyList()

    private class StartTimeComparator : Comparator<AudioMemberData> {
        override fun compare(o1: AudioMemberData, o2: AudioMemberData): Int {
            val start1 = o1.visibility?.startMs
            val start2 = o2.visibility?.startMs
            return compareValues(start1, start2)
        }
    }

    private class StartTimeOrderComparator : Comparator<AudioMemberData> {
        override fun compare(o1: AudioMemberData, o2: AudioMemberData): Int {
            val start1 = o1.visibility?.startMs
            val start2 = o2.visibility?.startMs
            return compareValues(start1, start2)
        }
    }

    companion object {
        /**
         * Stage one maps onto 0 to 0.5 and stage two onto 0.5 to 1, so overall progress rises
         * across both.
         */
        private val FIRST_HALF_RANGE = 0.0f..0.5f
        private val SECOND_HALF_RANGE = 0.5f..1f
    }
}
