package app.lens;

import android.media.AudioTrack;
import android.os.SystemClock;

import com.belrorix.camerakit.internal.Checks;
import com.belrorix.camerakit.internal.ParcelUtils;

import java.lang.reflect.Method;

public final class AudioTrackPositionTracker {
    public AudioTrack audioTrack;

    public int bufferSize;

    public int bufferSizeInFrames;

    public Clock clock;

    public int sampleRate;

    public boolean needsPassthroughWorkaround;

    public long lastLatencyUs;

    public long lastRawPosition;

    public long stopTimestampUs;

    public long lastSystemTimeUs;

    public boolean isPaused;

    public boolean hasData;

    public long stopPlayHead;

    public long previousPlayHead;

    public long wrapCount;

    public long passthroughOffset;

    public int state;

    public int underrunCount;

    public long pauseStartUs;

    public long forceResetTimeUs;

    public long positionOffsetUs;

    public long maxPositionUs;

    public final TimeSource timeSource;

    public Method getLatencyMethod;

    public final long[] timestampsBuffer;

    public final long framesToDurationUs(final long frameCount) {
        return (frameCount * 1000000L) / sampleRate;
    }

    public boolean isStalled(final long playOffset) {
        long pos = this.getPlaybackPositionUs();
        boolean isStalled = playOffset > pos;
        if (!isStalled && needsPassthroughWorkaround) {
            AudioTrack audioTrack = this.audioTrack;
            audioTrack.getClass();
            isStalled =
                    audioTrack.getPlayState() == 2 && this.getPlaybackPositionUs() == 0L;
        }

        return isStalled;
    }

    public final long getPlaybackPositionUs() {
        AudioTrack audioTrack = this.audioTrack;
        audioTrack.getClass();
        if (this.pauseStartUs != -9223372036854775807L) {
            long rawPlaybackHeadUs = SystemClock.elapsedRealtime() * 1000L - this.pauseStartUs;
            long positionUs = this.positionOffsetUs + (rawPlaybackHeadUs * this.sampleRate) / 1000000L;
            return Math.min(this.maxPositionUs, positionUs);
        } else {
            int playState = audioTrack.getPlayState();
            if (playState == 1) {
                return 0L;
            } else {
                long rawPlaybackHeadPosition = audioTrack.getPlaybackHeadPosition() & 4294967295L;
                if (this.needsPassthroughWorkaround) {
                    if (playState == 2 && rawPlaybackHeadPosition == 0L) {
                        this.passthroughOffset = this.previousPlayHead;
                    }

                    rawPlaybackHeadPosition += this.passthroughOffset;
                }

                if (ParcelUtils.sdkInt <= 29) {
                    if (rawPlaybackHeadPosition == 0L && this.previousPlayHead > 0L && playState == 3) {
                        if (this.forceResetTimeUs == -9223372036854775807L) {
                            this.forceResetTimeUs = SystemClock.elapsedRealtime();
                        }

                        return this.previousPlayHead;
                    }

                    this.forceResetTimeUs = -9223372036854775807L;
                }

                if (this.previousPlayHead > rawPlaybackHeadPosition) {
                    this.wrapCount = this.wrapCount + 1L;
                }

                this.previousPlayHead = rawPlaybackHeadPosition;
                return rawPlaybackHeadPosition + (this.wrapCount << 32);
            }
        }
    }

    public AudioTrackPositionTracker(final TimeSource timeSource) {
        super();
        this.timeSource = Checks.requireNonNull(timeSource);
        if (ParcelUtils.sdkInt >= 18) {
            try {
                this.getLatencyMethod = AudioTrack.class.getMethod("getLatency", new Class[0]);
            } catch (final NoSuchMethodException ignore) {
            }
        }
        this.timestampsBuffer = new long[10];
    }
}
