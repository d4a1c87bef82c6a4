package app.lens;

public class ConnectionStateListener extends ActiveSetToggle<GrpcClientCall> {
    public final ChannelInfo connection;

    public ConnectionStateListener(ChannelInfo channelInfo) {
        this.connection = channelInfo;
    }

    @Override // app.lens.ActiveSetToggle
    public void onActivated() {
        this.connection.keepAliveManager.setActive(true);
    }

    @Override // app.lens.ActiveSetToggle
    public void onDeactivated() {
        this.connection.keepAliveManager.setActive(false);
    }
}
