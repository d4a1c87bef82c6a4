package app.lens;

import java.util.Arrays;

/**
 * A base class for {@link x46} implementations.
 */
public abstract class BaseTrackSelection implements x46 {

    public final int length;
    public final com.belrorix.camerakit.internal.gd_2 trackGroup;
    public final int[] rankedIndices;
    public final com.belrorix.camerakit.internal.c0_2[] formats;
    public int cachedHashCode;

    /**
     * @param group The {@link com.belrorix.camerakit.internal.gd_2}. Must not be null.
     * @param tracks The indices of the selected tracks in the {@link com.belrorix.camerakit.internal.gd_2}. Must not be
     *     null or empty. May be in any order.
     */
    public BaseTrackSelection(com.belrorix.camerakit.internal.gd_2 group, int... tracks) {
        com.belrorix.camerakit.internal.b1_2.g(tracks.length > 0);
        trackGroup = com.belrorix.camerakit.internal.b1_2.b(group);
        length = tracks.length;
        // Set the formats, sorted.
        formats = new com.belrorix.camerakit.internal.c0_2[length];
        for (int i = 0; i < tracks.length; i++) {
            formats[i] = group.a(tracks[i]);
        }
        // Formats are sorted, then indices re-derived in sorted order, so rankedIndices[i] matches
        // formats[i]; tracks {2,0} and {0,2} give equal arrays.
        Arrays.sort(formats, new pf1(null));
        // Set the format indices in the same order.
        rankedIndices = new int[length];
        for (int i = 0; i < length; i++) {
            rankedIndices[i] = group.a(formats[i]);
        }
        long[] ls = new long[length];
    }

    @Override
    public void a() {}

    @Override
    public void b(float volume) {}

    /**
     * Equal only for the same runtime class, the same trackGroup instance and equal rankedIndices.
     */
    @Override
    public boolean equals(Object obj) {
        return  this == obj
                ||
                obj != null
                && getClass() == obj.getClass()
                && (
                        trackGroup != ((BaseTrackSelection) obj).trackGroup
                        || !Arrays.equals(rankedIndices, ((BaseTrackSelection) obj).rankedIndices)
                        ? false
                        : true
                );
    }

    @Override
    public int hashCode() {
        // 0 marks "not computed", so a real hash of 0 is recomputed on every call.
        if (cachedHashCode == 0)
            cachedHashCode = System.identityHashCode(trackGroup) * 31 + Arrays.hashCode(rankedIndices);
        return cachedHashCode;
    }
}
