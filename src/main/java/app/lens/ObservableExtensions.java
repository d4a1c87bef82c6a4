/*
 * Wraps a lens event source together with a scheduler in an ObservedCameraUseCase; both arguments
 * must be non-null.
 */
package app.lens;

public abstract class ObservableExtensions {
    public static final LensEventSource6 observeOutputsOn(LensEventSource6 lensEventSource6, Scheduler scheduler) {
        Preconditions6.checkNotNullParameter(lensEventSource6, "$this$observeOutputsOn");
        Preconditions6.checkNotNullParameter(scheduler, "scheduler");
        return new ObservedCameraUseCase(lensEventSource6, scheduler);
    }
}
