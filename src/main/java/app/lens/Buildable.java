/*
 * Marker interface that adds no members to ObservableSourceProvider.
 */
package app.lens;

public interface Buildable extends ObservableSourceProvider {

}
