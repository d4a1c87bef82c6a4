package app.lens;

public final class MediaClock {
    public static final long MICROS_PER_SECOND = 1000000;
    public long baseTime;
    public volatile long lastPts;
    public long offset;

    public long getOffset() {
        long baseTime = this.baseTime;
        if (baseTime == Long.MAX_VALUE) {
            return 0;
        }
        return this.lastPts == -9223372036854775807L ? -9223372036854775807L : this.offset;
    }

    public synchronized void setBaseTime(long baseTime) {
        com.belrorix.camerakit.internal.b1_2.g(this.lastPts == -9223372036854775807L);
        this.baseTime = baseTime;
    }

    public MediaClock(long baseTime) {
        this.lastPts = -9223372036854775807L;
        setBaseTime(baseTime);
    }

    // Picks the 33-bit wraparound of the 90 kHz timestamp that lies closest to the last one.
    public long unwrap(long pts) {
        if (pts == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        long lastPts = this.lastPts;
        if (lastPts != -9223372036854775807L) {
            long lastPts90k = (lastPts * 90000) / MICROS_PER_SECOND;
            long previousWrapBase = (((lastPts90k + 4294967296L) / 8589934592L) - 1) * 8589934592L;
            long candidate = previousWrapBase + pts;
            pts += 8589934592L + previousWrapBase;
            if (Math.abs(candidate - lastPts90k) < Math.abs(pts - lastPts90k)) {
                pts = candidate;
            }
        }
        return rebase((pts * MICROS_PER_SECOND) / 90000);
    }

    public long rebase(long timeUs) {
        if (timeUs == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        if (this.lastPts != -9223372036854775807L) {
            this.lastPts = timeUs;
        } else {
            long baseTime = this.baseTime;
            if (baseTime != Long.MAX_VALUE) {
                this.offset = baseTime - timeUs;
            }
            synchronized (this) {
                this.lastPts = timeUs;
                notifyAll();
            }
        }
        return timeUs + this.offset;
    }
}
