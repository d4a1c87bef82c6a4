package app.lens;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class MessageCodec {
    public static final MessageCodec DEFAULT;
    public static final c50 DELIMITER = new c50(String.valueOf(','));

    public final byte[] encoded;
    public final Map<String, DecompressorHolder> entries;

    static {
        MessageCodec sDefault = new MessageCodec();
        sDefault = new MessageCodec(new GzipCodec(), true, sDefault);
        sDefault = new MessageCodec(IdentityCodec.INSTANCE, false, sDefault);
        DEFAULT = sDefault;
    }

    public MessageCodec() {
        entries = new LinkedHashMap<>(0);
        encoded = new byte[0];
    }

    public MessageCodec(StreamTransform decompressor, boolean compressed, MessageCodec original) {
        String name = decompressor.getName();
        Preconditions3.checkArgument(!name.contains(","), "Comma is currently not allowed in message encoding");
        int size = original.entries.size();
        boolean contains = original.entries.containsKey(decompressor.getName());
        if (!contains) {
            size++;
        }
        Map<String, DecompressorHolder> entries = new LinkedHashMap<>(size);
        for (DecompressorHolder holder : original.entries.values()) {
            String key = holder.decompressor.getName();
            if (!key.equals(name)) {
                entries.put(key, new DecompressorHolder(holder.decompressor, holder.compressed));
            }
        }
        entries.put(name, new DecompressorHolder(decompressor, compressed));
        this.entries = Collections.unmodifiableMap(entries);
        Set<String> enabledKeys = getEnabledKeys();
        encoded = DELIMITER.a(enabledKeys).getBytes(Charset.forName("US-ASCII"));
    }

    public static MessageCodec getDefault() {
        return DEFAULT;
    }

    public Set<String> getEnabledKeys() {
        Set<String> enabledKeys = new HashSet<>(this.entries.size());
        for (Map.Entry<String, DecompressorHolder> entry : entries.entrySet()) {
            if (entry.getValue().compressed) {
                enabledKeys.add(entry.getKey());
            }
        }
        return Collections.unmodifiableSet(enabledKeys);
    }

}
