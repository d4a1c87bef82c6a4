package app.lens;

import java.io.Closeable;

public interface ManagedCloseable extends Closeable {
}
