/*
 * Serves dynamic-configuration values as typed observable streams, with one getter for each of
 * float, string, boolean, int, bytes, long and double. Each getter resolves the key to a name
 * through the store's key mapper and reads the store's configuration-map stream. It then applies
 * x0 with a type-specific mapper built from that name, the original key and the settings. When the
 * settings are an EmptyEffect2 and the key resolves to no name, the stream first goes through
 * M(1L). All seven getters repeat this sequence, so a change to one normally needs the same change
 * in the other six.
 */
package app.lens;

import com.belrorix.camerakit.internal.DynamicConfiguration;

public final class ConfigValueProvider implements TypedPreferenceProvider {
    /**
     * Supplies both the key-to-name mapper and the configuration-map provider; every getter reads
     * both on each call.
     */
    public final ConfigurationKeyProvider store;
    /**
     * Passed into every value mapper, and its type decides whether the config stream is first
     * passed through M(1L).
     */
    public final BaseLensComponent3 settings;

    @Override
    public Observable2<Float> getFloat(DynamicConfiguration key) {
        Preconditions6.i(key, "key");
        ConfigurationKeyProvider store = this.store;
        BaseLensComponent3 settings = this.settings;
        // May be null when the key has no mapped name; the null is still passed on to the mapper.
        String value = store.configurationKeyMapper.a(key);
        // The provider is asked on every getter call, so each call builds its own chain over
        // whatever stream it returns at that moment.
        Observable2 configs = (Observable2) store.cofConfigurationMapProvider.d();
        // Both conditions must hold: other settings types, or a key that does resolve to a name,
        // keep the stream unchanged.
        if ((settings instanceof EmptyEffect2) && value == null) {
            configs = configs.M(1L);
        }
        // The mapper carries the resolved name, the key and the settings, so it can work with them
        // as each configuration map arrives.
        Observable2<Float> result = configs.x0(new PropertyValueMapper(value, key, settings));
        Preconditions6.g(result, "cofConfigurationMapProvi\u2026)\n            }\n        }");
        return result;
    }

    @Override
    public Observable2<String> getString(DynamicConfiguration key) {
        Preconditions6.i(key, "key");
        ConfigurationKeyProvider store = this.store;
        BaseLensComponent3 settings = this.settings;
        String value = store.configurationKeyMapper.a(key);
        Observable2 configs = (Observable2) store.cofConfigurationMapProvider.d();
        if ((settings instanceof EmptyEffect2) && value == null) {
            configs = configs.M(1L);
        }
        Observable2<String> result = configs.x0(new StringValueMapper(value, key, settings));
        Preconditions6.g(result, "cofConfigurationMapProvi\u2026)\n            }\n        }");
        return result;
    }

    @Override
    public Observable2<Boolean> getBoolean(DynamicConfiguration key) {
        Preconditions6.i(key, "key");
        ConfigurationKeyProvider store = this.store;
        BaseLensComponent3 settings = this.settings;
        String value = store.configurationKeyMapper.a(key);
        Observable2 configs = (Observable2) store.cofConfigurationMapProvider.d();
        if ((settings instanceof EmptyEffect2) && value == null) {
            configs = configs.M(1L);
        }
        Observable2<Boolean> result = configs.x0(new BooleanValueMapper(value, key, settings));
        Preconditions6.g(result, "cofConfigurationMapProvi\u2026)\n            }\n        }");
        return result;
    }

    @Override
    public Observable2<Integer> getInt(DynamicConfiguration key) {
        Preconditions6.i(key, "key");
        ConfigurationKeyProvider store = this.store;
        BaseLensComponent3 settings = this.settings;
        String value = store.configurationKeyMapper.a(key);
        Observable2 configs = (Observable2) store.cofConfigurationMapProvider.d();
        if ((settings instanceof EmptyEffect2) && value == null) {
            configs = configs.M(1L);
        }
        Observable2<Integer> result = configs.x0(new KeyValueMapper(value, key, settings));
        Preconditions6.g(result, "cofConfigurationMapProvi\u2026)\n            }\n        }");
        return result;
    }

    @Override
    public Observable2<byte[]> getBytes(DynamicConfiguration key) {
        Preconditions6.i(key, "key");
        ConfigurationKeyProvider store = this.store;
        BaseLensComponent3 settings = this.settings;
        String value = store.configurationKeyMapper.a(key);
        Observable2 configs = (Observable2) store.cofConfigurationMapProvider.d();
        if ((settings instanceof EmptyEffect2) && value == null) {
            configs = configs.M(1L);
        }
        Observable2<byte[]> result = configs.x0(new KeyValueLookup(value, key, settings));
        Preconditions6.g(result, "cofConfigurationMapProvi\u2026)\n            }\n        }");
        return result;
    }

    @Override
    public Observable2<Long> getLong(DynamicConfiguration key) {
        Preconditions6.i(key, "key");
        ConfigurationKeyProvider store = this.store;
        BaseLensComponent3 settings = this.settings;
        String value = store.configurationKeyMapper.a(key);
        Observable2 configs = (Observable2) store.cofConfigurationMapProvider.d();
        if ((settings instanceof EmptyEffect2) && value == null) {
            configs = configs.M(1L);
        }
        Observable2<Long> result = configs.x0(new KeyValueExtractor(value, key, settings));
        Preconditions6.g(result, "cofConfigurationMapProvi\u2026)\n            }\n        }");
        return result;
    }

    @Override
    public Observable2<Double> getDouble(DynamicConfiguration key) {
        Preconditions6.i(key, "key");
        ConfigurationKeyProvider store = this.store;
        BaseLensComponent3 settings = this.settings;
        String value = store.configurationKeyMapper.a(key);
        Observable2 configs = (Observable2) store.cofConfigurationMapProvider.d();
        if ((settings instanceof EmptyEffect2) && value == null) {
            configs = configs.M(1L);
        }
        Observable2<Double> result = configs.x0(new DoubleValueExtractor(value, key, settings));
        Preconditions6.g(result, "cofConfigurationMapProvi\u2026)\n            }\n        }");
        return result;
    }

    /**
     * Only stores the two collaborators; nothing is read from them until a getter runs.
     */
    public ConfigValueProvider(ConfigurationKeyProvider store, BaseLensComponent3 settings) {
        this.store = store;
        this.settings = settings;
    }
}
