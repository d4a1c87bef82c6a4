/*
 * Maps a lens state event to an optional filter-info source. Initiated events give an empty
 * source. Filter-on, loaded and first-frame events carry their own filter info. Turned-off and
 * empty-destination events carry NoOrigin.
 */
package app.lens;

import com.belrorix.camerakit.internal.vq8;

public final class EventToSignalMapper<T, R> implements Mapper2 {
    public static final EventToSignalMapper INSTANCE = new EventToSignalMapper();

    @Override
    public Object apply(Object obj) {
        BaseSavedState baseSavedState2 = (BaseSavedState) obj;
        Preconditions6.requireParameter(baseSavedState2, "event");
        if (baseSavedState2 instanceof InitiatedEvent) {
            return EmptyObservable2.INSTANCE;
        }
        if (baseSavedState2 instanceof FilterOnState) {
            return OptionalSource.of(((FilterOnState) baseSavedState2).filterInfo);
        }
        if (baseSavedState2 instanceof Loaded) {
            return OptionalSource.of(((Loaded) baseSavedState2).filterInfo);
        }
        if (baseSavedState2 instanceof FirstFrameReady) {
            return OptionalSource.of(((FirstFrameReady) baseSavedState2).filterInfo);
        }
        if ((baseSavedState2 instanceof TurnedOffState) || (baseSavedState2 instanceof EmptyDestination)) {
            return OptionalSource.of(NoOrigin.INSTANCE);
        }
        // Any other event type reaches this throw, so each new event subclass needs its own branch
        // above.
        throw new vq8();
    }
}
