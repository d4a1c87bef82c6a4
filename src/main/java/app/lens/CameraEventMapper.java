/*
 * Turns each camera event into an observable. A PlaceholderBase event becomes a single
 * ItemCentered carrying that event's position. An EmptyAction2 event becomes the source's
 * secondary stream mapped through ItemMappers. Any other event type throws vq8.
 */
package app.lens;

import com.belrorix.camerakit.internal.vq8;

public final class CameraEventMapper<T, R> implements Function {

    public final IndexedLensMapper source;

    public CameraEventMapper(IndexedLensMapper source) {
        this.source = source;
    }

    @Override
    public Object apply(Object o) {
        CameraEvent3 event = (CameraEvent3) o;
        Observable2 wrap;
        Preconditions6.checkNotNull(event, "event");
        if (event instanceof PlaceholderBase) {
            PlaceholderBase centeredItem = (PlaceholderBase) event;
            wrap = Observable2.just(new ItemCentered(centeredItem.position));
        } else if (event instanceof EmptyAction2) {
            // take(1) keeps only the first secondary value, so the result ends after one item
            // instead of following later emissions.
            wrap = this.source.secondary.take(1L)
                    .map(ItemMappers.INSTANCE);
        } else {
            throw new vq8();
        }
        return wrap;
    }
}
