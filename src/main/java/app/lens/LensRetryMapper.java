/*
 * Maps each RetryRequest to a new reload made by ta5.h from a LensReloadSupplier bound to this
 * mapper, which exposes the loader and scheduler.
 */
package app.lens;

public final class LensRetryMapper<T, R> implements xn5 {

    public final LensLoader repository;
    public final LoadScheduler scheduler;

    public LensRetryMapper(LensLoader loader, LoadScheduler loadScheduler) {
        this.repository = loader;
        this.scheduler = loadScheduler;
    }

    @Override
    public Object a(Object o) {
        ol5.i((RetryRequest) o, "it");
        return ta5.h(new LensReloadSupplier<>(this));
    }
}
