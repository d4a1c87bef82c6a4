/*
 * Takes a wq8 whose l is a TooltipConsumer and whose m is a LensEvent3, and passes the event to
 * that consumer.
 */
package app.lens;

import com.belrorix.camerakit.internal.wq8;

public final class ResultForwarder<T> implements ValueConsumer2 {
    public final ResultOwner owner;

    @Override
    public final void accept(Object obj) {
        wq8 pair = (wq8) obj;
        ValueConsumer2 consumer = (TooltipConsumer) pair.l;
        LensEvent3 event = (LensEvent3) pair.m;
        consumer.accept(event);
        // Only ValueAction events also signal the owner's action consumer with UnitValue, after
        // the event itself was consumed.
        if (event instanceof ValueAction) {
            this.owner.actionConsumer.accept(UnitValue.INSTANCE);
        }
    }

    public ResultForwarder(ResultOwner owner) {
        this.owner = owner;
    }
}
