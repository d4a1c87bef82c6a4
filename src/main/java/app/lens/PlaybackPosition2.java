/*
 * Immutable pair of a timeUs value and a position with exact-class equality, a 31-based hash and a
 * ZERO constant whose fields are both 0.
 */
package app.lens;

public final class PlaybackPosition2 {

    public final long timeUs;

    public final long position;

    public PlaybackPosition2(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass() means only another PlaybackPosition2 can be equal; null returns
        // false.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        PlaybackPosition2 other = (PlaybackPosition2) obj;
        return (timeUs == other.timeUs) && (position == other.position);
    }

    @Override
    public int hashCode() {
        // The cast binds before the multiplication, so each long is cut to its low 32 bits first;
        // for example, timeUs 2 and position 3 give 2 * 31 + 3 = 65, and values that differ only
        // in their upper bits hash the same.
        return (int) timeUs * 31 + (int) position;
    }

    @Override
    public String toString() {
        return "[timeUs=" + timeUs + ", position=" + position + "]";
    }

    public static final PlaybackPosition2 ZERO = new PlaybackPosition2(0, 0);
}
