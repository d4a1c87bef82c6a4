package app.lens;

import android.os.Handler;
import android.os.Looper;

public final class HandlerSchedulerFactory implements DefaultHolder2 {
    public Marker2 create(Looper looper, Handler.Callback handlerCallback) {
        return new HandlerScheduler4(new Handler(looper, handlerCallback));
    }
}
