package app.lens;

public final class LoadedPredicate<T> implements ItemFilter {

    public final Loaded loaded;

    public LoadedPredicate(Loaded loaded2) {
        this.loaded = loaded2;
    }

    @Override
    public boolean test(Object obj) {
        LensLifecycle lifecycle = (LensLifecycle) obj;
        Preconditions6.checkNotNull(lifecycle, "filterLifecycle");
        return lifecycle instanceof ActiveLensLifecycle && Preconditions6.areEqual(((ActiveLensLifecycle) lifecycle).lens.id, loaded.id)
                || Preconditions6.areEqual(lifecycle, InactiveLensLifecycle.INSTANCE);
    }
}
