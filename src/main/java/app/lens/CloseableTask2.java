package app.lens;

import java.io.Closeable;

/**
 * A task that can be run and closed.
 *
 * @param <T> element type
 */
public interface CloseableTask2<T> extends Closeable, Runnable {

}
