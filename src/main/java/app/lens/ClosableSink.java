package app.lens;

import java.io.Closeable;
import java.io.IOException;

public abstract class ClosableSink<T> implements Iterable<T>, Closeable {
    public abstract void write(T entity) throws IOException;
}
