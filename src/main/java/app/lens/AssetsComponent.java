/*
 * Builds three asset-layer objects on first request and caches them, using double-checked locking
 * over volatile fields that start out holding EmptyHolder17 placeholders. manifestItemProvider
 * wraps the parent's lens repository in an AssetLensQuery. remoteAssetsRepository combines the
 * resource resolver with that provider into an AssetManifestResolver. assetsRepository wraps the
 * remote repository in a RemoteAssetsStore and, when remote is enabled, layers a LensAssetsStore
 * over it with the lens and core assets repositories. Calling assetsRepository therefore builds
 * the other two on demand.
 */
package app.lens;

public final class AssetsComponent extends LazyHolderComponent {

    /**
     * Each lazy field starts with its own EmptyHolder17 placeholder, and that placeholder is also
     * the lock object for the block that builds the field's value.
     */
    public volatile Object manifestProviderLazy = new EmptyHolder17();
    public volatile Object remoteRepositoryLazy = new EmptyHolder17();
    public volatile Object assetsLazy = new EmptyHolder17();
    public volatile Object sentinel = new EmptyHolder17();

    public final Tag2 parent;
    /**
     * Unboxed in assetsRepository, so a null here makes that call throw a NullPointerException.
     */
    public final Boolean remoteEnabled;
    public final LensSource3 resourceResolver;
    public final LensMarker coreAssetsRepository;

    public AssetsComponent(
            Tag2 lensesComponent,
            LensSource3 resourceResolver,
            LensMarker coreAssetsRepository,
            Boolean remoteEnabled) {
        this.parent = lensesComponent;
        this.remoteEnabled = remoteEnabled;
        this.resourceResolver = resourceResolver;
        this.coreAssetsRepository = coreAssetsRepository;
    }

    public final ResponseMapper3 assetsRepository() {
        Object value = this.assetsLazy;

        // Fast path: once the field holds a built object, no lock is taken.
        if (value instanceof EmptyHolder17) {
            // Locks on the placeholder that was read, then re-reads the field, because another
            // thread may have finished building while this one waited.
            synchronized (value) {
                Object obj = this.assetsLazy;
                if (obj instanceof EmptyHolder17) {
                    boolean remoteEnabled = this.remoteEnabled;
                    // This may first build the manifest provider and the remote repository, each
                    // under its own lock.
                    LensRegistry remoteRepo = remoteAssetsRepository();
                    // The parent is cast to DefaultLensesComponent, so any other Tag2
                    // implementation fails here with a ClassCastException.
                    LensListProvider2 lensRepository = ((DefaultLensesComponent) this.parent).lensRepository();
                    LensMarker coreAssetsRepository = this.coreAssetsRepository;

                    Preconditions6.checkNotNull(remoteRepo, "remoteAssetsRepository");
                    Preconditions6.checkNotNull(lensRepository, "lensRepository");
                    Preconditions6.checkNotNull(coreAssetsRepository, "coreAssetsRepository");
                    // The remote store is built in both cases: with remote enabled it becomes the
                    // inner layer of a LensAssetsStore, otherwise it is returned on its own.
                    RemoteAssetsStore store = new RemoteAssetsStore(remoteRepo);
                    if (remoteEnabled) {
                        obj = new LensAssetsStore(store, lensRepository, coreAssetsRepository, remoteRepo);
                    } else {
                        obj = store;
                    }
                    // The field is written only after every check and constructor has succeeded,
                    // so an exception before this point leaves the placeholder in place and a
                    // later call tries again.
                    this.assetsLazy = ScopedProvider.checkRecursiveResult(this.assetsLazy, obj);
                }
                value = obj;
                obj = value;
            }
        }
        return (ResponseMapper3) value;
    }

    public final LensRegistry remoteAssetsRepository() {
        Object value = this.remoteRepositoryLazy;

        if (value instanceof EmptyHolder17) {
            synchronized (value) {
                Object obj = this.remoteRepositoryLazy;
                if (obj instanceof EmptyHolder17) {
                    LensSource3 resourceResolver = this.resourceResolver;
                    // The manifest provider is built or reused before the resolver that takes it.
                    ItemTransformer manifestLensQuery = manifestItemProvider();

                    Preconditions6.checkNotNull(resourceResolver, "resourceResolver");
                    Preconditions6.checkNotNull(manifestLensQuery, "manifestItemProvider");
                    AssetManifestResolver resolver = new AssetManifestResolver(resourceResolver, manifestLensQuery);
                    this.remoteRepositoryLazy = ScopedProvider.checkRecursiveResult(this.remoteRepositoryLazy, resolver);
                    obj = resolver;
                }
                value = obj;
                obj = value;
            }
        }
        return (LensRegistry) value;
    }

    public final ItemTransformer manifestItemProvider() {
        Object value = this.manifestProviderLazy;

        if (value instanceof EmptyHolder17) {
            synchronized (value) {
                Object obj = this.manifestProviderLazy;
                if (obj instanceof EmptyHolder17) {
                    LensListProvider2 lensRepository = ((DefaultLensesComponent) this.parent).lensRepository();

                    Preconditions6.checkNotNull(lensRepository, "lensRepository");
                    AssetLensQuery query = new AssetLensQuery(lensRepository);
                    this.manifestProviderLazy = ScopedProvider.checkRecursiveResult(this.manifestProviderLazy, query);
                    obj = query;
                }
                value = obj;
                obj = value;
            }
        }
        return (ItemTransformer) value;
    }
}
