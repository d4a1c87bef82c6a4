/*
 * Turns view and lens events into favorite or unfavorite analytics actions and passes them to the
 * sink's analyticsEventHandler.
 */
package app.lens;

/**
 * Forwards certain events to the {@link AnalyticsEventHandler}.
 */
public final class EventForwarder2<T> implements ValueConsumer2 {

    public final ResultPipeline sink;

    public EventForwarder2(ResultPipeline sink) {
        this.sink = sink;
    }

    @Override
    public void accept(Object it) {
        // Input must be a ProviderBase2, or this cast throws ClassCastException.
        ProviderBase2 source = (ProviderBase2) it;

        AbstractDigitsField action;
        // BaseViewComponent yields FavoriteLens built from its handler, LensBase5 yields
        // UnfavoriteAction from its lensId; any other source is dropped silently.
        if (source instanceof BaseViewComponent) {
            BaseViewComponent component = (BaseViewComponent) source;
            action = (AbstractDigitsField) (new FavoriteLens(component.handler));
        } else if (source instanceof LensBase5) {
            LensBase5 lens = (LensBase5) source;
            action = (AbstractDigitsField) (new UnfavoriteAction(lens.lensId));
        } else {
            action = null;
        }

        if (action != null) {
            this.sink.analyticsEventHandler.handle(action);
        }

    }
}
