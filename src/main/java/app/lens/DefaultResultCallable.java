package app.lens;

import java.util.concurrent.Callable;

public final class DefaultResultCallable implements Callable {

    @Override
    public Object call() {
        return m77.a;
    }
}
