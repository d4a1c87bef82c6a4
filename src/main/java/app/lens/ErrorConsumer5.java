/*
 * Consumer for failure causes that takes no action on the Throwable it receives.
 */
package app.lens;

public final class ErrorConsumer5<T> implements ValueConsumer2<java.lang.Throwable> {

    public DisposableContainer parentDisposable;

    @Override
    public void accept(Throwable failureCause) {
    }
}
