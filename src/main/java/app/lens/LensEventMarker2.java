/*
 * Marker interface that declares no methods.
 */
package app.lens;

public interface LensEventMarker2 {}
