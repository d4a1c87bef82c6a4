/*
 * Builds a HandlerScheduler3 for an Android Handler, passing in the callsite and the current value
 * of HandlerScheduler3.SUPPORTS_ASYNC, which is read on every call.
 */
package app.lens;

import android.os.Handler;

public abstract class HandlerSchedulersKt {
    public static final HandlerScheduler3 toScheduler(Handler handler, Callsite callsite) {
        Preconditions6.checkParameterIsNotNull(handler, "$this$toScheduler");
        Preconditions6.checkParameterIsNotNull(callsite, "callsite");
        return new HandlerScheduler3(handler, HandlerScheduler3.SUPPORTS_ASYNC.get().booleanValue(), callsite);
    }
}
