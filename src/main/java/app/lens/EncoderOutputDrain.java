/*
 * Pulls encoded output from an encoder and writes it to a shared muxer, handling one buffer or
 * status per processOutput call. start begins the codec, processOutput is then called repeatedly,
 * and finish stops and releases the codec. A format-change status registers the track through the
 * subclass's addTrack. Timestamps may be rebased to the first frame or clamped when out of order,
 * and a sync frame is requested whenever the key-frame interval has passed. At end of stream the
 * stage is marked done and the pending callback runs once.
 */
package app.lens;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.SystemClock;

import com.belrorix.camerakit.internal.CodecOperation;
import com.belrorix.camerakit.internal.FrameEvent;
import com.belrorix.camerakit.internal.MediaFormatException;
import com.belrorix.camerakit.internal.MediaTrackType;
import com.belrorix.camerakit.internal.MuxerException;
import com.belrorix.camerakit.internal.MuxerState;

import java.nio.ByteBuffer;

/**
 * An encoder output drain is responsible to drain the encoded frames from {@link EncoderOutputDrain#codec} and writing
 * them to the muxer ({@link EncoderOutputDrain#muxer}).
 */
public abstract class EncoderOutputDrain extends Stage {
    public EncoderCodec codec;
    public MediaTrackType track;
    public Muxer muxer;
    public MediaTransactionLogger logger;
    public EncoderConfiguration config;
    public long lastEventUs;
    /**
     * When true, a buffer earlier than the last written time is written with that last time
     * instead.
     */
    public boolean dropOutOfSync;
    /**
     * Output time of the latest key frame; it is the base of the interval that triggers sync-frame
     * requests.
     */
    public long lastKeyFrameUs;
    /**
     * Output time of the last in-order buffer; it is used to detect late buffers and to replace
     * their times.
     */
    public long lastPresentationUs;
    /**
     * Raw time of the first buffer when offsetTimestamps is set; -1 means it has not been captured
     * yet.
     */
    public long firstFrameTimeUs;
    public int frameCount;
    public int noOpCount;
    public int outOfOrderCount;
    public boolean offsetTimestamps;
    /**
     * These timers are written only while measuring is true: presentation time in ms, wall clock
     * before the write, and write duration in ms.
     */
    public LongHolder wallClockTimer;
    public LongHolder presentationTimer;
    public LongHolder writeTimer;
    public boolean measuring;

