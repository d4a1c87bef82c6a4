package app.lens;

import com.belrorix.camerakit.internal.ReplayBuffer;

import java.util.concurrent.Callable;

public final class BufferedPoolFactory implements Callable<Object> {
    @Override
    public Object call() {
        return new ReplayBuffer<>(16);
    }
}
