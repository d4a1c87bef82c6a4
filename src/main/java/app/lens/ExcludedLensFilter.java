package app.lens;

public final class ExcludedLensFilter<T> implements Predicate {
    public final RemoteAssetPreparer owner;

    public ExcludedLensFilter(RemoteAssetPreparer remoteAssetPreparer) {
        this.owner = remoteAssetPreparer;
    }

    @Override
    public final boolean test(Object obj) {
        LensEntry entry = (LensEntry) obj;
        Preconditions6.checkNotNullParameter(entry, "");
        return entry.lensId instanceof ContentUri && !this.owner.excludedAssetIds.contains(entry.assetId);
    }
}
