package app.lens;

import com.belrorix.camerakit.Input;
import com.belrorix.camerakit.internal.Pair2;

public final class LensLoadFlatMap<T, R> implements Function {

    public final Input resolver;

    public LensLoadFlatMap(final Input resolver) {

        this.resolver = resolver;
    }


    /**
     * Maps a session and its event to the stream started by a {@link StartUpdating} event,
     * which ends once the session reports a matching model event; other events map to an empty stream.
     *
     * @param o a pair of the session and the session's event
     */
    @Override
    public Object apply(final Object o) {
        Pair2 data = (Pair2) o;
        NullChecks.checkNotNullParameter(data, "<name for destructuring parameter 0>");
        final IdCore session = (IdCore) data.first;
        final AbstractSessionEvent sessionEvent = (AbstractSessionEvent) data.second;
        Observable locationDataSourceObservable;
        if (sessionEvent instanceof StartUpdating) {
            Observable source = Observable.defer(new LocationSource<>(this, sessionEvent))
                    .flatMap(new LocationDistanceFilter<>(sessionEvent));
            LocationConsumer consumer = new LocationConsumer<>(session);
            ValueConsumer2<Object> errorConsumer = Functions.EMPTY_CONSUMER;
            CompletionAction action = Functions.EMPTY_ACTION;
            Observable observed = source.doOnEach(consumer, errorConsumer, action, action);
            Observable modelEvents = session.state().observe();
            ModelEventFilter filter = ModelEventFilter.INSTANCE;
            locationDataSourceObservable = observed.takeUntil(new FilteredObservable<>(modelEvents, filter));
        } else {
            locationDataSourceObservable = EmptyObservable3.EMPTY;
        }
        return locationDataSourceObservable;
    }

}
