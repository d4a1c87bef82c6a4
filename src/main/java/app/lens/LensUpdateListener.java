/*
 * Marker interface that extends ObservableSourceProvider without adding members.
 */
package app.lens;

public interface LensUpdateListener extends ObservableSourceProvider {
}
