/*
 * Resolver listener that ignores results, name errors and shutdown, since every callback is empty.
 */
package app.lens;

public final class EmptyObserver extends ResolverListener {
    @Override
    public void handleResult(AddressGroup addressGroup) {
    }

    @Override
    public void shutdown() {
    }

    @Override
    public void handleNameError(ResolverStatus status) {
    }
}
