package app.lens;

import java.io.OutputStream;

public final class NullOutputStream extends OutputStream {

    @Override
    public void write(final int oneByte) {
        // Do nothing.
    }

}
