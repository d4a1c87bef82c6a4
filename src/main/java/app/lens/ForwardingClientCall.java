/*
 * Client call that forwards halfClose, request and cancel to the call field of UnaryCallWrapper,
 * and prints that delegate in toString.
 */
package app.lens;

public abstract class ForwardingClientCall<ReqT, RespT> extends ClientCall<ReqT, RespT> {
    /**
     * Each method casts this to UnaryCallWrapper, so any other subclass fails with
     * ClassCastException.
     */
    @Override
    public void halfClose() {
        ((UnaryCallWrapper) this).call.halfClose();
    }

    @Override
    public void request(int numMessages) {
        ((UnaryCallWrapper) this).call.request(numMessages);
    }

    @Override
    public void cancel(String message, Throwable cause) {
        ((UnaryCallWrapper) this).call.cancel(message, cause);
    }

    @Override
    public String toString() {
        // The output uses the runtime simple class name, with the delegate as a named field.
        ToStringHelper stringHelper = new ToStringHelper(getClass().getSimpleName());
        stringHelper.add("delegate", ((UnaryCallWrapper) this).call);
        return stringHelper.toString();
    }
}
