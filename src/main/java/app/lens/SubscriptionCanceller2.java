/*
 * Cancels a request by sending a CancellationEvent(true) to the owner's value. If that value is
 * also a kn6, its c() is then called, after the event.
 */
package app.lens;

public final class SubscriptionCanceller2 implements cb4 {

    public final CancellableRequest owner;

    public SubscriptionCanceller2(CancellableRequest request) {
        this.owner = request;
    }

    @Override
    public final void cancel() {
        this.owner.value.accept(new CancellationEvent(true));
        // The instanceof check yields null for any other type, so c() is skipped rather than
        // failing a cast.
        kn6 kn6 = (kn6) (!(this.owner.value instanceof kn6) ? null : this.owner.value);
        if (kn6 != null) {
            kn6.c();
        }
    }
}
