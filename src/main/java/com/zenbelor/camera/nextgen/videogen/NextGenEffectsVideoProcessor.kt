/*
 * Re-encodes a video file with an effects bitmap drawn over every frame, and reports progress and
 * the result through resultFlow. The decoder renders each frame into a SurfaceTexture. The frame
 * is drawn with GL together with the bitmap for the same timestamp into the encoder's input
 * surface via TimelineRecorder, and encoded samples go to an MP4 muxer that also receives the
 * source audio. start runs setUpCodecs, processFrames and releaseResources on a new thread. A
 * handler thread signals new decoder frames through frameAvailable under frameLock, and
 * videoGenerationState lets cancel stop the loops from another thread.
 */
package com.zenbelor.camera.nextgen.videogen

import android.graphics.SurfaceTexture
import android.media.MediaCodec
import android.media.MediaMuxer
import android.opengl.GLES20
import android.opengl.Matrix
import android.os.Handler
import android.os.HandlerThread
import android.view.Surface
import com.zenbelor.camera.commonktx.extension.getTag
import com.zenbelor.camera.commonktx.media.loadIntoMuxer
import com.zenbelor.camera.core.providers.AsyncError
import com.zenbelor.camera.core.providers.AsyncLoading
import com.zenbelor.camera.core.providers.Idle
import com.zenbelor.camera.core.providers.ProviderResult
import com.zenbelor.camera.core.providers.ProviderSuccess
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.Logger
import stream.BitmapStreamEngine

