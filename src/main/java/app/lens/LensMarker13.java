package app.lens;

/**
 * Has no members; it only tags the types that implement it.
 */
public interface LensMarker13 {}
