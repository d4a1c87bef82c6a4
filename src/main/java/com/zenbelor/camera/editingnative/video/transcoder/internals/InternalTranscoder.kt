/*
 * Rewrites one video file into a target video and audio format, applying optional trim, rotation,
 * mirroring and scaling. run calls openSource to build the source, target and engine and to read
 * the source's video and optional audio formats, then needsTranscode decides whether any work is
 * required. If it is, transcodeWithProgress suspends while createTrackOptions builds per-track
 * options whose scaling comes from computeTransformOffset or computeCropScale. TranscodeListener
 * ends that suspension with a VideoSegment for destinationFile or with an exception. Most state is
 * filled in by openSource, so the lazy metadata and every method reading the extracted formats
 * must run after it; close releases whatever was opened.
 */
package com.zenbelor.camera.editingnative.video.transcoder.internals

import android.content.Context
import android.graphics.PointF
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.net.Uri
import android.os.Bundle
import androidx.core.net.toUri
import com.zenbelor.camera.commonktx.exceptions.OperationAbortedException
import com.zenbelor.camera.commonktx.extension.roundTo
import com.zenbelor.camera.commonktx.media.getAudioFormat
import com.zenbelor.camera.commonktx.media.getFileDurationMs
import com.zenbelor.camera.commonktx.media.getIntOrDefault
import com.zenbelor.camera.commonktx.media.getVideoFormat
import com.zenbelor.camera.commonktx.media.isAudioFormat
import com.zenbelor.camera.commonktx.media.isVideoFormat
import com.zenbelor.camera.core.models.segments.PlaybackRange
import com.zenbelor.camera.core.models.segments.video.VideoSegment
import com.zenbelor.camera.core.render.Rotation
import com.zenbelor.camera.editing.video.models.VideoMetadata
import com.linkedin.android.litr.exception.MediaSourceException
import com.linkedin.android.litr.exception.MediaTargetException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resumeWithException
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Each instance handles one transcode of src into destinationFile. On any failure in openSource or
 * run, the partly written destination file is deleted before the error is rethrown.
 */
