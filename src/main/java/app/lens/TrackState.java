/*
 * Groups a po4 source with its track groups and given flags. It adds two boolean arrays,
 * sampleQueued and trackEnabled, with one slot per group, so the state for each group is read by
 * the same index in both.
 */
package app.lens;

/**
 * Information about the current {@link com.belrorix.camerakit.internal.hd_2} for a {@link po4}. */
public final class TrackState {
    public final po4 source;
    public final com.belrorix.camerakit.internal.hd_2 trackGroups;
    public final boolean[] flags;
    public final boolean[] sampleQueued;
    public final boolean[] trackEnabled;

    public TrackState(
            po4 source,
            com.belrorix.camerakit.internal.hd_2 trackGroups,
            boolean[] flags) {
        this.source = source;
        this.trackGroups = trackGroups;
        this.flags = flags;
        // Both arrays take their length from trackGroups.m and start with every entry false.
        int track = trackGroups.m;
        sampleQueued = new boolean[track];
        trackEnabled = new boolean[track];
    }
}
