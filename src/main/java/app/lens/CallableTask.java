/*
 * Callable that, on each call, fetches an RpcService from the source and wraps it in a new
 * blocking stub built with a fresh ViewFactory.
 */
package app.lens;

import java.util.concurrent.Callable;

public final class CallableTask<V> implements Callable {
    public final ServiceSource source;

    public CallableTask(ServiceSource source) {
        this.source = source;
    }

    @Override
    public Object call() {
        RpcService rpcService = (RpcService) source.get();
        return (ServiceStub) BlockingStubBase.newBlockingStub(new ViewFactory(), rpcService);
    }
}
