package app.lens;

public abstract class ChannelStub2<S extends ChannelStub2<S>> {
    public final RpcService channel;
    public final Deadline callOptions;

    public ChannelStub2(RpcService channel, Deadline callOptions) {
        this.channel = Preconditions3.checkNotNull(channel, "channel");
        this.callOptions = Preconditions3.checkNotNull(callOptions, "callOptions");
    }
}
