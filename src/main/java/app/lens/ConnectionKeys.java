package app.lens;

import java.net.SocketAddress;

import javax.net.ssl.SSLSession;

public abstract class ConnectionKeys {
    public static final NamedKey<SocketAddress> remoteAddressKey = new NamedKey<>("remote-addr");
    public static final NamedKey<SocketAddress> localAddressKey = new NamedKey<>("local-addr");
    public static final NamedKey<SSLSession> sslSessionKey = new NamedKey<>("ssl-session");
}
