/*
 * Function that posts a runnable to the stored Handler, or adds it to the shared pending list when
 * the render thread's disposable is already disposed or the post fails.
 */
package com.belrorix.camerakit.internal;

import android.os.Handler;

import java.util.concurrent.CopyOnWriteArrayList;

import app.lens.EglRenderThread;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.UnitValue;

public final class MainThreadPoster extends LambdaBase implements ParamFunction {

    public final EglRenderThread disposable;
    public final Handler handler;
    public final CopyOnWriteArrayList pending;

    @Override
    public Object invoke(Object p1) {
        Runnable runnable = (Runnable)p1;
        Preconditions6.checkParameterNotNull(runnable, "runnable");

        // The disposed check comes first, so after disposal nothing is posted; Handler.post
        // returns false when its looper is exiting.
        if (disposable.disposable.isDisposed() || !handler.post(runnable)) {
            pending.add(runnable);
        }

        return UnitValue.INSTANCE;
    }

    public MainThreadPoster(EglRenderThread disposable, Handler handler, CopyOnWriteArrayList pending) {
        super(1);
        this.disposable = disposable;
        this.handler = handler;
        this.pending = pending;
    }
}
