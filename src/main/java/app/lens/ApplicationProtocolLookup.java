package app.lens;

import java.security.PrivilegedExceptionAction;

import javax.net.ssl.SSLSocket;

public class ApplicationProtocolLookup implements PrivilegedExceptionAction {
    @Override // java.security.PrivilegedExceptionAction
    public Object run() throws NoSuchMethodException {
        return SSLSocket.class.getMethod("getApplicationProtocol");
    }
}
