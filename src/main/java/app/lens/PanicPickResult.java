/*
 * Pick adapter that returns one precomputed error outcome, whatever input adapt receives. The
 * outcome has INTERNAL status, a fixed description and the given failure as its cause.
 */
package app.lens;

public final class PanicPickResult extends ResponseAdapter {

    public final PickOutcome result;

    @Override
    public String toString() {
        return (new ToStringHelper(PanicPickResult.class.getSimpleName())).add("panicPickResult", result).toString();
    }

    public PanicPickResult(ChannelState cause, Throwable failure) {
        this.result = PickOutcome.withError(CallStatus.INTERNAL.withDescription("Panic! This is a bug!").withCause(failure));
    }

    @Override
    public PickOutcome adapt(BaseEmptyEvent available) {
        return result;
    }
}
