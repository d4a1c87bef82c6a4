/*
 * Trims a media file to the range from startTime to endTime by decoding and re-encoding its AVC
 * video and AAC audio into a new MPEG-4 file, and reports progress through an RxJava Observable.
 * One MediaExtractor is handed to a TrackDecodeFeeder per track, each TranscodeBufferPump joins a
 * decoder to its encoder, and each MuxerTrackWriter joins an encoder to the one MediaMuxer.
 * runTrim finds the tracks and configures every codec first, then starts the decoders, the
 * encoders and the muxer in that order. Its loop then steps each stage until none reports work
 * left. release tears everything down and sets a flag that the loop checks.
 */
package com.zenbelor.recorder.core.video.trim

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.os.Build
import android.view.Surface
import com.zenbelor.recorder.core.extension.getIntOrThrow
import com.zenbelor.recorder.core.extension.getLongOrThrow
import com.zenbelor.recorder.core.extension.getStringOrNull
import com.zenbelor.recorder.core.model.ProgressResult
import com.zenbelor.recorder.core.utils.RecordVideoUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.io.File
import kotlin.time.Duration
import kotlin.time.ExperimentalTime
import logging.ErrorLogger

/**
 * Each instance holds a single trim job, and every codec, the extractor and the muxer belong to
 * it. release frees the extractor and muxer, so an instance cannot run a second trim after
 * release.
 */
