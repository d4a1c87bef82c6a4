package app.lens;

import java.util.concurrent.Callable;

public final class DeferredCall implements Callable {

    public final DeferredTask task;

    public DeferredCall(DeferredTask task) {
        this.task = task;
    }

    @Override
    public final Object call() {
        return task.compute();
    }
}
