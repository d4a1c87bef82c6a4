package app.lens;

public final class ChannelStub extends by2<ChannelStub> {

    public ChannelStub(gs6 rpcService, kg6 options) {
        super(rpcService, options);
    }
}
