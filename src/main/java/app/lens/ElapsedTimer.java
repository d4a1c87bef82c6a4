package app.lens;

import android.os.SystemClock;

public final class ElapsedTimer implements TimedSource2 {
    public long accumulatedMs;
    public final DefaultHolder2 clock;
    public PixelAspectRatio playbackParameters = PixelAspectRatio.DEFAULT;
    public long startedAtMs;
    public boolean started;

    public ElapsedTimer(DefaultHolder2 clock) {
        this.clock = clock;
    }

    @Override
    public PixelAspectRatio current() {
        return this.playbackParameters;
    }

    public void start() {
        if (!this.started) {
            ((SystemTimeSource) this.clock).getClass();
            this.startedAtMs = SystemClock.elapsedRealtime();
            this.started = true;
        }
    }

    public void setPositionMs(long j) {
        this.accumulatedMs = j;
        if (this.started) {
            ((SystemTimeSource) this.clock).getClass();
            this.startedAtMs = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void update(PixelAspectRatio parameters) {
        if (this.started) {
            setPositionMs(elapsed());
        }
        this.playbackParameters = parameters;
    }

    @Override
    public long elapsed() {
        long j = this.accumulatedMs;
        if (this.started) {
            ((SystemTimeSource) this.clock).getClass();
            long elapsed = SystemClock.elapsedRealtime() - this.startedAtMs;
            PixelAspectRatio pixelAspectRatio = this.playbackParameters;
            j += pixelAspectRatio.scaleX == 1.0f ? TimeUtils.round(elapsed) : elapsed * pixelAspectRatio.scaleMillis;
        }
        return j;
    }
}
