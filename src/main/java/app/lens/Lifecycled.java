/*
 * Interface that adds no methods to ObservableSourceProvider; it only gives such types another
 * name.
 */
package app.lens;

public interface Lifecycled extends ObservableSourceProvider {
}
