package app.lens;

import java.security.PrivilegedExceptionAction;

import javax.net.ssl.SSLParameters;

public class PrivilegedAlpnLookup implements PrivilegedExceptionAction<Object> {
  @Override
  public Object run() throws NoSuchMethodException {
    return SSLParameters.class.getMethod("setApplicationProtocols", String[].class);
  }
}
