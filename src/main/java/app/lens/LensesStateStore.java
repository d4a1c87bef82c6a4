/*
 * A builder for LensWeights messages that starts from that message type's default instance.
 */
package app.lens;

public final class LensesStateStore extends AbstractMessageBuilder2<LensWeights, LensesStateStore> {

    public LensesStateStore() {
        super(LensWeights.getDefaultInstance());
    }
}
