package app.lens;

import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkChangeSignal {
    public final Network network;
    public final NetworkCapabilities networkCapabilities;
    public final com.belrorix.camerakit.internal.q96 source;

    public NetworkChangeSignal(Network network, NetworkCapabilities networkCapabilities, com.belrorix.camerakit.internal.q96 source) {
        Preconditions6.checkParameterIsNotNull(source, "source");
        this.network = network;
        this.networkCapabilities = networkCapabilities;
        this.source = source;
    }

    @Override public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NetworkChangeSignal) {
                NetworkChangeSignal networkChangeSignal = (NetworkChangeSignal)other;
                if (Preconditions6.areEqual(this.network, networkChangeSignal.network) &&
                        Preconditions6.areEqual(this.networkCapabilities, networkChangeSignal.networkCapabilities) &&
                        Preconditions6.areEqual(this.source, networkChangeSignal.source)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        Network network = this.network;
        int result = 0;
        int networkHash = (network != null ? network.hashCode() : 0) * 31;
        NetworkCapabilities capabilities = this.networkCapabilities;
        int capabilitiesHash = (networkHash + (capabilities != null ? capabilities.hashCode() : 0)) * 31;
        com.belrorix.camerakit.internal.q96 type = this.source;
        if (type != null) {
            result = type.hashCode();
        }
        return capabilitiesHash + result;
    }

    @Override public String toString() {
        return "NetworkChangeSignal(network=" + this.network + ", networkCapabilities=" + this.networkCapabilities + ", source=" + this.source + ")";
    }
}
