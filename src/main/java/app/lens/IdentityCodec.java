/*
 * A pass-through codec named "identity": both wrap methods return the stream they are given, so
 * bytes pass unchanged. One shared instance is kept in INSTANCE.
 */
package app.lens;

import java.io.InputStream;
import java.io.OutputStream;

public final class IdentityCodec implements ServiceContract {
    public static final ServiceContract INSTANCE = new IdentityCodec();

    @Override
    public String getName() {
        return "identity";
    }

    @Override
    public OutputStream wrap(OutputStream outputStream) {
        return outputStream;
    }

    @Override
    public InputStream wrapStream(InputStream inputStream) {
        return inputStream;
    }
}
