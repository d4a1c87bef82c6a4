package app.lens;

import android.os.Handler;

public final class MainThreadValue<T> {

    public final T value;
    public final Handler handler;
    public boolean cancelled;

    public MainThreadValue(Handler handler, T value) {
        this.handler = handler;
        this.value = value;
    }

    private void deliverIfActive(ValueConsumer8<T> consumer) {
        if (!cancelled) {
            consumer.consume(value);
        }
    }

    public void observe(ValueConsumer8<T> consumer) {
        handler.post(() -> deliverIfActive(consumer));
    }
}
