/*
 * Failed network response carrying a status code, description, raw body bytes and string metadata.
 * Each getter returns its field unchanged, and the status code is also passed to the
 * RequestResponse constructor.
 */
package app.lens;

import com.belrorix.camerakit.internal.hs8;

import java.util.Map;

public final class RequestFailure extends RequestResponse {
    public final int statusCode;
    public final String description;
    public final byte[] data;
    public final Map<String, String> metadata;

    public RequestFailure(NetworkRequest request, int statusCode, String description, byte[] data,
            Map<String, String> metadata) {
        super(request, statusCode, null);
        this.statusCode = statusCode;
        this.description = description;
        this.data = data;
        this.metadata = metadata;
    }

    public RequestFailure(NetworkRequest request, int statusCode, String description, byte[] data, Map metadata,
            int defaults, ConstructorMarker marker) {
        // Bits in defaults mark omitted arguments: bit 8 replaces data with Bytes.EMPTY, and bit
        // 0x10 replaces metadata with hs8.l. For example, defaults=0x18 replaces both, while
        // defaults=0 keeps the given values. The marker argument is unused.
        this(request, statusCode, description, (defaults & 8) != 0 ? Bytes.EMPTY : data,
                (defaults & 0x10) != 0 ? hs8.l : metadata);
    }

    @Override
    public byte[] getData() {
        return data;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public Map<String, String> getMetadata() {
        return metadata;
    }

    @Override
    public int getStatusCode() {
        return statusCode;
    }
}
