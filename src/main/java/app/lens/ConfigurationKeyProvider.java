/*
 * Storage view over a configuration map source plus a mapper from configuration keys to strings.
 * Readers are built per fallback policy, requests always go to a shared no-op editor, and the
 * default text provider wraps a reader created with the empty overlay state.
 */
package app.lens;

import com.belrorix.camerakit.internal.ConfigurationKey;

public final class ConfigurationKeyProvider implements Storage {
     public final MapStateSource cofConfigurationMapProvider;
     public final ParamFunction<ConfigurationKey, String> configurationKeyMapper;

     public ConfigurationKeyProvider(MapStateSource cofConfigurationMapProvider, ParamFunction<? super ConfigurationKey, String> configurationKeyMapper) {
          Preconditions6.checkNotNullParameter(cofConfigurationMapProvider, "cofConfigurationMapProvider");
          Preconditions6.checkNotNullParameter(configurationKeyMapper, "configurationKeyMapper");
          this.cofConfigurationMapProvider = cofConfigurationMapProvider;
          // The cast drops the wildcard. The mapper still accepts every ConfigurationKey, since
          // its declared input type is ConfigurationKey or a supertype.
          this.configurationKeyMapper = (ParamFunction<ConfigurationKey, String>) configurationKeyMapper;
     }

     @Override
     public PropertyReader createReader(BaseLensComponent3 fallbackPolicy) {
          Preconditions6.checkNotNullParameter(fallbackPolicy, "fallbackPolicy");
          return new ConfigValueProvider(this, fallbackPolicy);
     }

     @Override
     public ChainableRequest createRequest() {
          // No request here is backed by storage. Every call returns the same shared editor
          // instance.
          return NoOpEditor.INSTANCE;
     }

     @Override
     public TextStyleProvider createProvider() {
          PropertyReader reader = this.createReader(EmptyOverlayState.INSTANCE);
          return new TypedPreferenceReader(reader);
     }
}
