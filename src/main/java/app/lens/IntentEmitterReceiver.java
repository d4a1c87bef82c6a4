package app.lens;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belrorix.camerakit.internal.SafeObserver;

public class IntentEmitterReceiver extends BroadcastReceiver {
    public final ValueEmitter emitter;

    public IntentEmitterReceiver(ValueEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ((SafeObserver) emitter).onNext(intent);
    }
}
