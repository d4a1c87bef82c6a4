package app.lens;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    public Executor executor;
    public final ValueProvider2<? extends Executor> executorPool;

    public ExecutorHolder(ValueProvider2<? extends Executor> valueProvider) {
        this.executorPool = Preconditions3.checkNotNull(valueProvider, "executorPool");
    }
}
