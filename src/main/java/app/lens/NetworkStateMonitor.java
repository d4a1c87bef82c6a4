package app.lens;

public final class NetworkStateMonitor implements NetworkStatus {
    public final ValueHolder cellularConnected;
    public final ValueHolder metered;
    public final NetworkChangeSignal networkSignal;
    public final ValueHolder reachable;
    public final ValueHolder wifiConnected;
    public final ValueHolder wwanConnected;

    @Override
    public boolean a() {
        return isNetworkReachable() && ((Boolean) this.wifiConnected.getValue()).booleanValue();
    }

    @Override
    public boolean a(NetworkStatus networkState) {
        Preconditions6.i(networkState, "other");
        return NetworkStatusSupport.a(this, networkState);
    }

    @Override
    public boolean b() {
        return isNetworkReachable() && ((Boolean) this.cellularConnected.getValue()).booleanValue();
    }

    @Override
    public com.belrorix.camerakit.internal.ly0 c() {
        return isNetworkReachable() ? ((Boolean) this.wifiConnected.getValue()).booleanValue() ? com.belrorix.camerakit.internal.ly0.WIFI : ((Boolean) this.wwanConnected.getValue()).booleanValue() ? com.belrorix.camerakit.internal.ly0.WWAN : com.belrorix.camerakit.internal.ly0.UNRECOGNIZED_VALUE : com.belrorix.camerakit.internal.ly0.NOT_REACHABLE;
    }

    @Override
    public boolean d() {
        return isNetworkReachable();
    }

    @Override
    public boolean e() {
        return isNetworkReachable() && !((Boolean) this.metered.getValue()).booleanValue();
    }

    public NetworkStateMonitor(NetworkChangeSignal networkSignal) {
        Preconditions6.i(networkSignal, "networkChangeSignal");
        this.networkSignal = networkSignal;
        this.reachable = LazyFactory.b(new com.belrorix.camerakit.internal.k96(this));
        this.wwanConnected = LazyFactory.b(new com.belrorix.camerakit.internal.l96(this));
        this.wifiConnected = LazyFactory.b(new com.belrorix.camerakit.internal.m96(this));
        this.cellularConnected = LazyFactory.b(new com.belrorix.camerakit.internal.n96(this));
        this.metered = LazyFactory.b(new com.belrorix.camerakit.internal.o96(this));
    }

    public final boolean isNetworkReachable() {
        return ((Boolean) this.reachable.getValue()).booleanValue();
    }
}
