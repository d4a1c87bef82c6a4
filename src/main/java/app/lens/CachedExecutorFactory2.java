package app.lens;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CachedExecutorFactory2 implements ExecutorFactory {
    @Override
    public void release(Object obj) {
        ((ExecutorService) (Executor) obj).shutdown();
    }

    @Override
    public Object create() {
        return Executors.newCachedThreadPool(ThreadFactories.newThreadFactory("grpc-default-executor-%d", true));
    }

    @Override
    public String toString() {
        return "grpc-default-executor";
    }
}
