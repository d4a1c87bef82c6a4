package app.lens;

import java.io.Closeable;
import java.io.IOException;

public class CloseableTask extends InputStreamQueue implements Closeable {

    public final Closeable delegate;

    public CloseableTask(TaskExecutor executor, Runnable runnable, Closeable delegate) {
        super(executor, runnable, null);
        this.delegate = delegate;
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }
}
