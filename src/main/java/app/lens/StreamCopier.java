package app.lens;

import java.io.InputStream;
import java.io.OutputStream;

public abstract class StreamCopier {
    public static long copy$default(InputStream inputStream, OutputStream outputStream, int size, int mask, Object marker) {
        try {
            int bufferSize = (mask & 2) != 0 ? 8192 : size;
            Preconditions6.checkParameter(inputStream, "");
            Preconditions6.checkParameter(outputStream, "out");
            byte[] buffer = new byte[bufferSize];
            long total = 0L;
            while (true) {
                int read = inputStream.read(buffer);
                if (read < 0) {
                    return total;
                }
                outputStream.write(buffer, 0, read);
                total += read;
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
