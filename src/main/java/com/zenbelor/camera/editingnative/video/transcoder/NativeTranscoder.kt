/*
 * Implements VideoTranscoder on top of Android's media codecs. Each transcode call builds a new
 * InternalTranscoder with the caller's options, runs it, and closes it. A separate check uses the
 * device codec list to confirm that encoders and decoders exist for the target formats before any
 * work starts.
 */
package com.zenbelor.camera.editingnative.video.transcoder

import android.content.Context
import android.media.MediaCodecList
import android.media.MediaFormat
import android.net.Uri
import com.zenbelor.camera.core.models.segments.PlaybackRange
import com.zenbelor.camera.core.models.segments.video.VideoSegment
import com.zenbelor.camera.editing.video.VideoTranscoder
import com.zenbelor.camera.editingnative.video.transcoder.internals.InternalTranscoder
import kotlinx.coroutines.CoroutineDispatcher
import java.io.File
import w7.Logger

class NativeTranscoder(val context: Context) : VideoTranscoder {

    /**
     * The VideoSegment comes from the InternalTranscoder's run; use closes the transcoder whether
     * run returns or throws.
     */
    override suspend fun transcode(
        src: Uri,
        destinationFile: File,
        targetVideoFormat: MediaFormat,
        targetAudioFormat: MediaFormat?,
        trimRange: PlaybackRange?,
        rotationDegrees: Int?,
        mirrorX: Boolean,
        mirrorY: Boolean,
        forceTranscode: Boolean,
        skipTargetAudioVideoMetadataComparison: Boolean,
        transcodeToPortrait: Boolean,
        dispatcher: CoroutineDispatcher?,
        onProgress: (progress: Float) -> Unit
    ): VideoSegment =
        InternalTranscoder(
            context,
            src,
            destinationFile,
            targetAudioFormat,
            targetVideoFormat,
            trimRange = trimRange,
            rotationDegrees = rotationDegrees,
            mirrorX = mirrorX,
            mirrorY = mirrorY,
            forceTranscode = forceTranscode,
            skipTargetAudioVideoMetadataComparison = skipTargetAudioVideoMetadataComparison,
            transcodeToPortrait = transcodeToPortrait
        ).use{
            it.run(onProgress)
        }

    /**
     * True only if the video format has both an encoder and a decoder, plus the audio format when
     * one is given; a null audio format skips the audio check.
     */
    fun supportsFormats(targetVideoFormat: MediaFormat, targetAudioFormat: MediaFormat?): Boolean = try {
        // Every required encoder and decoder must be available
        val codecNames = mutableListOf<String?>()
        MediaCodecList(MediaCodecList.ALL_CODECS).run {
            codecNames.add(findEncoderForFormat(targetVideoFormat))
            codecNames.add(findDecoderForFormat(targetVideoFormat))
            targetAudioFormat?.let {
                codecNames.add(findEncoderForFormat(it))
                codecNames.add(findDecoderForFormat(it))
            }
        }
        codecNames.all { it != null }
    } catch (e: IllegalArgumentException) {
        Logger.e(message = "format is not valid media format", throwable = e)
        false
    }
}
