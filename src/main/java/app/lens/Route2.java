package app.lens;

import java.net.InetSocketAddress;
import java.net.Proxy;

public final class Route2 {

  public final ServerAddress address;

  public final Proxy proxy;

  public final InetSocketAddress socketAddress;

  public Route2(ServerAddress address, Proxy proxy, InetSocketAddress socketAddress) {
    if (address == null) {
      throw new NullPointerException("address == null");
    }
    if (socketAddress == null) {
      throw new NullPointerException("inetSocketAddress == null");
    }
    this.address = address;
    this.proxy = proxy;
    this.socketAddress = socketAddress;
  }

  public boolean usesHttpProxy() {
    return address.tlsConfig != null
        && proxy.type() == Proxy.Type.HTTP;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof Route2) {
      Route2 that = (Route2) obj;
      return that.address.equals(address)
          && that.proxy.equals(proxy)
          && that.socketAddress.equals(socketAddress);
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + address.hashCode();
    result = 31 * result + proxy.hashCode();
    result = 31 * result + socketAddress.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "Route{" + socketAddress + "}";
  }
}
