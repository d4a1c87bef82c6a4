package app.lens;

public final class LensScope extends BlockingStubBase<LensScope> {
    public LensScope(RpcService rpcService, CallConfig callConfig) {
        super(rpcService, callConfig);
    }
}
