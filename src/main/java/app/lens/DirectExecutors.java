package app.lens;

import java.util.concurrent.Executor;

public abstract class DirectExecutors {
    public static Executor directExecutor() {
        return com.belrorix.camerakit.internal.cp.INSTANCE;
    }
}
