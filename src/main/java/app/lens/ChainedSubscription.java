/*
 * Source that, on each subscription, subscribes a ChainedObserver wrapping the downstream observer
 * and the second marker to the first marker, which must be a BaseSource.
 */
package app.lens;

import com.belrorix.camerakit.internal.ChainedObserver;

public final class ChainedSubscription extends BaseSource {

    public final ExtensionMarker first;

    public final ExtensionMarker second;

    public ChainedSubscription(ExtensionMarker extensionMarker, ExtensionMarker extensionMarker2) {
        this.first = extensionMarker;
        this.second = extensionMarker2;
    }

    @Override
    public final void subscribeActual(SourceObserver observer) {
        ((BaseSource) this.first).subscribe(new ChainedObserver(observer, this.second));
    }
}
