/*
 * Producer that creates the lens core held by a LensCoreHolder on first use, then passes it
 * through the holder's factory to obtain a LensCoreHandle. Later calls find the stored core and
 * skip the lock entirely.
 */
package com.belrorix.camerakit.internal;

import app.lens.ComponentRegistry;
import app.lens.LazyValues;
import app.lens.LensCoreFactory;
import app.lens.LensCoreHandle;
import app.lens.LensCoreHolder;
import app.lens.Observable2;
import app.lens.ParamFunction;
import app.lens.Producer;
import app.lens.SubscribableStream2;
import app.lens.UninitializedValue;

public final class LazyCoreProvider extends LambdaBase implements Producer {
    public final SubscribableStream2 lazyHolder;

    @Override
    public Object produce() {
        LensCoreHolder holder = (LensCoreHolder) this.lazyHolder;
        ParamFunction factory = holder.factory;
        Object core = holder.lazyCore;
        // Creates the lens core once; the uninitialized marker doubles as the lock.
        if (core instanceof UninitializedValue) {
            synchronized (core) {
                Object current = holder.lazyCore;
                // Checked again under the lock so a thread that waited while another created the
                // core reuses that core instead of creating a second one.
                if (current instanceof UninitializedValue) {
                    current = LensCoreFactory.create(holder.input, holder.settings, holder.resources(), holder.executor(), holder.callbacks, ((ComponentRegistry) holder.components).get(), holder.params);
                    // The stored value is replaced through LazyValues.resolve; once it is no
                    // longer an UninitializedValue, later calls bypass the synchronized block.
                    holder.lazyCore = LazyValues.resolve(holder.lazyCore, current);
                }
                Object previous = core;
                core = current;
            }
        }
        return (LensCoreHandle) factory.invoke((Observable2) core);
    }

    public LazyCoreProvider(SubscribableStream2 lazyHolder) {
        super(0);
        this.lazyHolder = lazyHolder;
    }
}
