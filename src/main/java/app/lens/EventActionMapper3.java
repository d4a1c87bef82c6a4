/*
 * Maps a filter event to an observable of its action. Initiated events give the empty observable.
 * On, loaded and first-frame events wrap the action they carry, turned-off and empty-destination
 * events wrap NoOrigin, and any other event type throws.
 */
package app.lens;

import com.belrorix.camerakit.internal.UnknownResultException;

public final class EventActionMapper3<T, R> implements xn5 {
    public static final EventActionMapper3 INSTANCE = new EventActionMapper3();

    @Override
    public Object a(Object o) {
        Action4 source;
        FilterConfig3 config = (FilterConfig3) o;
        Preconditions6.i(config, "event");
        if (config instanceof InitiatedEvent) {
            // Returns before any wrapping, so initiated events never reach SourceObservable5.a.
            return EmptyObservable2.INSTANCE;
        }
        if (config instanceof FilterOnState) {
            source = ((FilterOnState) config).a;
        } else if (config instanceof Loaded) {
            source = ((Loaded) config).a;
        } else if (config instanceof FirstFrameReady) {
            source = ((FirstFrameReady) config).a;
        } else if (config instanceof TurnedOffState || (config instanceof EmptyDestination)) {
            source = NoOrigin.INSTANCE;
        } else {
            throw new UnknownResultException();
        }
        return SourceObservable5.a(source);
    }
}
