/*
 * Mapper from an enabled flag to a stream. When enabled, the stream emits NoneSentinel at once
 * and, after 3000 ms, the timer's value mapped by FavoritesTooltipMapper. When disabled, it emits
 * only EmptyState6.
 */
package app.lens;

import java.util.concurrent.TimeUnit;

public final class TimedRefreshTransformer<T, R> implements Mapper2 {

    public final TooltipActionHandler dependencies;

    @Override
    public Object apply(Object value) {
        Boolean enabled = (Boolean) value;
        Preconditions6.checkNotNullParameter(enabled, "enabled");
        // A new timer on the scheduler from dependencies.settings.schedulerProvider is created
        // each time true arrives, and startWith puts NoneSentinel ahead of the timed value.
        return enabled
                ? Observable2.timer(
                        3000L,
                        TimeUnit.MILLISECONDS,
                        dependencies.settings.schedulerProvider.scheduler())
                .map(
                        new FavoritesTooltipMapper<>(this))
                .startWith(NoneSentinel.INSTANCE)
                : Observable2.just(EmptyState6.INSTANCE);
    }

    public TimedRefreshTransformer(TooltipActionHandler dependencies) {
        this.dependencies = dependencies;
    }
}
