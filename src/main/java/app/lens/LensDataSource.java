/*
 * Marker interface that adds no members to ObservableSourceProvider.
 */
package app.lens;

public interface LensDataSource extends ObservableSourceProvider {
}
