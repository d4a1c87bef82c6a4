/*
 * Wraps another ContentSourceFactory. For a RequestConfig it calls the wrapped factory, treats the
 * result as an Observable2, and maps each emitted item through a LogIfEqualMapper built from this
 * mapper and that config.
 */
package app.lens;

public final class IgnoreStatusMapper implements ContentSourceFactory {
    public final ContentSourceFactory source;
    public final BaseConfigHolder handler;

    public IgnoreStatusMapper(ContentSourceFactory source, BaseConfigHolder handler) {
        this.source = source;
        this.handler = handler;
    }

    @Override
    public Object apply(Object obj) {
        RequestConfig lens = (RequestConfig) obj;
        Preconditions6.checkNotNull(lens, "lens");
        Observable2 q0 = ((Observable2) this.source.apply(lens)).map(new LogIfEqualMapper<>(this, lens));
        Preconditions6.checkNotNullValue(q0, "this@ignoreStatus.invoke…      }\n                }");
        return q0;
    }
}
