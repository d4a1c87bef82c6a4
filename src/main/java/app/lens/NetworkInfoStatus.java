/*
 * Network status backed by a NetworkInfo that may be null; a null info reports not connected, not
 * roaming and not reachable. Each query checks the connection before the type. matches delegates
 * to NetworkStatusDefaults, and equality and hash code follow the wrapped info.
 */
package app.lens;

import android.net.NetworkInfo;

import com.belrorix.camerakit.internal.ly0;

public final class NetworkInfoStatus implements NetworkStatus {
    public final NetworkInfo networkInfo;

    public NetworkInfoStatus(NetworkInfo networkInfo) {
        this.networkInfo = networkInfo;
    }

    // Connected over Wi-Fi (type 1).
    @Override
    public boolean isWifi() {
        NetworkInfo networkInfo = this.networkInfo;
        return networkInfo != null && networkInfo.isConnected() && this.networkInfo.getType() == 1;
    }

    @Override
    public boolean matches(NetworkStatus other) {
        Preconditions6.requireParameter(other, "other");
        return NetworkStatusDefaults.matches(this, other);
    }

    // Connected over Wi-Fi (type 1) or Ethernet (type 9).
    @Override
    public boolean isWifiOrEthernet() {
        NetworkInfo networkInfo = this.networkInfo;
        if (networkInfo == null || !networkInfo.isConnected()) {
            return false;
        }
        // The type is read only after the connected check, so a disconnected Wi-Fi or Ethernet
        // network still gives false.
        int type = this.networkInfo.getType();
        return type == 1 || type == 9;
    }

    @Override
    public ly0 getConnectionType() {
        NetworkInfo networkInfo = this.networkInfo;
        // Unlike the other checks, this uses isConnectedOrConnecting, so a network that is still
        // connecting counts. Type 0 maps to WWAN, type 1 to WIFI and any other type to
        // UNRECOGNIZED_VALUE; for example, Ethernet (type 9) gives UNRECOGNIZED_VALUE here even
        // though isWifiOrEthernet accepts it.
        return (networkInfo == null || !networkInfo.isConnectedOrConnecting()) ? ly0.NOT_REACHABLE : networkInfo.getType() != 0 ? networkInfo.getType() != 1 ? ly0.UNRECOGNIZED_VALUE : ly0.WIFI : ly0.WWAN;
    }

    @Override
    public boolean isConnected() {
        NetworkInfo networkInfo = this.networkInfo;
        if (networkInfo != null) {
            return networkInfo.isConnected();
        }
        return false;
    }

    @Override
    public boolean isRoaming() {
        NetworkInfo networkInfo = this.networkInfo;
        if (networkInfo != null) {
            return networkInfo.isRoaming();
        }
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Two statuses are equal when both wrap equal infos or both wrap null.
            return (obj instanceof NetworkInfoStatus) && Preconditions6.areEqual(this.networkInfo, ((NetworkInfoStatus) obj).networkInfo);
        }
        return true;
    }

    @Override
    public int hashCode() {
        NetworkInfo networkInfo = this.networkInfo;
        if (networkInfo != null) {
            return networkInfo.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "NetworkInfoBasedNetworkStatus(networkInfo=" + this.networkInfo + ")";
    }
}
