package app.lens;

import android.media.AudioTimestamp;

import com.belrorix.camerakit.internal.FrameEvent;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

public class AudioSink2 extends Stage {
    public static final AtomicInteger activeInstances = new AtomicInteger(0);
    public static final AtomicInteger createdInstances = new AtomicInteger(0);
    public long bufferedDurationUs;
    public long skippedBytes;
    public long lastWriteTimeUs;
    public long resumeUs;
    public int encoding;
    public AudioTimestamp audioTimestamp;
    public boolean paused;
    public boolean started;
    public ViewportMetrics listenerState;
    public MediaTransactionLogger format;
    public StickerSource clock;
    public long latencyUs;
    public Marker30 track;
    public FrameTimer frameTimer;
    public boolean recording;
    public AudioRecorder recorder;
    public AudioOutput source;
    public byte[] buffer;
    public int framesWritten;
    public boolean stopped;
    public volatile boolean audioRecordStarted;
    public boolean audioRecordStopped;
    public boolean failed;
    public long startOffsetUs;
    public long startTimeUs;
    public long endOffsetUs;
    public long positionBaseUs;
    public long lastPositionUs;
    public long totalUs;
    public int sampleRate;
    public int channelCount;

    @Override
    public String name() {
        return this.format.name;
    }

    public final int bytesForDuration(FrameTimer timer, long durationMs) {
        timer.getClass();
        int sampleCount = (int) (timer.channelCount() * 44100 * timer.bitDepth() / 8 * durationMs / 1000L);
        return (sampleCount & 1) == 1 ? sampleCount + 1 : sampleCount;
    }

    public final void writeAudio(byte[] buffer, int length) {
        ((SystemClockSource) this.clock).getClass();
        long writeStartTime = System.currentTimeMillis();
        int offset = 0;

        while (offset < length) {
            if (((AudioSource) this.source).isReady()) {
                long timestampUs = this.frameTimer.timestampUs(this.framesWritten);
                int written = ((AudioSource) this.source).write(buffer, offset, length - offset, timestampUs, timestampUs, 0);
                this.framesWritten += written;
                offset += written;
            } else {
                ((SystemClockSource) this.clock).getClass();
                if (System.currentTimeMillis() - writeStartTime > 1000L) {
                    this.skippedBytes += (long) length;
                    break;
                }
            }
        }

    }

    public FrameEvent writeSilence() {
        long encodedTimeMs = this.frameTimer.timestampUs(this.framesWritten) / 1000L;
        ((SystemClockSource) this.clock).getClass();
        if (System.currentTimeMillis() - this.startOffsetUs > this.latencyUs + encodedTimeMs && ((AudioSource) this.source).isReady()) {
            byte[] silenceBuffer = new byte[2048];
            Arrays.fill(silenceBuffer, (byte) 0);
            int chunkSize = ((AudioSource) this.source).write(silenceBuffer, 0, 2048, encodedTimeMs, encodedTimeMs, 0);
            this.framesWritten += chunkSize;
            return FrameEvent.FRAME_PROCESSED;
        } else {
            return FrameEvent.NO_OP;
        }
    }

    public void release() {
        this.format.logDebug("Release, isAudioRecordStarted=%b, isAudioRecordStopped=%b", this.audioRecordStarted, this.audioRecordStopped);
        if (this.recording) {
            AudioRecorder recorder = this.recorder;
            if (recorder != null) {
                recorder.release();
                this.recorder = null;
            }
        } else {
            this.recorder.getClass();
            this.recorder.release();
            this.recorder = null;
        }

        this.source = null;
        activeInstances.decrementAndGet();
    }
}
