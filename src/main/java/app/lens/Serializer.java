package app.lens;

import java.io.IOException;
import java.io.OutputStream;

public interface Serializer<T> {
   T read(byte[] bytes);

   void write(T value, OutputStream output) throws IOException;
}
