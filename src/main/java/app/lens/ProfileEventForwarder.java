/*
 * Turns each incoming zq8 event into a SelectedLensState and hands it to the wrapped
 * StateConsumer.
 */
package app.lens;

import app.callbacks.StateConsumer;

import com.belrorix.camerakit.internal.gs8;
import com.belrorix.camerakit.internal.zq8;

public final class ProfileEventForwarder<T> implements ValueConsumer2 {
    public final StateConsumer consumer;

    public ProfileEventForwarder(StateConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void accept(Object o) {
        // The origin becomes the lens id only when it is a LensId; any other origin is passed on
        // as null. The second argument is always gs8.l.
        OriginType origin = (OriginType) ((zq8) o).l;
        consumer.accept(new SelectedLensState((LensId) (origin instanceof LensId ? origin : null), gs8.l));
    }
}
