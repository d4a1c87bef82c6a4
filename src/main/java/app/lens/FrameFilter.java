/*
 * Abstract filter over a TrackOutput delegate; matches succeeds only when both subclass checks
 * pass, and acceptAt runs only after accepts returns true.
 */
package app.lens;

public abstract class FrameFilter {
    public final TrackOutput delegate;

    public FrameFilter(TrackOutput storage) {
        this.delegate = storage;
    }

    public abstract boolean accepts(BufferReader blockStorer) throws com.belrorix.camerakit.internal.i5_2;

    public final boolean matches(BufferReader blockStorer, long j) throws com.belrorix.camerakit.internal.j0_2 {
        return accepts(blockStorer) && acceptAt(blockStorer, j);
    }

    public abstract boolean acceptAt(BufferReader blockStorer, long j) throws com.belrorix.camerakit.internal.j0_2;
}
