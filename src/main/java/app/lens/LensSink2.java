/*
 * Marker interface that adds no members to ObservableSourceProvider.
 */
package app.lens;

public interface LensSink2 extends ObservableSourceProvider {

}
