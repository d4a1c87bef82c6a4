package app.lens;

import android.content.BroadcastReceiver;
import android.content.Intent;

public interface ReceiverFactory {
    public static final ReceiverFactory FACTORY = BroadcastReceiverFactory::create;

    BroadcastReceiver createReceiver(TypedStream<Intent> intents);
}
