/*
 * Range of two playback positions, each passed through b1_2.b when stored. The one-argument
 * constructor builds a single-point range with equal ends.
 */
package app.lens;

import com.belrorix.camerakit.internal.b1_2;

public final class Pair2 {
    public final PlaybackPosition2 first;
    public final PlaybackPosition2 second;

    public Pair2(PlaybackPosition2 playbackPosition2) {
        this(playbackPosition2, playbackPosition2);
    }

    public Pair2(PlaybackPosition2 playbackPosition2, PlaybackPosition2 playbackPosition22) {
        this.first = b1_2.b(playbackPosition2);
        this.second = b1_2.b(playbackPosition22);
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        // Requires the exact same runtime class, and treats null as unequal.
        if (obj == null || Pair2.class != obj.getClass()) {
            return false;
        }
        Pair2 playbackpositionrange = (Pair2) obj;
        if (!this.first.equals(playbackpositionrange.first) || !this.second.equals(playbackpositionrange.second)) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // Combines the ends as 31*h(first) + h(second), so swapping the ends usually changes the
        // hash.
        return (this.first.hashCode() * 31) + this.second.hashCode();
    }

    @Override
    public String toString() {
        // A single-point range prints one position, like [p], and otherwise prints both, like [p,
        // q].
        return "[" + this.first + (this.first.equals(this.second) ? "" : ", " + this.second) + "]";
    }
}
