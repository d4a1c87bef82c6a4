package app.lens;

import java.util.Objects;

public final class LoggingConsumer<T> implements ValueConsumer2<T> {
    public final String message;

    public LoggingConsumer(String tag, String message) {
        ol5.i(tag, "tag");
        ol5.i(message, "message");
        this.message = message;
    }

    @Override
    public void accept(T obj) {
        Objects.toString(obj);
    }
}
