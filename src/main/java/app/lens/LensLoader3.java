/*
 * Callable bound to a stream transformer whose call reads the resource handle from that
 * transformer's config.
 */
package app.lens;

import java.util.concurrent.Callable;

public final class LensLoader3<V> implements Callable<Object> {

    public final StreamTransformer3 owner;

    public LensLoader3(StreamTransformer3 streamTransformer3) {
        this.owner = streamTransformer3;
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        ResourceHandle handle = this.owner.config.handle;
        throw null;
    }
}
