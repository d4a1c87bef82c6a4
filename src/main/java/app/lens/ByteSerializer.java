package app.lens;

import java.io.IOException;
import java.io.OutputStream;

public interface ByteSerializer<T> {

    void writeTo(T value, OutputStream stream) throws IOException;
    T fromBytes(byte[] bytes);
}
