package app.lens;

import java.util.concurrent.Future;

public interface ResultFuture<V> extends Future<V> {
}
