package app.lens;

public class AddressChangeTask implements Runnable {
    public final AddressUpdater owner;

    public AddressChangeTask(AddressUpdater owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        SubchannelState internalSubchannel = this.owner.channel;
        ListenerRegistry registry = internalSubchannel.registry;
        internalSubchannel.pendingTask = null;
        internalSubchannel.registry = null;
        registry.addListener(
                ChannelStatus.UNAVAILABLE.withDescription("InternalSubchannel closed transport due to address change"));
    }
}
