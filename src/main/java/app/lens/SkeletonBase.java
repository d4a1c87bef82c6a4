package app.lens;

public abstract class SkeletonBase {
    public SkeletonBase() {
    }

    // Marker overload; delegates to the no-arg constructor.
    public SkeletonBase(ConstructorMarker marker) {
        this();
    }
}
