package app.lens;

import android.os.Handler;
import android.os.Looper;

import com.looksery.sdk.LSCoreManagerWrapper;

public final class CoreThreadHolder {
    public final Handler handler;
    public final LSCoreManagerWrapper core;
    public final long threadId;

    public CoreThreadHolder(LSCoreManagerWrapper core) {
        Preconditions6.checkParameterNotNull(core, "value");
        this.core = core;

        Looper myLooper = Looper.myLooper();
        if (myLooper != null) {
            this.handler = new Handler(myLooper);
        } else {
            this.handler = null;
        }
        Thread currentThread = Thread.currentThread();
        Preconditions6.checkValueNotNull(currentThread, "currentThread()");
        this.threadId = currentThread.getId();
    }
}
