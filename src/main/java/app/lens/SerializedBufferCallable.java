package app.lens;

import java.util.concurrent.Callable;

public final class SerializedBufferCallable<V> implements Callable<byte[]> {

    public final TypedDataStore source;


    @Override
    public byte[] call() {
        byte[] bytes;
        synchronized (this.source) {
            if (this.source.cache.isEmpty()) {
                bytes = null;
            } else {
                TypedDataStore store = this.source;
                Serializer serializer = store.serializer;
                DataEnvelope envelope = new DataEnvelope(1, store.cache);
                String json = ((GsonSerializer) serializer).gson.toJson(envelope);
                Preconditions6.checkNotNullExpressionValue(json, "gson.toJson(data)");
                bytes = json.getBytes(TextCharsets.DEFAULT_CHARSET);
                Preconditions6.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
            }
        }
        return bytes;
    }


    public SerializedBufferCallable(TypedDataStore source) {
        this.source = source;
    }
}
