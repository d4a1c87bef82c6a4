/*
 * A buffered response fixed at status 404 that carries a description, body bytes and metadata, all
 * required non-null, and returns them from its getters.
 */
package app.lens;

import java.util.Map;

public final class NotFoundResponse extends BufferSpec {
    public final String description;
    public final byte[] data;
    public final Map<String, String> metadata;

    public NotFoundResponse(UriRequest2 uriRequest2, String str, byte[] bArr, Map<String, String> map) {
        // Java requires the super call first, so the null checks run only after the superclass has
        // the request.
        super(uriRequest2, 404, null);
        Preconditions6.checkNotNullParameter(uriRequest2, "request");
        Preconditions6.checkNotNullParameter(str, "description");
        Preconditions6.checkNotNullParameter(bArr, "data");
        Preconditions6.checkNotNullParameter(map, "metadata");
        this.description = str;
        // The array is stored as given, so later changes by the caller show through getData.
        this.data = bArr;
        this.metadata = map;
    }

    @Override
    public byte[] getData() {
        return this.data;
    }

    @Override
    public String getDescription() {
        return this.description;
    }

    @Override
    public Map<String, String> getMetadata() {
        return this.metadata;
    }
}
