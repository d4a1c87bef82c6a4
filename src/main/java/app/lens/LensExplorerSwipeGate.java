package app.lens;

import com.belrorix.camerakit.internal.ne4;

public final class LensExplorerSwipeGate implements LensObserver {
    public final Storage configurationRepository;
    public final SingleResult<Boolean> swipesEnabled;

    public LensExplorerSwipeGate(Storage storage) {
        Preconditions6.checkNotNull(storage, "configurationRepository");
        this.configurationRepository = storage;
        SingleResult first = ConfigurationReaders.create(storage, null, 1, null).get(ne4.LENS_EXPLORER_SWIPES_ENABLED).map(new SwipeHintMapper<>(this)).first(Boolean.FALSE);
        Preconditions6.checkNotNullExpressionValue(first, "configurationRepository.\u2026            .first(false)");
        this.swipesEnabled = first;
    }
}
