package app.lens;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

public interface ThrowingQueue<T> {
    void clear();

    boolean isEmpty();

    boolean offer(T t);

    T poll() throws IOException, NoSuchAlgorithmException;
}
