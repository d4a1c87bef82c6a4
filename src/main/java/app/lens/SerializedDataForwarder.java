package app.lens;

import com.looksery.sdk.listener.SerializedDataListener;
import com.belrorix.camerakit.internal.LensApplier;

public final class SerializedDataForwarder implements SerializedDataListener {
    public final LensApplier applier;

    public SerializedDataForwarder(LensApplier applier) {
        this.applier = applier;
    }

    @Override // com.looksery.sdk.listener.SerializedDataListener
    public final void onSerializedDataUpdated(String str) {
        LensApplier applier = this.applier;
        ObjectStore objectStore = applier.session.engine.component.objectStore;
        FilterRequest[] requests = new FilterRequest[1];
        FilterRequest request = applier.request;
        Preconditions6.checkNotNullValue(str, "");
        byte[] bytes = str.getBytes(CharsetHolder.charset);
        Preconditions6.checkNotNullValue(bytes, "(this as java.lang.String).getBytes(charset)");
        requests[0] = FilterRequest.copyWith$default(request, null, null, false, null, null, false, false, null, bytes, null, 767, null);
        PayloadSender.sendPayload$default(objectStore, CollectionUtilsKt.arrayListOf(requests), null, 2, null);
    }
}
