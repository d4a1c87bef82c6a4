package app.lens;

public final class SnappablesProvider implements LensSupplier0 {
    public final LensComponent snappables;
    public final BackPressInteractor backPressInteractor;

    @Override
    public Object create() {
        SnappablesGraph graph = snappables.provide();
        return new LensStateProvider(this, graph);
    }

    public SnappablesProvider(LensComponent snappablesComponent, BackPressInteractor backPressInteractor) {
        Preconditions6.checkNotNullParameter(snappablesComponent, "snappablesComponent");
        Preconditions6.checkNotNullParameter(backPressInteractor, "backPressInteractor");
        this.snappables = snappablesComponent;
        this.backPressInteractor = backPressInteractor;
    }
}