internal class NextGenEffectsVideoProcessor(
    private val videoGenerationConfig: VideoGenerationConfig,
) {

    private val _resultFlow: MutableStateFlow<ProviderResult<String>> = MutableStateFlow(Idle)
    val resultFlow = _resultFlow.asStateFlow()
    /**
     * A 5 microsecond timeout makes each dequeue call return almost at once, so the processing
     * loops poll instead of blocking.
     */
    private val timeoutUs: Long = 5L

    private lateinit var decoder: MediaCodec
    private lateinit var encoder: MediaCodec
    private lateinit var muxer: MediaMuxer
    private lateinit var videoRenderer: GlRenderer
    private lateinit var effectRenderer: GlRenderer
    private lateinit var inputSurface: Surface // eglSurface linked to MediaCodec
    private lateinit var outputSurface: Surface // temporary surface for decoder surface output
    private lateinit var surfaceTexture: SurfaceTexture
    private lateinit var handlerThread: HandlerThread
    private val bufferInfo = MediaCodec.BufferInfo()
    private var inputEndReached = false
    /**
     * Stays -1 until the encoder reports its output format and the muxer track is added.
     */
    private var muxerVideoTrackIndex: Int = -1
    /**
     * Stays null when the config has no audio format, which skips audio muxing.
     */
    private var audioTrackIndex: Int? = null
    private var timelineRecorder = TimelineRecorder()
    private val transformMatrix = FloatArray(16)
    private val frameLock = Object()
    /**
     * Set by onFrameAvailable on the handler thread and cleared by awaitFrame on the processing
     * thread.
     */
    @Volatile private var frameAvailable = false
    private var videoGenerationState = VideoGenerationState.INITIAL
    /**
     * Negating y maps a vertex at the top edge (y = 1) to the bottom edge (y = -1), flipping the
     * effects bitmap vertically when drawn.
     */
    private val effectsLayerMVP: FloatArray by lazy {
        FloatArray(16).apply {
            Matrix.setIdentityM(this, 0)
            Matrix.scaleM(this, 0, 1f, -1f, 1f)
        }
    } // yAxis is inverted in openGL
    /**
     * Left as identity because the video's own orientation comes from the SurfaceTexture transform
     * matrix passed beside it.
     */
    private val videoMVP: FloatArray by lazy { FloatArray(16).apply { Matrix.setIdentityM(this, 0) } }

    /**
     * Queues at most one sample per call; if no input buffer frees up within the timeout, nothing
     * happens and the next outer loop pass tries again.
     */
    private fun feedDecoderInput() {
        val inputIndex = decoder.dequeueInputBuffer(timeoutUs)
        if (inputIndex >= 0) {
            val inputBuffer = decoder.getInputBuffer(inputIndex) ?: return
            val sampleSize = videoGenerationConfig.videoExtractor.readSampleData(inputBuffer, 0)
            if (sampleSize >= 0) {
                decoder.queueInputBuffer(
                    inputIndex,
                    0,
                    sampleSize,
                    videoGenerationConfig.videoExtractor.sampleTime,
                    videoGenerationConfig.videoExtractor.sampleFlags
                )
                // Moves the extractor to the next sample; without it the same sample would be read
                // on every call.
                videoGenerationConfig.videoExtractor.advance()
            } else {
                // No more samples: signal end of stream to the decoder
                decoder.queueInputBuffer(inputIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                inputEndReached = true
            }
        }
    }

    private fun setUpCodecs() {
        videoGenerationState = VideoGenerationState.INITIALIZING
        // The encoder is configured before createInputSurface, because MediaCodec allows an input
        // surface only between configure and start.
        encoder = MediaCodec.createEncoderByType(videoGenerationConfig.formatInfo.outMime)

        encoder.configure(
            videoGenerationConfig.formatInfo.outputFormat,
            null,
            null,
            MediaCodec.CONFIGURE_FLAG_ENCODE
        )
        inputSurface = encoder.createInputSurface()
        timelineRecorder.also {
            it.setSurface(inputSurface)
        }

        //create a texture, link a surface to the texture
        videoRenderer = GlRenderer()
        effectRenderer = GlRenderer(
            withAlphaChannel = false
        )
        //we create a textureId to link the surfaceTexture
        val textureId = videoRenderer.createTexture()
        surfaceTexture = SurfaceTexture(textureId)
        // Frame callbacks need a looper other than the processing thread's, because that thread
        // blocks in awaitFrame until the callback sets the flag.
        handlerThread = HandlerThread("FrameHandlerThread").apply {
            start()
        }
        surfaceTexture.setOnFrameAvailableListener(
            { onFrameAvailable(it) },
            Handler(handlerThread.looper)
        )
        outputSurface = Surface(surfaceTexture)

        //now create the decoder rendering into outputSurface
        decoder = MediaCodec.createDecoderByType(videoGenerationConfig.formatInfo.outMime)
        // Passing outputSurface makes decoded frames go to the SurfaceTexture instead of into
        // readable output buffers.
        decoder.configure(
            videoGenerationConfig.decoderFormat,
            outputSurface,
            null,
            0
        )

        // The muxer is created here but started only after the encoder reports its output format,
        // since every track must be added before start.
        muxer = MediaMuxer(
            videoGenerationConfig.outputFilePath,
            MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4
        )

        encoder.start()
        decoder.start()
    }

    /**
     * Sets the flag and wakes awaitFrame; if the flag is still set, the previous frame was never
     * consumed, and only a warning is logged.
     */
    private fun onFrameAvailable(surfaceTexture: SurfaceTexture) {
        synchronized(frameLock) {
            if (frameAvailable) {
                // Logging when GlSurfaceTexture has more than one frame,
                // in which case we skip passing it to the gl rendering
                Logger.w(getTag(), "Frame available before the last frame was process...we dropped some frames")
            }
            frameAvailable = true
            frameLock.notifyAll()
        }
    }

    /**
     * Success requires that no exception was thrown and the state is not CANCELED. Resources are
     * released and the bitmap engine's processing is cancelled in every case before success is
     * published. A cancel without an exception leaves the last AsyncLoading value in the flow.
     */
    private fun runProcessing(bitmapStreamEngine: BitmapStreamEngine) {
        var success = false
        try {
            setUpCodecs()
            processFrames(bitmapStreamEngine)
            success = videoGenerationState != VideoGenerationState.CANCELED
        } catch (e: Throwable) {
            _resultFlow.value = AsyncError(exception = e)
            videoGenerationState = VideoGenerationState.CANCELED
            Logger.e(message = e.message.toString(), ex = e)
        } finally {
            releaseResources()
            bitmapStreamEngine.cancelProcessing()
        }
        if (success) {
            videoGenerationState = VideoGenerationState.COMPLETED
            _resultFlow.value = ProviderSuccess(videoGenerationConfig.outputFilePath)
        }
    }

    /**
     * Each outer pass feeds at most one sample to the decoder. The inner loop then drains encoder
     * output, and only when the encoder has nothing ready does it pull one decoded frame, keeping
     * the pipeline to a frame at a time. The loops end when the encoder emits end of stream or the
     * state becomes CANCELED.
     */
    private fun processFrames(bitmapStreamEngine: BitmapStreamEngine) {
        var allInputFeed = false
        var done = false
        videoGenerationState = VideoGenerationState.PROCESSING
        inputEndReached = allInputFeed
        while (!done && videoGenerationState != VideoGenerationState.CANCELED) {
            if (!inputEndReached) {
                feedDecoderInput()
            }

            var encoderDateLeft = true
            // Once the decoder has delivered end of stream, only encoder output is drained.
            var decoderDataLeft = !allInputFeed
            while ((encoderDateLeft || decoderDataLeft)
                && videoGenerationState != VideoGenerationState.CANCELED
            ) {
                val encoderOutputId = encoder.dequeueOutputBuffer(bufferInfo, timeoutUs)
                if (encoderOutputId >= 0) {
                    val encodedData = encoder.getOutputBuffer(encoderOutputId)
                    encodedData?.let {
                        muxer.writeSampleData(
                            muxerVideoTrackIndex,
                            it,
                            bufferInfo
                        )
                    }
                    encoder.releaseOutputBuffer(encoderOutputId, false)

                    // The encoder's end-of-stream buffer means every frame has been written, so
                    // both loops end.
                    if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                        done = true
                        break
                    }
                } else if (encoderOutputId == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    encoderDateLeft = false
                } else if (encoderOutputId == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // The video track is added from the encoder's real output format and the
                    // optional audio track from the config, and then the muxer starts. The entire
                    // audio stream is copied in at this point, before any video sample is written.
                    muxerVideoTrackIndex = muxer.addTrack(encoder.outputFormat)
                    videoGenerationConfig.audioFormat?.let {
                        audioTrackIndex = muxer.addTrack(it)
                    }
                    muxer.start()
                    audioTrackIndex?.let {
                        videoGenerationConfig.audioExtractor.loadIntoMuxer(
                            it,
                            muxer,
                            videoGenerationConfig.audioFormat
                        )
                    }
                }
                // The decoder is polled only when the encoder reported no output and decoder end
                // of stream has not been seen.
                if (encoderOutputId == MediaCodec.INFO_TRY_AGAIN_LATER && !allInputFeed) { //encoder is idle, pull the next decoded frame
                    val frameDecoderData = decoder.dequeueOutputBuffer(bufferInfo, timeoutUs)
                    if (frameDecoderData >= 0) {
                        // A zero-size buffer, such as an empty end-of-stream buffer, is released
                        // without rendering, because no frame would reach the SurfaceTexture and
                        // awaitFrame would never return.
                        val doRender = bufferInfo.size > 0
                        // The BufferInfo indicates the current video frame is ready to be rendered,
                        decoder.releaseOutputBuffer(
                            frameDecoderData,
                            doRender
                        )
                        if (doRender) {
                            // Wait until the decoded frame reaches the surface texture
                            awaitFrame()

                            surfaceTexture.apply {
                                // Latches the newest decoder frame into the texture, and its
                                // transform matrix corrects the frame's orientation for
                                // videoRenderer.
                                updateTexImage()
                                getTransformMatrix(transformMatrix) // texture being modified by surfaceTexture mvp
                            }

                            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
                            GLES20.glClearColor(0f, 0f, 0f, 0f)
                            GLES20.glViewport(
                                0,
                                0,
                                videoGenerationConfig.formatInfo.width,
                                videoGenerationConfig.formatInfo.height
                            )
                            videoRenderer.draw(videoMVP, transformMatrix, null)

                            // The bitmap is requested at the decoded frame's timestamp, so the
                            // effects line up with the video time.
                            val bitmapToRender = bitmapStreamEngine.renderFrame(
                                width = videoGenerationConfig.formatInfo.width,
                                height = videoGenerationConfig.formatInfo.height,
                                frameTimeUs = bufferInfo.presentationTimeUs
                            )
                            effectRenderer.draw(effectsLayerMVP, null, bitmapToRender)
                            timelineRecorder.also {
                                // Microseconds times 1000 gives nanoseconds; for example, 33,333
                                // us becomes 33,333,000.
                                it.recordFrame(bufferInfo.presentationTimeUs * 1000)
                                it.commitFrame()
                            }
                        }
                        // Integer percentage: a frame at 2,500,000 against a duration of
                        // 10,000,000 gives 25, and fractions are truncated.
                        val currentProgress =
                            ((bufferInfo.presentationTimeUs * 100) / videoGenerationConfig.formatInfo.duration)
                        _resultFlow.value = AsyncLoading(progress = currentProgress)
                        // Decoder end of stream is forwarded to the surface-fed encoder, and no
                        // more decoded frames are requested.
                        if ((bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            encoder.signalEndOfInputStream()
                            allInputFeed = true
                        }
                    } else if (frameDecoderData == MediaCodec.INFO_TRY_AGAIN_LATER) {
                        decoderDataLeft = false
                    }
                }
            }
        }
    }

    private fun releaseResources() {
        // Every release runs inside one try, so an exception from any step is logged and the steps
        // after it are skipped.
        try {
            videoGenerationConfig.releaseExtractors()
            decoder.apply {
                stop()
                release()
            }
            encoder.apply {
                stop()
                release()
            }
            timelineRecorder.release()
            inputSurface.release()
            outputSurface.release()
            muxer.apply {
                stop()
                release()
            }
            // quitSafely lets pending frame callbacks finish before the handler thread's looper
            // stops.
            handlerThread.quitSafely()
            muxerVideoTrackIndex = -1
            audioTrackIndex = -1
        } catch (ex: Throwable) {
            Logger.e(message = "Exception message ${ex.message}", ex = ex)
        }
    }

    /**
     * Waits in 20 ms slices and logs a warning after each one, with no overall limit. Clearing the
     * flag means the next frame needs a new signal.
     */
    private fun awaitFrame() {
        synchronized(frameLock) {
            while (!frameAvailable) {
                // Wait for onFrameAvailable to notify before timeout
                frameLock.wait(20L)
                if (!frameAvailable) {
                    // Log the timeout and keep waiting
                    Logger.w(message = "Surface frame wait timed out")
                }
            }
            frameAvailable = false
        }
    }

    fun cancel() {
        // The processing loops check this state on every pass, so they exit at their next check.
        videoGenerationState = VideoGenerationState.CANCELED
        releaseResources()
    }

    fun start(bitmapStreamEngine: BitmapStreamEngine) {
        // Each call starts a new plain thread, and the caller observes the outcome only through
        // resultFlow.
        Thread {
            runProcessing(bitmapStreamEngine)
        }.start()
    }
}
