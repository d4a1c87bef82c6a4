/*
 * Holds configuration values per DynamicConfiguration key, one ValueHolder3 per key in a
 * concurrent map. The constructor checks each default value's runtime class against the type its
 * key declares, then pushes the value into that key's holder. getOrCreateKeyUpdates creates
 * holders lazily, seeded with the descriptor default. The reader and request objects handed out
 * receive this store so they can reach the same map. Reads and creation both lock the map itself.
 */
package app.lens;

import com.belrorix.camerakit.internal.DynamicConfiguration;
import com.belrorix.camerakit.internal.ValueType2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class ConfigValueStore implements Storage {

    /**
     * Keyed by configuration; the code here only adds entries and never removes them.
     */
    public final ConcurrentHashMap<DynamicConfiguration, ValueHolder3<Object>> keyUpdates;

    /**
     * Returns null when no holder exists yet for the key. Unlike getOrCreateKeyUpdates, it never
     * creates one.
     */
    public static final ValueHolder3 currentKeyUpdate(ConfigValueStore configValueStore, DynamicConfiguration key) {

        ValueHolder3<Object> currentValue;
        // Locking the same map as getOrCreateKeyUpdates keeps a read from interleaving with a
        // create-and-insert.
        synchronized (configValueStore.keyUpdates) {

            currentValue = configValueStore.keyUpdates.get(key);
        }

        return currentValue;
    }

    @Override
    public TypedPreferenceProvider bindFallbackPolicy(FallbackPolicy fallbackPolicy) {
        Preconditions6.checkNotNullParameter(fallbackPolicy, "fallbackPolicy");

        return new TypedValueReader(this, fallbackPolicy);
    }

    @Override
    public ChainableRequest createCallbackFactory() {
        return new ConfigValueRequest(this);
    }

    @Override
    public TextStyleProvider createDispatcher() {
        return new TypedValueReader2(this);
    }

    public ConfigValueStore(Map<DynamicConfiguration, ?> defaultValues) {
        super();
        Preconditions6.checkNotNullParameter(defaultValues, "defaultValues");

        this.keyUpdates = new ConcurrentHashMap();
        // An empty map leaves the store empty; holders then appear on the first
        // getOrCreateKeyUpdates call for each key.
        if (!defaultValues.isEmpty()) {

            Object entries = defaultValues.entrySet();
            for (Object entryObject : (Iterable) entries) {

                Map.Entry item = (Map.Entry) entryObject;
                DynamicConfiguration key = (DynamicConfiguration) item.getKey();
                Object value = item.getValue();

                // A null value throws NullPointerException here, because getClass is called on it.
                Class valueClazz = value.getClass();
                String errorMessage;

                // Each supported value class must match the value type declared by its key
                if (!Preconditions6.areEqual(valueClazz, (Object) Boolean.TYPE) && !Preconditions6.areEqual(valueClazz, (Object) Boolean.class)) {
                    // Example: an Integer value passes only for a key whose descriptor reports
                    // INTEGER. An Integer given for a LONG key throws, and the message names both
                    // the class and the key's type name.
                    if (!Preconditions6.areEqual(valueClazz, (Object) Integer.class) && !Preconditions6.areEqual(valueClazz, (Object) Integer.class)) {
                        if (!Preconditions6.areEqual(valueClazz, (Object) Long.TYPE) && !Preconditions6.areEqual(valueClazz, (Object) Long.class)) {
                            if (!Preconditions6.areEqual(valueClazz, (Object) Float.TYPE) && !Preconditions6.areEqual(valueClazz, (Object) Float.class)) {
                                if (!Preconditions6.areEqual(valueClazz, (Object) Double.TYPE) && !Preconditions6.areEqual(valueClazz, (Object) Double.class)) {
                                    if (!Preconditions6.areEqual(valueClazz, (Object) String.class) && !Preconditions6.areEqual(valueClazz, (Object) String.class)) {
                                        // String and byte[] values are both accepted only for
                                        // STRING keys. Any other class, such as Short, throws
                                        // "Unsupported input type".
                                        if (!Preconditions6.areEqual(valueClazz, (Object) byte[].class) && !Preconditions6.areEqual(valueClazz, (Object) Byte[].class)) {
                                            throw new IllegalArgumentException("Unsupported input type: [" + valueClazz + "]");
                                        }

                                        if (key.descriptor().valueType() != ValueType2.STRING) {

                                            errorMessage = "[" + valueClazz + "] does not fit expected key type: [" + key.descriptor().typeName + "]";
                                            throw new IllegalArgumentException(errorMessage.toString());
                                        }
                                    } else {
                                        if (key.descriptor().valueType() != ValueType2.STRING) {

                                            errorMessage = "[" + valueClazz + "] does not fit expected key type: [" + key.descriptor().typeName + "]";
                                            throw new IllegalArgumentException(errorMessage.toString());
                                        }
                                    }
                                } else {
                                    if (key.descriptor().valueType() != ValueType2.DOUBLE) {
                                        errorMessage = "[" + valueClazz + "] does not fit expected key type: [" + key.descriptor().typeName + "]";
                                        throw new IllegalArgumentException(errorMessage.toString());
                                    }
                                }
                            } else {
                                if (key.descriptor().valueType() != ValueType2.FLOAT) {
                                    errorMessage = "[" + valueClazz + "] does not fit expected key type: [" + key.descriptor().typeName + "]";
                                    throw new IllegalArgumentException(errorMessage.toString());
                                }
                            }
                        } else {

                            if (key.descriptor().valueType() != ValueType2.LONG) {
                                errorMessage = "[" + valueClazz + "] does not fit expected key type: [" + key.descriptor().typeName + "]";
                                throw new IllegalArgumentException(errorMessage.toString());
                            }
                        }
                    } else {
                        if (key.descriptor().valueType() != ValueType2.INTEGER) {
                            errorMessage = "[" + valueClazz + "] does not fit expected key type: [" + key.descriptor().typeName + "]";
                            throw new IllegalArgumentException(errorMessage.toString());
                        }
                    }
                } else {
                    if (key.descriptor().valueType() != ValueType2.BOOLEAN) {
                        errorMessage = "[" + valueClazz + "] does not fit expected key type: [" + key.descriptor().typeName + "]";
                        throw new IllegalArgumentException(errorMessage.toString());
                    }
                }

                // Runs only after validation passes. The value is emitted into the key's holder
                // after the holder was created with the descriptor default. Duplicate keys cannot
                // reach here, because the input is a Map.
                this.getOrCreateKeyUpdates(key).onNext(value);
            }
        }

    }

    /**
     * Returns the key's holder, creating one seeded with the descriptor default on first request.
     * putIfAbsent keeps any holder already stored, so each key maps to a single holder that all
     * callers share.
     */
    public final ValueHolder3<Object> getOrCreateKeyUpdates(DynamicConfiguration keyUpdate) {
        Object updates;
        ConfigValueStore targetConfig = this;
        synchronized (this.keyUpdates) {
            ConcurrentMap config = targetConfig.keyUpdates;

            updates = (ValueHolder3) config.get(keyUpdate);
            if (updates == null) {
                ValueHolder3<Object> created = ValueHolder3.createDefault(keyUpdate.descriptor().defaultValue);
                Object existing = config.putIfAbsent(keyUpdate, created);
                if (existing != null) {
                    updates = existing;
                } else {
                    updates = created;
                }
            }

            Preconditions6.checkNotNullExpressionValue(updates, "configurationKeyUpdates.\u2026Value)\n                })");
        }
        return (ValueHolder3) updates;
    }
}
