package app.lens;

import com.looksery.sdk.listener.PersistenceListener;

public final class PersistenceBridge implements PersistenceListener {
    public final LensEventSource2 eventSource;

    public PersistenceBridge( LensEventSource2 LensEventSource) {
        this.eventSource = LensEventSource;
    }

    @Override
    public void requestRestore( String str) {
        Preconditions6.i(str, "");
        this.eventSource.processor.a(new RestoreAction2(new LensId(str)));
    }

    @Override
    public void requestSave( String str,  byte[] persistentData) {
        Preconditions6.i(str, "");
        if (persistentData == null) {
            persistentData = ByteArrays.EMPTY_BYTES;
        }
        int length = persistentData.length;
        this.eventSource.processor.a(new SaveRequest(new LensId(str), persistentData));
    }
}
