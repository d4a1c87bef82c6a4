package app.lens;

public abstract class LensFlags {

    public final boolean first;

    public final boolean second;

    public LensFlags(boolean z, boolean z2) {
        this.first = z;
        this.second = z2;
    }

    public LensFlags(boolean z, boolean z2, ConstructorMarker marker) {
        this(z, z2);
    }
}
