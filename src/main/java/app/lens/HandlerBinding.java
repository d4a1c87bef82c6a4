package app.lens;

import android.os.Handler;

public final class HandlerBinding {
    public final Handler handler;

    public final MediaLoadListener dispatcher;

    public HandlerBinding(Handler handler, MediaLoadListener dispatcher) {
        this.handler = handler;
        this.dispatcher = dispatcher;
    }
}
