package app.lens;

import java.io.Closeable;

public interface Resource2 extends Closeable {
}
