package app.lens;

public final class NullTimeline implements StreamExtractor {
    @Override
    public void seekTo(long j) {
    }

    @Override
    public long readFrom(InputReader input) {
        return -1L;
    }

    @Override
    public TimeZoneInfo getSeekMap() {
        return new FixedSeekMap(-9223372036854775807L, 0L);
    }
}
