/*
 * Reads the string stored under the lens id in shared preferences and returns its bytes in
 * Encodings.CHARSET. When nothing is stored, it returns the shared empty array.
 */
package app.lens;

import java.util.concurrent.Callable;

public final class StoredBytesCallable<V> implements Callable<byte[]> {

    public final SharedPreferencesStore store;
    public final LensId key;

    @Override
    public byte[] call() {
        String stored = this.store.preferences.getString(this.key.value, (String) null);
        byte[] bytes;

        if (stored != null) {
            byte[] encoded = stored.getBytes(Encodings.CHARSET);
            bytes = encoded;
            Preconditions6.checkExpressionNotNull(encoded, "(this as java.lang.String).getBytes(charset)");
        } else {
            // A missing key gives a zero-length array, never null, so callers cannot tell it apart
            // from a stored empty string.
            bytes = ByteArrays.EMPTY_BYTES;
        }

        return bytes;
    }

    public StoredBytesCallable(SharedPreferencesStore store, LensId key) {
        super();
        this.store = store;
        this.key = key;
    }
}
