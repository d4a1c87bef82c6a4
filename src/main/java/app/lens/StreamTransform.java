package app.lens;

import java.io.IOException;
import java.io.InputStream;

/**
 * Wraps an {@link InputStream}.
 */
public interface StreamTransform {

    /**
     * Returns the name of this instance.
     *
     * @return The name of this instance.
     */
    String getName();

    /**
     * Wraps an input stream.
     *
     * @param in The input stream to be wrapped.
     * @return The wrapped stream.
     * @throws IOException If an error occurs wrapping the input stream.
     */
    InputStream wrapStream(InputStream in) throws IOException;

}
