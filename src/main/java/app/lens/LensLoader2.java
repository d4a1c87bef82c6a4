/*
 * Contract for loading lenses from a provider as a stream of MediaLoadResult values.
 */
package app.lens;

public interface LensLoader2 {
    public Observable2<MediaLoadResult> loadLenses(ProviderBase provider);
}
