/*
 * Decides whether a throwable is a network error by asking a no-network detector, which is fetched
 * from its provider on every call. The constructor checks all three providers for null before
 * storing them.
 */
package app.lens;

public final class NetworkErrorChecker implements SessionHook {
    public final CameraCallback schedulers;
    public final ValueProvider4<Marker32> networkStatusManager;
    public final ValueProvider4<NoNetworkDetector> noNetworkDetector;

    public NetworkErrorChecker(CameraCallback schedulersProvider, ValueProvider4<Marker32> networkStatusManager, ValueProvider4<NoNetworkDetector> noNetworkDetector) {
        Preconditions6.i(schedulersProvider, "schedulersProvider");
        Preconditions6.i(networkStatusManager, "networkStatusManager");
        Preconditions6.i(noNetworkDetector, "noNetworkDetector");
        this.schedulers = schedulersProvider;
        this.networkStatusManager = networkStatusManager;
        this.noNetworkDetector = noNetworkDetector;
    }

    public boolean isNetworkError(Throwable exception) {
        Preconditions6.i(exception, "exception");
        // get() runs on each check rather than at construction, so the detector is resolved afresh
        // every time.
        NoNetworkDetector detector = this.noNetworkDetector.get();
        // The result is exactly what the detector's a returns for this throwable.
        return detector.a(exception);
    }
}
