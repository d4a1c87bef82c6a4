package app.lens;

import android.os.Handler;

public class HandlerProvider implements InstanceSupplier {
    @Override
    public Object get() {
        return new Handler(MainThreadGuard.mainLooper.get());
    }
}
