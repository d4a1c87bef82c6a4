package app.lens;

import java.io.IOException;

public interface ThrowingConsumer<T> {
    void accept(TypedStream<T> typedStream) throws IOException, InterruptedException;
}
