package app.lens;

import java.security.PrivilegedExceptionAction;

import javax.net.ssl.SSLEngine;

public class ApplicationProtocolLookup2 implements PrivilegedExceptionAction {
    @Override
    public Object run() throws NoSuchMethodException {
        return SSLEngine.class.getMethod("getApplicationProtocol", new Class[0]);
    }
}
