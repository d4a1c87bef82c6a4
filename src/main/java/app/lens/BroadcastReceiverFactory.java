/*
 * Reading BroadcastReceiverSupport.INSTANCE at class load forces that class to initialize first.
 * create wraps the target in an IntentEmitterReceiver.
 */
package app.lens;

import android.content.BroadcastReceiver;

/**
 * Creates {@link BroadcastReceiver}s for a given target.
 */
public final class BroadcastReceiverFactory {
    static {
        BroadcastReceiverSupport instance = BroadcastReceiverSupport.INSTANCE;
    }

    public static BroadcastReceiver create(TypedStream target) {
        return new IntentEmitterReceiver(target);
    }
}
