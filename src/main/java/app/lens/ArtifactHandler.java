/*
 * Marker interface that adds no members to Handler.
 */
package app.lens;

public interface ArtifactHandler extends Handler {}