@OptIn(ExperimentalTime::class)
class VideoTrimmer(
    private val sourceFile: File,
    private val destinationFile: File,
    private val startTime: Duration,
    private val endTime: Duration,
    private val videoBitRate: Int,
    private val audioBitRate: Int
) {

    /**
     * setDataSource runs during construction, so an unreadable source makes the constructor throw.
     * The video and audio feeders share this extractor.
     */
    private val mediaExtractor = MediaExtractor().apply { setDataSource(sourceFile.absolutePath) }

    /**
     * Each codec is created lazily on first access, and all four use the fixed MIME types from the
     * companion object.
     */
    private val videoDecoder by lazy {
        MediaCodec.createDecoderByType(VIDEO_MIME_TYPE)
    }

    private val videoEncoder by lazy {
        MediaCodec.createEncoderByType(VIDEO_MIME_TYPE)
    }

    private val audioDecoder by lazy {
        MediaCodec.createDecoderByType(AUDIO_MIME_TYPE)
    }

    private val audioEncoder by lazy {
        MediaCodec.createEncoderByType(AUDIO_MIME_TYPE)
    }

    /**
     * Kept in a field so release can free the encoder's input surface that runTrim creates.
     */
    private var inputSurface: Surface? = null

    // We want to make sure we don't start/stop codecs
    // or muxers twice after release
    private var isReleased = false
    /**
     * These flags make each start and stop helper run at most once per transition, so release can
     * call the stop helpers whatever state runTrim reached.
     */
    private var decodersStarted = false
    private var encodersStarted = false
    /**
     * runTrim must set this before any start or stop helper runs, because those helpers use it to
     * decide whether the audio codecs take part.
     */
    private var hasAudio = false

    /**
     * Created in the constructor, so the destination file is opened as soon as the trimmer is
     * built.
     */
    private val mediaMuxer: MediaMuxer = MediaMuxer(
        destinationFile.absolutePath,
        MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4
    )

    private var muxerStarted = false

    /**
     * Does nothing if the decoders are already started; the audio decoder starts only when
     * hasAudio is true.
     */
    private fun startDecoders() {
        if (decodersStarted) return
        videoDecoder.start()
        if (hasAudio) {
            audioDecoder.start()
        }
        decodersStarted = true
    }

    private fun startEncoders() {
        if (encodersStarted) return
        videoEncoder.start()
        if (hasAudio) {
            audioEncoder.start()
        }
        encodersStarted = true
    }

    private fun startMediaMuxer() {
        if (muxerStarted) return
        mediaMuxer.start()
        muxerStarted = true
    }

    /**
     * Does nothing unless the decoders were started, then clears the flag so a second call is
     * harmless.
     */
    private fun stopDecoders() {
        if (!decodersStarted) return
        videoDecoder.stop()
        if (hasAudio) {
            audioDecoder.stop()
        }
        decodersStarted = false
    }

    private fun stopEncoders() {
        if (!encodersStarted) return
        videoEncoder.stop()
        if (hasAudio) {
            audioEncoder.stop()
        }
        encodersStarted = false
    }

    private fun stopMediaMuxer() {
        if (!muxerStarted) return
        mediaMuxer.stop()
        muxerStarted = false
    }

    private fun runTrim(emitter: ObservableEmitter<ProgressResult<File>>) {
        // inMicroseconds is a Double, and toLong drops any fraction, so 1.5 seconds becomes
        // 1_500_000.
        val trimStartTimeDurationUs = startTime.inMicroseconds.toLong()
        val trimEndTimeDurationUs = endTime.inMicroseconds.toLong()

        if (trimStartTimeDurationUs < 0) {
            throw IllegalArgumentException("Trim start time must be non-negative")
        }

        if (trimEndTimeDurationUs <= trimStartTimeDurationUs) {
            throw IllegalArgumentException("Trim end time must be after trim start time")
        }

        var videoExtractorTrack = -1
        var audioExtractorTrack = -1

        var videoTrackFormat: MediaFormat? = null
        var audioTrackFormat: MediaFormat? = null

        // Every track whose MIME type matches, ignoring case, is selected on the extractor and
        // added to the muxer. If a type occurs more than once, the variables keep the last such
        // track.
        for (track in 0 until mediaExtractor.trackCount) {
            val format = mediaExtractor.getTrackFormat(track)
            val mime = format.getStringOrNull(MediaFormat.KEY_MIME)
            when {
                mime?.equals(VIDEO_MIME_TYPE, ignoreCase = true) == true -> {
                    videoExtractorTrack = track
                    mediaExtractor.selectTrack(videoExtractorTrack)
                    videoTrackFormat = format
                    mediaMuxer.addTrack(format)
                }
                mime?.equals(AUDIO_MIME_TYPE, ignoreCase = true) == true -> {
                    audioExtractorTrack = track
                    mediaExtractor.selectTrack(audioExtractorTrack)
                    audioTrackFormat = format
                    mediaMuxer.addTrack(format)
                }
            }
        }

        hasAudio = audioTrackFormat != null

        // A source without an AVC track fails here with IllegalStateException. A source without an
        // audio track goes on video-only.
        checkNotNull(videoTrackFormat) { "Did not find a track in the data source with MIME type $VIDEO_MIME_TYPE" }

        val videoWidth = videoTrackFormat.getIntOrThrow(MediaFormat.KEY_WIDTH)
        val videoHeight = videoTrackFormat.getIntOrThrow(MediaFormat.KEY_HEIGHT)

        val videoDurationUs = videoTrackFormat.getLongOrThrow(MediaFormat.KEY_DURATION)

        // The start must fall strictly inside the video duration. With a duration of 10_000_000
        // µs, a start of 10_000_000 is rejected.
        if (trimStartTimeDurationUs >= videoDurationUs) {
            throw IllegalStateException("Trim start time $trimStartTimeDurationUs was beyond the duration $videoDurationUs of the data source")
        }

        // Check that the encoder supports the COLOR_FormatSurface color format
        // This is required as we will be putting a Surface into the encoder
        val requiredColorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface
        val capabilities = videoEncoder.codecInfo.getCapabilitiesForType(VIDEO_MIME_TYPE)
        // If the encoder reports no capabilities for the type, this check is skipped.
        if (capabilities != null && requiredColorFormat !in capabilities.colorFormats) {
            throw IllegalStateException("Encoder ${videoEncoder.name} does not supported required Color Format $requiredColorFormat")
        }

        // The audio encoder gets a freshly built stereo format at the device sample rate, while
        // the audio decoder is configured with the source track's own format.
        if (hasAudio) {
            val encodedAudioFormat = buildAudioFormat(audioBitRate)
            audioEncoder.configure(
                encodedAudioFormat,
                null,
                null,
                MediaCodec.CONFIGURE_FLAG_ENCODE
            )
            audioDecoder.configure(
                audioTrackFormat,
                null,
                null,
                0
            )
        }

        val encodedVideoFormat = buildVideoFormat(videoWidth, videoHeight, videoBitRate)
        // createInputSurface must be called after configure and before start, so the encoder is
        // configured first. The decoder then renders decoded frames straight into that surface
        // instead of into output buffers.
        videoEncoder.configure(encodedVideoFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
        val inputSurface = videoEncoder.createInputSurface()
        this.inputSurface = inputSurface
        videoDecoder.configure(videoTrackFormat, inputSurface, null, 0)

        val videoFeeder = TrackDecodeFeeder(
            mediaExtractor = mediaExtractor,
            destinationDecoder = videoDecoder,
            mediaExtractorTrack = videoExtractorTrack,
            trimStartTimeDurationUs = trimStartTimeDurationUs,
            trimEndTimeDurationUs = trimEndTimeDurationUs
        )

        // Video is pumped with trimToTimeExact set to true, while audio below uses false.
        val videoTranscodeFeeder = TranscodeBufferPump(
            tag = "VideoFeeder",
            sourceCodec = videoDecoder,
            destinationCodec = videoEncoder,
            trimStartTimeDurationUs = trimStartTimeDurationUs,
            trimEndTimeDurationUs = trimEndTimeDurationUs,
            trimToTimeExact = true
        )

        val mediaMuxerVideoFeeder = MuxerTrackWriter(
            feedAudioTrack = false,
            sourceCodec = videoEncoder,
            mediaExtractor = mediaExtractor,
            mediaMuxer = mediaMuxer,
            trimEndTimeDurationUs = trimEndTimeDurationUs,
            mediaExtractorTrack = videoExtractorTrack
        )

        // Both feeders seek the shared extractor, and the check below reads the position they
        // leave it at.
        videoFeeder.seekToStart()

        val audioFeeder = TrackDecodeFeeder(
            mediaExtractor = mediaExtractor,
            destinationDecoder = audioDecoder,
            mediaExtractorTrack = audioExtractorTrack,
            trimStartTimeDurationUs = trimStartTimeDurationUs,
            trimEndTimeDurationUs = trimEndTimeDurationUs
        ).takeIf { hasAudio }

        val audioTranscodeFeeder = TranscodeBufferPump(
            tag = "AudioFeeder",
            sourceCodec = audioDecoder,
            destinationCodec = audioEncoder,
            trimStartTimeDurationUs = trimStartTimeDurationUs,
            trimEndTimeDurationUs = trimEndTimeDurationUs,
            trimToTimeExact = false
        ).takeIf { hasAudio }

        val mediaMuxerAudioFeeder = MuxerTrackWriter(
            feedAudioTrack = true,
            sourceCodec = audioEncoder,
            mediaExtractor = mediaExtractor,
            mediaMuxer = mediaMuxer,
            trimEndTimeDurationUs = trimEndTimeDurationUs,
            mediaExtractorTrack = audioExtractorTrack
        ).takeIf { hasAudio }

        audioFeeder?.seekToStart()

        // sampleTime is negative when the extractor has no sample left, so the seek landed past
        // the end of the source.
        if (mediaExtractor.sampleTime < 0) {
            throw IllegalStateException("Trim start time $trimStartTimeDurationUs was beyond the end of the data source")
        }

        // Codecs are started only after every configure call, and the muxer is started only after
        // all addTrack calls, as MediaMuxer requires.
        startDecoders()
        startEncoders()
        startMediaMuxer()

        try {
            while (true) {
                val currentSamplePTS = mediaExtractor.sampleTime
                // Progress is the extractor position over the trim end, capped at 0.999 so that
                // 1.0 is sent only after the file is finished. For example, 4_500_000 / 6_000_000
                // gives 0.75.
                currentSamplePTS.toFloat().div(trimEndTimeDurationUs)
                    .coerceAtMost(0.999f).also { percentComplete ->
                        emitter.onNext(
                            ProgressResult(
                                destinationFile,
                                percentComplete
                            )
                        )
                    }

                // Each pass moves video one step through extract, decode to surface, encode and
                // mux, then does the same for audio if it is present.
                videoFeeder.feedInput()
                videoTranscodeFeeder.transferBuffer()
                mediaMuxerVideoFeeder.processNext()

                audioFeeder?.feedInput()
                audioTranscodeFeeder?.transferBuffer()
                mediaMuxerAudioFeeder?.processNext()

                // A release call during the loop sets isReleased, which ends the loop at the next
                // pass.
                if (isReleased) {
                    break
                }
                else if (
                    videoFeeder.isFeeding() ||
                    videoTranscodeFeeder.isRunning()
                ) {
                    continue
                }
                else if (
                    audioFeeder?.isFeeding() == true ||
                    audioTranscodeFeeder?.isRunning() == true ||
                    mediaMuxerAudioFeeder?.isActive() == true ||
                    mediaMuxerVideoFeeder.isActive()
                ) {
                    continue
                }

                break
            }

            // release stops the muxer, which finishes the output file before the final progress
            // value and completion are emitted.
            release()

            emitter.onNext(
                ProgressResult(
                    destinationFile,
                    1f
                )
            )
            emitter.onComplete()

        } catch (e: IllegalStateException) {
            // Thrown when the codecs are released while the loop is still running
            release()
            emitter.tryOnError(e)
        }
    }

    /**
     * Sets isReleased first so a running loop stops, then releases the extractor, decoders,
     * encoders, muxer and surface in that order. An IllegalStateException at any step is swallowed
     * and skips the steps after it.
     */
    fun release() {
        isReleased = true
        try {
            mediaExtractor.release()
            stopDecoders()
            videoDecoder.release()
            audioDecoder.release()
            stopEncoders()
            videoEncoder.release()
            audioEncoder.release()
            stopMediaMuxer()
            mediaMuxer.release()
            inputSurface?.release()
            inputSurface = null
        } catch (e: IllegalStateException) {
            // ignore
        }
    }

    /**
     * The trim runs synchronously inside subscribe, on whatever thread the subscription is made
     * on. An exception thrown out of runTrim reaches the subscriber as onError through
     * Observable.create.
     */
    fun createTrimObservable() = Observable.create { emitter: ObservableEmitter<ProgressResult<File>> ->
        runTrim(emitter)
    }

    companion object {
        /**
         * These MIME types pick the codecs and decide which source tracks are trimmed; other track
         * types are ignored.
         */
        const val VIDEO_MIME_TYPE = "video/avc"
        const val AUDIO_MIME_TYPE = "audio/mp4a-latm"

        private fun buildAudioFormat(
            audioBitRate: Int
        ) = MediaFormat().apply {
            setString(MediaFormat.KEY_MIME, AUDIO_MIME_TYPE)
            setInteger(MediaFormat.KEY_BIT_RATE, audioBitRate)
            // The sample rate comes from RecordVideoUtils, and the channel count is always 2
            // whatever the source has.
            setInteger(MediaFormat.KEY_SAMPLE_RATE, RecordVideoUtils.getAudioSampleRate())
            setInteger(MediaFormat.KEY_CHANNEL_COUNT, 2)
        }

        private fun buildVideoFormat(
            outputWidth: Int,
            outputHeight: Int,
            outputBitRate: Int
        ) = MediaFormat().apply {
            setString(MediaFormat.KEY_MIME, VIDEO_MIME_TYPE)
            setInteger(MediaFormat.KEY_WIDTH, outputWidth)
            setInteger(MediaFormat.KEY_HEIGHT, outputHeight)
            setInteger(MediaFormat.KEY_BIT_RATE, outputBitRate)
            // Fixed at 30 frames per second with a key frame every 3 seconds. The surface color
            // format matches the input surface used in runTrim.
            setInteger(MediaFormat.KEY_FRAME_RATE, 30)
            setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 3)
            setInteger(
                MediaFormat.KEY_COLOR_FORMAT,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface
            )
        }

        /**
         * Returns true only when an encoder and a decoder exist for both output formats and each
         * decoder type allows at least 6 concurrent instances. Decoder lookup reuses the encoder
         * formats.
         */
        fun isTrimSupported(
            outputWidth: Int,
            outputHeight: Int,
            outputVideoBitRate: Int,
            outputAudioBitRate: Int
        ): Boolean {
            val videoEncoderFormat = buildVideoFormat(outputWidth, outputHeight, outputVideoBitRate)
            val audioEncoderFormat = buildAudioFormat(outputAudioBitRate)
            val mediaCodecList = MediaCodecList(MediaCodecList.ALL_CODECS)
            val videoEncoderForFormat = mediaCodecList.findEncoderForFormat(videoEncoderFormat)
            val videoDecoderForFormat = mediaCodecList.findDecoderForFormat(videoEncoderFormat)
            val audioEncoderForFormat = mediaCodecList.findEncoderForFormat(audioEncoderFormat)
            val audioDecoderForFormat = mediaCodecList.findDecoderForFormat(audioEncoderFormat)

            return if (listOf<String?>(
                    videoEncoderForFormat,
                    videoDecoderForFormat,
                    audioEncoderForFormat,
                    audioDecoderForFormat
                ).all { it != null }
            ) {
                // check the number of concurrent decoder instances
                try {
                    val videoDecoder = MediaCodec.createDecoderByType(VIDEO_MIME_TYPE)
                    val maxVideoDecoderInstancesQ =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            videoDecoder.codecInfo
                                .getCapabilitiesForType(VIDEO_MIME_TYPE)
                                .maxSupportedInstances
                        } else null

                    // Each probe codec is released as soon as its limit is read, so the check
                    // holds at most one codec at a time.
                    videoDecoder.release()

                    val audioDecoder = MediaCodec.createDecoderByType(AUDIO_MIME_TYPE)
                    val maxAudioDecoderInstancesQ =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            audioDecoder.codecInfo
                                .getCapabilitiesForType(AUDIO_MIME_TYPE)
                                .maxSupportedInstances
                        } else null
                    audioDecoder.release()

                    maxVideoDecoderInstancesQ != null &&
                            maxVideoDecoderInstancesQ >= 6 &&
                            maxAudioDecoderInstancesQ != null &&
                            maxAudioDecoderInstancesQ >= 6
                } catch (e: Exception) {
                    // Any failure while creating or querying the probe codecs is logged and
                    // reported as unsupported.
                    ErrorLogger.e(
                        e,
                        "Exception while checking trim compatibility. Disabling trim."
                    )
                    false
                }
            } else {
                false
            }
        }
    }
}
