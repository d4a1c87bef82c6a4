/*
 * Value that holds a kind code and start and end positions. The factories build kinds 0, -1 and
 * -2, and NONE uses -3.
 */
package app.lens;

public final class PlaybackPosition {
    public static final PlaybackPosition NONE = new PlaybackPosition(-3, -9223372036854775807L, -1);
    public final int kind;
    public final long start;
    public final long end;

    public PlaybackPosition(int i, long j, long j2) {
        this.kind = i;
        this.start = j;
        this.end = j2;
    }

    public static PlaybackPosition atPosition(long j) {
        // A single position leaves start at Long.MIN_VALUE + 1 and stores the position in end.
        return new PlaybackPosition(0, -9223372036854775807L, j);
    }

    public static PlaybackPosition ofRange(long j, long j2) {
        return new PlaybackPosition(-1, j, j2);
    }

    public static PlaybackPosition ofWindow(long j, long j2) {
        return new PlaybackPosition(-2, j, j2);
    }
}
