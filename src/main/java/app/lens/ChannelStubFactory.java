package app.lens;

public class ChannelStubFactory implements StubFactory {
    @Override // app.lens.StubFactory
    public ChannelStub2 newStub(RpcService rpcService, Deadline deadline) {
        return new ChannelStub(rpcService, deadline);
    }
}
