package app.lens;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.belrorix.camerakit.internal.ce8;
import com.belrorix.camerakit.internal.z18;

public class BroadcastIntentSource implements ThrowingConsumer<Intent> {
    public final Context context;
    public final IntentFilter filter;
    public final ReceiverFactory receiverFactory;

    public BroadcastIntentSource(Context context, IntentFilter filter, ReceiverFactory receiverFactory) {
        this.context = context.getApplicationContext();
        this.filter = filter;
        this.receiverFactory = receiverFactory;
    }

    @Override
    public void subscribe(TypedStream<Intent> emitter) {
        CompositeDisposables safeDisposable = new CompositeDisposables();
        final BroadcastReceiver receiver = this.receiverFactory.createReceiver(emitter);
        ce8<Intent> observer = (ce8) emitter;
        z18.b(observer, safeDisposable);
        Context context = this.context;
        if (context != null) {
            try {
                context.registerReceiver(receiver, this.filter);
                safeDisposable.add(Disposables.fromAction(() -> unregisterReceiver(receiver)));
            } catch (IllegalArgumentException ex) {
                observer.b(ex);
            }
        }
    }

    private void unregisterReceiver(BroadcastReceiver receiver) {
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException ignored) {
            // the receiver is no longer registered
        }
    }
}