@Suppress("LongParameterList", "TooManyFunctions")
class InternalTranscoder(
    private val context: Context,
    private val src: Uri,
    private val destinationFile: File,
    private val targetAudioFormat: MediaFormat? = null,
    private val targetVideoFormat: MediaFormat,
    private val muxerOutputFormatType: Int = MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4,
    private val trimRange: PlaybackRange? = null,
    private val rotation: Int? = null,
    private val relativeToLandscape: Boolean = false,
    private val mirrorX: Boolean = false,
    private val mirrorY: Boolean = false,
    private val forceTranscode: Boolean = false,
    private val skipTargetAudioVideoMetadataComparison: Boolean = false,
    private val transcodeToPortrait: Boolean = true,
) : Closeable {
    /**
     * Set by openSource; close checks isInitialized so it can run even when openSource failed
     * before this point.
     */
    private lateinit var mediaSource: cl.a_2
    /**
     * Stays null until openSource has finished everything before its last step, so close skips the
     * engine calls when opening failed early.
     */
    private var engine: vk.b_2? = null
    private lateinit var mediaTarget: cl.b_2
    /**
     * Assigned in openSource; openSource throws if the source has no video track.
     */
    private lateinit var extractedVideoFormat: MediaFormat
    /**
     * Null when the source has no audio track, which turns off the audio condition in
     * needsTranscode.
     */
    private var extractedAudioFormat: MediaFormat? = null

    private val targetMetadata = VideoMetadata(targetVideoFormat, targetAudioFormat)
    /**
     * Lazy because extractedVideoFormat is lateinit: reading this before openSource throws
     * UninitializedPropertyAccessException.
     */
    private val sourceMetadata by lazy { VideoMetadata(extractedVideoFormat, extractedAudioFormat) }
    /**
     * True when the source has an audio MIME type or bitrate that differs from the target's; a
     * source field that is null never counts as a mismatch. It is evaluated in the success
     * callback and reported in the segment's extensions.
     */
    private val hasAudioIssue by lazy {
        (sourceMetadata.audioMimeType != null && sourceMetadata.audioMimeType != targetMetadata.audioMimeType) ||
            (sourceMetadata.audioBitrate != null && sourceMetadata.audioBitrate != targetMetadata.audioBitrate)
    }
    /**
     * Fixed at construction; the success callback ignores other ids, and close passes this same id
     * to the engine.
     */
    private val transcodeId = System.currentTimeMillis().toString()

    private fun openSource() {
        try {
            // Without a trim the range runs from 0 to Long.MAX_VALUE, in the same units
            // toMicrosRange produces.
            val mediaTimeRange = trimRange?.toMicrosRange() ?: cl.c_2(0, Long.MAX_VALUE)
            this.mediaSource = cl.a_2(context, src, mediaTimeRange)
            // The target is built from a value read off mediaSource, so the source has to be
            // created first.
            this.mediaTarget = cl.b_2(destinationFile.absolutePath, mediaSource.c(), 0, muxerOutputFormatType)

            // A separate extractor is used only to read the track formats, and it is released in
            // the finally block even if no video track is found.
            val mediaExtractor = MediaExtractor().apply { setDataSource(context, src, null) }
            try {
                extractedVideoFormat = mediaExtractor.getVideoFormat() ?: error("No video track found")
                extractedAudioFormat = mediaExtractor.getAudioFormat()
            } finally {
                mediaExtractor.release()
            }
            engine = vk.b_2(context)
        } catch (e: MediaSourceException) {
            destinationFile.delete()
            throw e
        } catch (e: MediaTargetException) {
            destinationFile.delete()
            throw e
        } catch (e: IllegalStateException) {
            destinationFile.delete()
            throw e
        } catch (e: IOException) {
            destinationFile.delete()
            throw e
        }
    }

    private fun createTrackOptions(): List<vk.c_2> {
        // Missing width, height or rotation keys fall back to 0, so a format without dimensions
        // counts as portrait, since 0 > 0 is false.
        val width = extractedVideoFormat.getIntOrDefault(MediaFormat.KEY_WIDTH, 0)
        val height = extractedVideoFormat.getIntOrDefault(MediaFormat.KEY_HEIGHT, 0)
        val videoRotation = extractedVideoFormat.getIntOrDefault(ROTATION_KEY, 0)
        val isLandscape = width > height
        // True for landscape frames whose metadata rotation turns them upright, such as 1920x1080
        // at 90 degrees.
        val isMetaRotatedToPortrait = isLandscape && videoRotation in listOf(90, 270)
        val rotationOffset = computeRotationOffset(isLandscape, videoRotation)
        val isLandscapeRotatingToPortrait = !isLandscape && videoRotation in listOf(90, 270)
        // With relativeToLandscape, rotations of 0 or 90 count; once mirroring is on, only 90
        // counts. For example, rotation 0 with mirrorX gives false. Without relativeToLandscape,
        // only 90 or 270 count, and a null rotation gives false.
        val rotatingToPortrait = if (relativeToLandscape) {
            if (rotation in listOf(0, 90)) {
                if (mirrorX || mirrorY) rotation == 90 else true
            } else {
                false
            }
        } else {
            rotation in listOf(90, 270)
        }

        // Worked case: a 1920x1080 source with rotation 0, a 1080x1920 target and no requested
        // rotation gives a fit scale of (0.5625, 0.5625) and a scale factor of 1.
        val scalePoint = if (transcodeToPortrait) {
            computeTransformOffset(
                videoWidth = width,
                videoHeight = height,
                rotatingToPortrait = isMetaRotatedToPortrait,
                rotatingToLandscape = rotatingToPortrait,
                isLandscape = isLandscape,
                rotationToApply = rotationOffset,
            )
        } else {
            computeCropScale(width, height, rotation ?: 0)
        }
        return buildList {
            // Both lookups return -1 when no such track exists, and each track is added only when
            // it was found.
            val videoTrackOptions = findVideoTrack(mediaSource)
            val audioTrack = findAudioTrack(mediaSource)

            if (videoTrackOptions != -1) {
                vk.c_2.b_2(mediaSource, videoTrackOptions, mediaTarget)
                    .b(xk.d_2())
                    .c(xk.e_2())
                    .e(targetVideoFormat)
                    .run {
                        val transforms = if (transcodeToPortrait) {
                            // A portrait frame whose metadata already says 90 or 270 gets no extra
                            // rotation here; any other frame keeps its metadata rotation.
                            val rotationToApply = if (isLandscapeRotatingToPortrait) 0f else videoRotation.toFloat()
                            val pivot = PointF(0.5f, 0.5f)
                            val matrix = yk.c_2(scalePoint, pivot, rotationOffset.toFloat())
                            listOf(RotateTransform(matrix = matrix, rotation = rotationToApply))
                        } else {
                            val pivot = PointF(0.5f, 0.5f)
                            val matrix = yk.c_2(scalePoint, pivot, rotation?.toFloat() ?: 0f)
                            listOf(al.a_2(matrix))
                        }
                        val sequence = dl.b_2(transforms)
                        d(sequence)
                    }
                    .a()
                    .also(::add)
            }

            if (audioTrack != -1) {
                vk.c_2.b_2(mediaSource, audioTrack, mediaTarget)
                    .b(xk.d_2())
                    .c(xk.e_2())
                    .e(targetAudioFormat.takeUnless { sourceMetadata.isSameAudioFormat(targetMetadata) })
                    .a()
                    .also(::add)
            }
        }
    }

    fun computeTransformOffset(
        videoWidth: Int,
        videoHeight: Int,
        rotatingToPortrait: Boolean,
        rotatingToLandscape: Boolean,
        isLandscape: Boolean,
        rotationToApply: Int,
    ): PointF {
        // The width and height are swapped when rotatingToPortrait is set, so the aspect ratios
        // below use the displayed shape.
        val mediaWidth = if (rotatingToPortrait) videoHeight else videoWidth
        val mediaHeight = if (rotatingToPortrait) videoWidth else videoHeight
        val videoAspectRatio = mediaHeight / mediaWidth.toFloat()
        // This ratio is width over height, while videoAspectRatio above is height over width.
        val targetAspectRatio = targetMetadata.videoWidth / targetMetadata.videoHeight.toFloat()
        val scale = computeFitScale(mediaWidth, mediaHeight, videoAspectRatio, targetAspectRatio)

        val scaleFactor = computeScaleFactor(
            rotatingToLandscape = rotatingToLandscape,
            videoAspectRatio = videoAspectRatio,
            targetAspectRatio = targetAspectRatio,
            videoWidth = videoWidth,
            videoHeight = videoHeight,
            rotationToApply = rotationToApply,
        )
        scale.x *= scaleFactor
        val x = scale.x

        scale.y *= scaleFactor
        val y = scale.y

        // For portrait video the mirror flags are swapped, so mirrorX acts on the scale's y
        // component.
        val mirrorXAxis = if (isLandscape) mirrorX else mirrorY
        val mirrorYAxis = if (isLandscape) mirrorY else mirrorX

        // Mirroring flips the sign of the scaled axis
        if (mirrorXAxis) scale.x = x * -1
        if (mirrorYAxis) scale.y = y * -1
        return scale
    }

    /**
     * Worked cases: a landscape 270 gives 180, a landscape 0 gives 90, and portrait gives 0. The
     * requested rotation is then added, so a landscape 270 with rotation 90 gives 270.
     */
    fun computeRotationOffset(isLandscape: Boolean, videoRotation: Int): Int {
        val rotationOffset = when {
            isLandscape && videoRotation == 270 -> videoRotation - 90
            isLandscape -> videoRotation + 90
            else -> 0
        }
        return rotationOffset + (rotation ?: 0)
    }

    private suspend fun transcodeWithProgress(onProgress: (Float) -> Unit): VideoSegment {
        return suspendCancellableCoroutine { cancellableContinuation ->
            val listener = TranscodeListener(cancellableContinuation, onProgress)
            // The coroutine resumes only from TranscodeListener callbacks: progress calls do not
            // resume it, while the success, abort and error callbacks do.
            engine?.d(transcodeId, createTrackOptions(), listener, 100)
        }
    }

    /**
     * Any one condition forces a transcode: forceTranscode, a rotation, mirroring, a trim, a video
     * MIME or size mismatch (unless that comparison is skipped), or an audio track whose MIME type
     * or sample rate differs from the target.
     */
    private fun needsTranscode(): Boolean {
        val sourceAndTargetDontMatch = skipTargetAudioVideoMetadataComparison.not() &&
            sourceMetadata.isSameVideoFormat(targetMetadata).not()
        val hasAudioSource = extractedAudioFormat != null
        val targetTrackHasCrop = sourceMetadata.isSameAudioFormat(targetMetadata).not()
        return forceTranscode ||
            rotation != null ||
            mirrorX ||
            mirrorY ||
            trimRange != null ||
            sourceAndTargetDontMatch ||
            hasAudioSource && targetTrackHasCrop
    }

    /**
     * Returns the index of the first audio track, or -1 if there is none.
     */
    private fun findAudioTrack(track: cl.d_2): Int {
        for (i in 0 until track.c()) {
            val format = track.e(i)
            if (format.isAudioFormat()) return i
        }
        return -1
    }

    private fun findVideoTrack(track: cl.d_2): Int {
        for (i in 0 until track.c()) {
            val format = track.e(i)
            if (format.isVideoFormat()) {
                // Selects the video track on the source before returning its index
                track.f(i)
                return i
            }
        }
        return -1
    }

    private fun PlaybackRange.toMicrosRange(): cl.c_2 {
        // Milliseconds become microseconds, so 1500 ms becomes 1,500,000; TimeUnit.convert
        // saturates at Long.MAX_VALUE instead of overflowing.
        val startTime = TimeUnit.MICROSECONDS.convert(startMs, TimeUnit.MILLISECONDS)
        val endTime = TimeUnit.MICROSECONDS.convert(endMs, TimeUnit.MILLISECONDS)
        return cl.c_2(startTime, endTime)
    }

    private fun computeFitScale(
        rotatedVideoWidth: Int,
        rotatedVideoHeight: Int,
        videoAspectRatio: Float,
        targetAspectRatio: Float
    ): PointF {
        // Despite the names, a square frame takes the rotatingToPortrait branch and a
        // wider-than-tall frame counts as rotatingToLandscape.
        val rotatingToLandscape = rotatedVideoWidth > rotatedVideoHeight
        val rotatingToPortrait = rotatedVideoWidth == rotatedVideoHeight
        // The ratio of the smaller aspect ratio to the larger, always within (0, 1] for positive
        // sizes.
        val baseAspectRatio = min(targetAspectRatio, videoAspectRatio) / max(targetAspectRatio, videoAspectRatio)
        val videoAspectRatioWiderThanTarget = rotatingToLandscape.not() || videoAspectRatio > targetAspectRatio
        return when {
            rotatingToPortrait -> {
                val scale = min(rotatedVideoHeight, targetMetadata.videoWidth) / max(rotatedVideoHeight, targetMetadata.videoWidth).toFloat()
                PointF(1f, scale)
            }
            videoAspectRatioWiderThanTarget -> {
                PointF(baseAspectRatio * 1f, 1f)
            }
            else -> {
                // Worked case: a 1920x1080 frame and a 1080x1920 target both give aspect 0.5625,
                // so this branch returns (0.5625, 0.5625).
                val minScale = if (!rotatingToPortrait && rotatingToLandscape) targetAspectRatio else 1f
                PointF(minScale, (baseAspectRatio * minScale))
            }
        }
    }

    private fun computeScaleFactor(
        rotatingToLandscape: Boolean,
        videoAspectRatio: Float,
        targetAspectRatio: Float,
        videoWidth: Int,
        videoHeight: Int,
        rotationToApply: Int
    ): Float {
        // Returns 1 when the rotation flag is off, which leaves the fit scale unchanged.
        if (rotatingToLandscape.not()) return 1f

        val videoAspectRatioWiderThanTarget = videoAspectRatio > targetAspectRatio
        // Equal ratios pick the first pair of expressions only when no rotation is being applied.
        val equalAspectRatios = rotationToApply == 0 && videoAspectRatio == targetAspectRatio

        val mShaderValueToFillAspectRatio: Float
        val mShaderValueToFillOtherAspectRatio: Float

        if (videoAspectRatioWiderThanTarget || equalAspectRatios) {
            // min(videoWidth, targetVideoHeight) / max(videoWidth, targetVideoHeight)
            mShaderValueToFillAspectRatio = min(videoWidth, targetMetadata.videoHeight) / max(videoWidth, targetMetadata.videoHeight).toFloat()
            // min(videoHeight, targetVideoWidth) / max(videoHeight, targetVideoWidth)
            mShaderValueToFillOtherAspectRatio = min(videoHeight, targetMetadata.videoWidth) / max(videoHeight, targetMetadata.videoWidth).toFloat()
        } else {
            // min(videoWidth, targetVideoWidth) / max(videoHeight, targetVideoWidth)
            mShaderValueToFillAspectRatio = min(videoWidth, targetMetadata.videoWidth) / max(videoHeight, targetMetadata.videoWidth).toFloat()
            // min(videoHeight, targetVideoHeight) / max(videoWidth, targetVideoHeight)
            mShaderValueToFillOtherAspectRatio = min(videoHeight, targetMetadata.videoHeight) / max(videoWidth, targetMetadata.videoHeight).toFloat()
        }

        // Worked case: 1920x1080 video, a 1080x1920 target and rotation 90 take the else branch:
        // 1080/1080 = 1 and 1080/1920 = 0.5625, so 0.5625 is returned.
        return min(mShaderValueToFillAspectRatio, mShaderValueToFillOtherAspectRatio)
    }

    private fun computeCropScale(videoWidth: Int, videoHeight: Int, rotationToApply: Int): PointF {
        // Height over width here is compared against the target's width over height.
        val videoAspectRatio: Float = videoHeight.toFloat() / videoWidth
        val targetAspectRatio = targetMetadata.videoWidth.toFloat() / targetMetadata.videoHeight

        val videoAspectRatioWiderThanTarget = videoWidth > videoHeight
        val equalAspectRatios = videoWidth == videoHeight
        val scaleFactor = min(targetAspectRatio, videoAspectRatio) / max(targetAspectRatio, videoAspectRatio)

        return when {
            equalAspectRatios -> {
                val scale = min(videoHeight, targetMetadata.videoWidth) / max(videoHeight, targetMetadata.videoWidth).toFloat()
                PointF(1f, scale)
            }
            // Worked case: a 1920x1080 frame with a 1080x1920 target gives ratios of 0.5625 on
            // both sides, so neither condition holds and the else branch runs; rotation 0 gives
            // (1, 1), and rotation 90 gives (0.5625, 0.5625).
            videoAspectRatioWiderThanTarget.not() || videoAspectRatio > targetAspectRatio -> {
                PointF(scaleFactor * 1f, 1f)
            }
            else -> {
                val minScale = if (rotationToApply == 0 || videoAspectRatioWiderThanTarget.not()) 1f else targetAspectRatio
                PointF(minScale, (minScale * scaleFactor))
            }
        }
    }

    /**
     * Only MIME type and sample rate are compared; bitrate is left to hasAudioIssue.
     */
    private fun VideoMetadata.isSameAudioFormat(targetMetadata: VideoMetadata): Boolean =
        audioMimeType == targetMetadata.audioMimeType && audioSampleRate == targetMetadata.audioSampleRate

    private fun VideoMetadata.isSameVideoFormat(targetMetadata: VideoMetadata): Boolean =
        videoMimeType == targetMetadata.videoMimeType &&
            videoHeight == targetMetadata.videoHeight &&
            videoWidth == targetMetadata.videoWidth

    /**
     * Width and height default to 1, so a format without dimensions is treated as portrait.
     */
    private fun toRotation(videoFormat: MediaFormat): Rotation {
        val width = videoFormat.getIntOrDefault(MediaFormat.KEY_WIDTH, 1)
        val height = videoFormat.getIntOrDefault(MediaFormat.KEY_HEIGHT, 1)
        val isLandscape = width > height

        val rotation = videoFormat.getIntOrDefault(ROTATION_KEY, 0)

        // Worked cases: portrait at 90 gives 270; landscape at 0 gives 270; landscape at 180 gives
        // 90; landscape at 90 or 270 gives 0.
        val orientation = when {
            isLandscape.not() -> 360 - rotation
            rotation % 180 == 0 -> (rotation + 270) % 360
            else -> 0
        }
        // Snaps the angle to the nearest of the listed angles; ties go to the earlier entry
        // because minByOrNull keeps the first minimum.
        val roughRotation = listOf(0, 90, 180, 270, 360).minByOrNull { correctRotation ->
            abs(correctRotation - orientation)
        } ?: 0
        return Rotation.fromDegrees(roughRotation)
    }

    /**
     * Returns null when needsTranscode is false. Any throwable, including cancellation, deletes
     * destinationFile before it is rethrown.
     */
    suspend fun run(onProgress: (Float) -> Unit): VideoSegment? {
        return try {
            openSource()
            if (needsTranscode()) {
                transcodeWithProgress(onProgress)
            } else {
                null
            }
        } catch (e: Throwable) {
            destinationFile.delete()
            throw e
        }
    }

    /**
     * The engine calls come first, then the target and the source are released, each only if it
     * was created.
     */
    override fun close() {
        engine?.let { engine ->
            engine.a(transcodeId)
            engine.c()
        }
        if (::mediaTarget.isInitialized) mediaTarget.release()
        if (::mediaSource.isInitialized) mediaSource.release()
    }

    inner class TranscodeListener(
        private val cancellableContinuation: CancellableContinuation<VideoSegment>,
        private val onProgress: (Float) -> Unit,
    ) : vk.e_2 {
        /**
         * Starts at 0, so early progress values that round to 0 are never reported.
         */
        private var lastProgress = 0f
        override fun e(id: String) = Unit

        /**
         * Progress is capped at 1 and reported only when its rounded value changes, but the
         * unrounded capped value is what gets passed on.
         */
        override fun b(id: String, progress: Float) {
            val boundedProgress: Float = progress.coerceAtMost(1f)
            val roundedProgress = boundedProgress.roundTo(2)
            if (roundedProgress != lastProgress) {
                lastProgress = roundedProgress
                onProgress.invoke(boundedProgress)
            }
        }

        override fun d(id: String, result: List<wk.a_2>?) {
            // This callback always ends the transcode with OperationAbortedException.
            return cancellableContinuation.resumeWithException(OperationAbortedException())
        }

        override fun c(id: String, result: List<wk.a_2>?) {
            // Callbacks for other ids are ignored, which leaves the coroutine suspended.
            if (id == transcodeId) {
                val segment = VideoSegment(
                    uri = destinationFile.toUri(),
                    rotation = toRotation(extractedVideoFormat),
                    trim = PlaybackRange(endMs = destinationFile.getFileDurationMs()),
                    extensions = Bundle().apply {
                        putBoolean("has_audio_issue", hasAudioIssue)
                    },
                )
                cancellableContinuation.resume(segment, null)
            }
        }

        override fun a(id: String, cause: Throwable?, result: List<wk.a_2>?) {
            // A null cause is replaced by a generic OperationAbortedException so the caller always
            // receives an exception.
            cancellableContinuation.resumeWithException(cause ?: OperationAbortedException("Transcode aborted due to unknown error"))
        }
    }

    companion object {
        /**
         * The MediaFormat key read for the source's rotation in degrees.
         */
        private const val ROTATION_KEY = "rotation-degrees"
    }
}
