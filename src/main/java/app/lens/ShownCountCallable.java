package app.lens;

import com.belrorix.camerakit.internal.ne4;

import java.util.concurrent.Callable;

public final class ShownCountCallable<V> implements Callable {
    public final ConfigurationObservables state;

    @Override
    public Object call() {
        return ResolverFactory.createFrom(this.state.configurationRepository, null, 1, null)
                .getValue(ne4.LENS_EXPLORER_ENTRY_POINT_IN_CAROUSEL_TOOLTIP_SHOWN_COUNT);
    }

    public ShownCountCallable(ConfigurationObservables configurationObservables) {
        this.state = configurationObservables;
    }
}
