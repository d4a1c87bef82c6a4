/*
 * Holds a media data source factory with a replaceable item provider and load-error policy.
 */
package app.lens;

public final class SettingsStore {

    public final MediaDataSource.Factory factory;
    public ItemProvider encoder;
    public LoadErrorPolicy cache;

    public SettingsStore(MediaDataSource.Factory factory) {
        // Supplies DefaultItemProvider as the default. Both constructors set cache to a new
        // IndexedDefault.
        this(factory, new DefaultItemProvider());
    }

    public SettingsStore(MediaDataSource.Factory factory, ItemProvider itemProvider) {

        this.factory = factory;
        this.encoder = itemProvider;

        this.cache = new IndexedDefault();
    }
}
