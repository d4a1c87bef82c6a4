/*
 * Each time the serialized data updates, this listener encodes the string to bytes with
 * TextCharsets.DEFAULT. It then copies every stored FilterRequest with those bytes attached and
 * submits all the copies in one call to the request queue of the sink's session.
 */
package app.lens;

import com.looksery.sdk.listener.SerializedDataListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SerializedDataUpdater implements SerializedDataListener {
    public final List dataItems;
    public final DefaultMultiFilterApplicator sink;

    @Override
    public final void onSerializedDataUpdated(String data) {
        // A null data string fails here with NullPointerException, before any request is copied.
        byte[] bytes = data.getBytes(TextCharsets.DEFAULT);
        FilterRequestQueue requests = sink.core.session.requests;
        Iterable items = this.dataItems;
        // The capacity comes from CollectionSizes.sizeOrDefault, with 10 given as the default.
        Collection collection = new ArrayList<>(CollectionSizes.sizeOrDefault(items, 10));
        // Each request is copied with the new serialized data attached.
        for (FilterRequest request : (Iterable<FilterRequest>) items) {
            collection.add(FilterRequest.copy(request, null, null, false, null, null, false, false, null, bytes, null, 767, null));
        }
        FilterRequestQueues.submit(requests, collection, null, 2, null);
    }

    public SerializedDataUpdater(List dataItems, DefaultMultiFilterApplicator sink) {
        this.dataItems = dataItems;
        this.sink = sink;
    }
}