    /**
     * Drains the encoder and writes the encoded data to the associated {@link MediaTrackType}.
     *
     * @param timeoutUs the max time to wait in microseconds.
     * @return {@link FrameEvent#FRAME_PROCESSED} if a buffer or an output status was handled. Otherwise, returns
     * {@link FrameEvent#NO_OP}.
     */
    public FrameEvent processOutput(long timeoutUs) {
        try {
            // Skip if muxer is not initialized
            if (track != MediaTrackType.UNDEFINED) {
                // The state is read under the muxer's lock, the same lock held around writes
                // below.
                DefaultMuxer defaultMuxer = (DefaultMuxer) muxer;
                boolean initialized;
                synchronized (defaultMuxer) {
                    initialized = defaultMuxer.state != MuxerState.NOT_INIT;
                }
                if (!initialized) {
                    logger.logInfo("Muxer is not initialized, returning. output track %s ", track.name());
                    noOpCount += 1;
                    return FrameEvent.NO_OP;
                }
            }

            int bufferIndex = codec.dequeueOutputBuffer(timeoutUs);
            // Negative indexes are status codes rather than buffers; the codec handles each one
            // first, and format change and try-again get extra handling here.
            if (bufferIndex < 0) {
                // If track isn't properly added yet, it will be added when we receive output format.
                codec.handleOutputStatus(bufferIndex);
                if (bufferIndex == -2) { // INFO_OUTPUT_FORMAT_CHANGED is -2
                    codec.logger.logInfo("touching codec at getOutputFormat");
                    final MediaFormat outputFormat;
                    try {
                        outputFormat = codec.mediaCodec.getOutputFormat();
                    } catch (Exception e) {
                        throw codec.wrapError(CodecOperation.CODEC_OTHER_OPERATIONS, e);
                    }
                    if (MediaFormats.isVideo(outputFormat)) {
                        int curFrameRate = MediaFormats.getFrameRate(outputFormat);
                        // A non-positive output frame rate is replaced by the configured rate
                        // before the track is added, e.g. 0 with a configured 30 becomes 30.
                        if (curFrameRate <= 0) {
                            curFrameRate = MediaFormats.getFrameRate(config.mediaFormat);
                            outputFormat.setInteger(MediaFormat.KEY_FRAME_RATE, curFrameRate);
                            logger.logDebug("copy video output frame-rate from encoder config: %d",
                                curFrameRate);
                        }
                    }
                    track = addTrack(outputFormat);
                } else if (bufferIndex == -1) { //INFO_TRY_AGAIN_LATER is -1
                    noOpCount += 1;
                    return FrameEvent.NO_OP;
                }
                // Every status other than try-again, format change included, counts as a processed
                // frame, and no buffer is released for it.
                frameCount += 1;
                return FrameEvent.FRAME_PROCESSED;
            }

            if (codec.isCodecConfig()) {
                logger.logDebug("encoder: codec config buffer");
            } else {
                final MediaCodec.BufferInfo bufferInfo = codec.getBufferInfo();
                // duplicate shares the bytes but has its own position and limit, so narrowing it
                // leaves the codec's buffer untouched; e.g. offset 16 and size 512 expose bytes 16
                // to 527.
                ByteBuffer buffer = codec.getOutputBuffer(bufferIndex).duplicate();
                buffer.position(bufferInfo.offset);
                buffer.limit(bufferInfo.offset + bufferInfo.size);
                MediaCodec.BufferInfo outputBufferInfo = bufferInfo;
                long presentationTimeUs = bufferInfo.presentationTimeUs;
                if (presentationTimeUs < lastPresentationUs) {
                    outOfOrderCount += 1;
                }
                if (dropOutOfSync && presentationTimeUs < lastPresentationUs) {
                    logger.logDebug("Encoder out of sync last: %d cur: %d", lastPresentationUs,
                        bufferInfo.presentationTimeUs);
                    // replace current info with the last one
                    MediaCodec.BufferInfo newBufferInfo = new MediaCodec.BufferInfo();
                    // A fresh info leaves the codec's own info intact; e.g. last 1000 and current
                    // 900 writes 1000, and lastPresentationUs stays 1000.
                    newBufferInfo.set(bufferInfo.offset, bufferInfo.size, lastPresentationUs, bufferInfo.flags);
                    outputBufferInfo = newBufferInfo;
                } else {
                    if (offsetTimestamps) {
                        if (firstFrameTimeUs == -1) {
                            firstFrameTimeUs = presentationTimeUs;
                            logger.logDebug("encoder: firstFrameTimeUs=%d", presentationTimeUs);
                        }
                        // Until it is replaced this is the codec's own info, edited in place; e.g.
                        // first frame 5000 and current 38333 writes 33333.
                        outputBufferInfo.presentationTimeUs = presentationTimeUs - firstFrameTimeUs;
                    }
                    lastPresentationUs = outputBufferInfo.presentationTimeUs;
                }

                // A key frame resets the interval base; for other frames a keyFrameIntervalMs of
                // -1 turns off sync-frame requests.
                if ((outputBufferInfo.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0) {
                    lastKeyFrameUs = outputBufferInfo.presentationTimeUs;
                } else {
                    final long keyFrameInterval = config.keyFrameIntervalMs;
                    if (keyFrameInterval != -1L) {
                        long elapsedTime = outputBufferInfo.presentationTimeUs - lastKeyFrameUs;
                        // The interval is in ms and times are in µs; e.g. 2000 ms after a key
                        // frame at 0 requests a sync frame on each non-key buffer from 2000000 µs
                        // until a key frame arrives.
                        if (elapsedTime >= keyFrameInterval * 1000) {
                            logger.logDebug(
                                "request I Frame, last I-Frame timestamp:%d, current "
                                    + "frame timestamp:%d",
                                lastKeyFrameUs, outputBufferInfo.presentationTimeUs);
                            final Bundle params = new Bundle();
                            params.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
                            codec.setParameters(params);
                        }
                    }
                }

                long startTimeMs = 0L;

                if (measuring) {
                    // record the reported presentation time
                    presentationTimer.setValue(outputBufferInfo.presentationTimeUs / 1000L);
                    // record wall clock time before write starts
                    wallClockTimer.setValue(SystemClock.elapsedRealtime());
                    startTimeMs = SystemClock.elapsedRealtime();
                }

                // Zero-size buffers are not written but still reach the end-of-stream check and
                // the release below.
                if (outputBufferInfo.size != 0) {
                    MediaTrackType outputTrack = track;
                    DefaultMuxer defaultMuxer = (DefaultMuxer) muxer;
                    // Blocks on the muxer's write condition with a 10000 limit; if it stays
                    // closed, the write fails with a MuxerException carrying the muxer's
                    // description.
                    if (!defaultMuxer.writeCondition.block(10000L)) {
                        throw new MuxerException(
                            "The write condition is not opened while trying to write sample data to track: "
                                + outputTrack + ", details: " + defaultMuxer.describe());
                    }
                    // The state is checked again under the lock, so a sample is written only while
                    // STARTED; otherwise it is logged and dropped, and the buffer is still
                    // released.
                    synchronized (defaultMuxer) {
                        MuxerState state = defaultMuxer.state;
                        if (state != MuxerState.STARTED) {
                            defaultMuxer.logger.logDebug("Muxer not in started state during writing %s", state);
                        } else {
                            defaultMuxer.writeSample(outputTrack, buffer, outputBufferInfo);
                        }
                    }
                }

                if (measuring) {
                    // get elapsed duration
                    writeTimer.setValue(SystemClock.elapsedRealtime() - startTimeMs);
                }

                if (codec.isEndOfStream()) {
                    logger.logDebug("EOS");
                    boolean wasDone;
                    // done is tested and set under this object's lock, so the pending callback
                    // runs at most once even if end of stream is seen again.
                    synchronized (this) {
                        wasDone = done;
                        if (!wasDone) {
                            taskRunner.logDebug("%s Marking stage done", name());
                            done = true;
                        }
                    }
                    if (!wasDone) {
                        StageCallback callback = pending;
                        if (callback != null) {
                            callback.run();
                        }
                    }
                }

            }
            codec.releaseOutputBuffer(bufferIndex, false);
            frameCount += 1;
            return FrameEvent.FRAME_PROCESSED;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Stops the output drain and releases the encoder.
     */
    public void finish() {
        // The released flag is read under the lock, but the codec calls run outside it; release
        // still runs when stop throws.
        boolean isFinished = false;
        synchronized (this) {
            isFinished = released;
        }
        if (!isFinished) {
            try {
                codec.stop();
            } finally {
                codec.release();
            }
        }

        // Reached only after stop and release complete or are skipped, so a later call skips the
        // codec.
        synchronized (this) {
            released = true;
        }
    }

    /**
     * Called on every format-change status; the track it returns replaces track.
     */
    public abstract MediaTrackType addTrack(MediaFormat format)
        throws MediaFormatException;

    /**
     * Starts the output drain.
     */
    public void start() {
        logger.logDebug("start encoder");
        codec.start();
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
