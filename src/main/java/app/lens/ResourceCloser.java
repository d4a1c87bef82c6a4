/*
 * Consumer that closes each LensDataSource2 it receives.
 */
package app.lens;

public final class ResourceCloser<T> implements ValueConsumer2 {
    public static final ResourceCloser INSTANCE = new ResourceCloser();

    @Override
    public void accept(Object obj) {
        try {
            ((LensDataSource2) obj).close();
        } catch (Throwable thrown) {
            // Any failure from close, checked exceptions included, propagates unchanged rather
            // than wrapped. sneakyThrow never returns normally.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
