package app.lens;

import java.io.Closeable;

public final class NoOpCloseable4 implements Closeable {

	public static final NoOpCloseable4 INSTANCE = new NoOpCloseable4();

	@Override
	public final void close() {
	}

}
