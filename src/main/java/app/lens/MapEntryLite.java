package app.lens;

public class MapEntryLite<K, V> {
    public final EntryMetadata<K, V> metadata;
    public final K defaultKey;
    public final V defaultValue;

    public MapEntryLite(com.belrorix.camerakit.internal.FieldType keyType, K defaultKey, com.belrorix.camerakit.internal.FieldType valueType, V defaultValue) {
        this.metadata = new EntryMetadata<>(keyType, defaultKey, valueType, defaultValue);
        this.defaultKey = defaultKey;
        this.defaultValue = defaultValue;
    }

    public static <K, V> int computeMessageSize(EntryMetadata<K, V> metadata, K key, V value) {
        return ExtensionSet.computeTagSize(metadata.keyType, 1, key) + ExtensionSet.computeTagSize(metadata.valueType, 2, value);
    }
}
