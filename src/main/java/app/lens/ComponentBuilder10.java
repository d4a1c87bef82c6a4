package app.lens;

/**
 * Builds an {@link ExplorerTooltipComponent} once all of its sources are set.
 */
public final class ComponentBuilder10 extends ExplorerTooltipComponentBuilder {

    public LensMarkerA module;

    public Observable<LensListProvider> userSource;

    public Observable<Boolean> recordingSource;

    public Observable<Rectangle> statusSource;

    @Override
    public Object build() {
        Preconditions7.requireSet(this.userSource, Observable.class);
        Preconditions7.requireSet(this.recordingSource, Observable.class);
        Preconditions7.requireSet(this.statusSource, Observable.class);
        Preconditions7.requireSet(this.module, LensMarkerA.class);
        return new ExplorerTooltipComponent(this.module, this.userSource, this.recordingSource, this.statusSource);
    }
}
