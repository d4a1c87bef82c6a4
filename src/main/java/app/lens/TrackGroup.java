/*
 * Holds track indices together with their formats; length equals the number of indices.
 */
package app.lens;

import com.belrorix.camerakit.internal.hd_2;

public final class TrackGroup {
    public final int length;
    public final hd_2[] formats;
    public final int[] trackIndices;

    public TrackGroup(int[] trackIndices, hd_2[] formats, int[] supportFlags, int[][][] mixedSupport, hd_2 format) {
        this.trackIndices = trackIndices;
        this.formats = formats;
        // Derived from trackIndices, so a null array throws NullPointerException here.
        this.length = trackIndices.length;
    }
}
