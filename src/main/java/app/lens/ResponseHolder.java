package app.lens;

import java.util.Collections;
import java.util.List;

public final class ResponseHolder {
    public final byte[] data;
    public final List<AssetPayload> entries;
    public final String name;

    public ResponseHolder(int intent, String name, List<AssetPayload> entries, byte[] data) {
        this.name = name;
        this.entries = entries == null
                ? Collections.emptyList()
                : Collections.unmodifiableList(entries);
        this.data = data;
    }
}
