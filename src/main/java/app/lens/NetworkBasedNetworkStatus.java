package app.lens;

import android.net.Network;
import android.net.NetworkCapabilities;

import com.belrorix.camerakit.internal.ConnectivityType;

public final class NetworkBasedNetworkStatus implements NetworkStatus {
   public final Network network;
   public final a85<NetworkCapabilities> networkCapabilities;

   public NetworkBasedNetworkStatus(Network network, a85<NetworkCapabilities> networkCapabilities) {
      ol5.i(networkCapabilities, "networkCapabilities");
      this.network = network;
      this.networkCapabilities = networkCapabilities;
   }

   @Override
   public ConnectivityType getStatus() {
      ConnectivityType status;
      if (this.isConnected()) {
         boolean cellular;
         if (this.isConnected()) {
            NetworkCapabilities capabilities = this.networkCapabilities.getValue();
            if (capabilities != null) {
               cellular = capabilities.hasTransport(0);
            } else {
               cellular = false;
            }
         } else {
            cellular = false;
         }

         if (cellular) {
            status = ConnectivityType.WWAN;
         } else if (this.isWifi()) {
            status = ConnectivityType.WIFI;
         } else {
            status = ConnectivityType.UNRECOGNIZED_VALUE;
         }
      } else {
         status = ConnectivityType.NOT_REACHABLE;
      }

      return status;
   }

   @Override
   public boolean isConnected() {
      NetworkCapabilities capabilities = this.networkCapabilities.getValue();
      if (capabilities != null) {
         return capabilities.hasCapability(12);
      }

      return false;
   }

   @Override
   public boolean isNotReachable() {
      this.isConnected();
      return false;
   }

   @Override
   public boolean isSameStatus(NetworkStatus other) {
      ol5.i(other, "other");
      return NetworkStatusDefaults.isSameStatus(this, other);
   }

   @Override
   public boolean isUnmetered() {
      boolean unmetered = false;
      if (this.isConnected()) {
         NetworkCapabilities capabilities = this.networkCapabilities.getValue();
         if (capabilities != null) {
            unmetered = capabilities.hasCapability(11);
         }
      }

      return unmetered;
   }

   @Override
   public boolean isWifi() {
      if (this.isConnected()) {
         NetworkCapabilities capabilities = this.networkCapabilities.getValue();
         boolean wifi;
         if (capabilities != null) {
            wifi = capabilities.hasTransport(1);
         } else {
            wifi = false;
         }

         if (wifi) {
            return true;
         }
      }

      return false;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof NetworkBasedNetworkStatus) {
            NetworkBasedNetworkStatus status = (NetworkBasedNetworkStatus)other;
            if (ol5.f(this.network, status.network) && ol5.f(this.networkCapabilities, status.networkCapabilities)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      Network network = this.network;
      int capabilitiesHash = 0;
      int networkHash;
      if (network != null) {
         networkHash = network.hashCode();
      } else {
         networkHash = 0;
      }

      a85<NetworkCapabilities> capabilities = this.networkCapabilities;
      if (capabilities != null) {
         capabilitiesHash = capabilities.hashCode();
      }

      return networkHash * 31 + capabilitiesHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("NetworkBasedNetworkStatus(network=");
      builder.append(this.network);
      builder.append(", networkCapabilities=");
      builder.append(this.networkCapabilities);
      builder.append(")");
      return builder.toString();
   }
}
