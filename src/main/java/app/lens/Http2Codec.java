package app.lens;

import com.belrorix.camerakit.internal.d39;

import java.io.IOException;
import java.util.logging.Logger;

public final class Http2Codec implements Http2Variant {
    public static final d39 EMPTY = d39.b("");
    public static final Logger logger;

    public static int subtractPadding(int length, byte flags, short padding) {
        if ((flags & 8) != 0) {
            length--;
        }
        if (padding <= length) {
            return (short) (length - padding);
        }
        throw sneakyThrow(newIoException("PROTOCOL_ERROR padding %s > remaining length %s", Short.valueOf(padding), Integer.valueOf(length)));
    }

    public static int readMedium(FrameSource source) {
        return ((source.readByte() & 255) << 16) | ((source.readByte() & 255) << 8) | (source.readByte() & 255);
    }

    public LazyUninitialized newReader(FrameSource source, boolean client) {
        return new Http2FrameReader(source, 4096, client);
    }

    public static IOException newIoException(String message, Object... args) {
        throw sneakyThrow(new IOException(String.format(message, args)));
    }

    public static IllegalArgumentException newIllegalArgumentException(String message, Object... args) {
        throw new IllegalArgumentException(String.format(message, args));
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        Logger logger2 = Logger.getLogger(Http2Protocol.class.getName());
        logger = logger2;
    }
}
