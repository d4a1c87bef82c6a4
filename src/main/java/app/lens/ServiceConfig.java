package app.lens;

import java.util.Arrays;
import java.util.Map;

public final class ServiceConfig {
    public final Object config;
    public final BalancingPolicy provider;
    @Deprecated
    public final Map<String, ?> rawConfig;

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.provider, this.rawConfig, this.config});
    }

    @Override
    public String toString() {
        return new ToStringHelper(ServiceConfig.class.getSimpleName()).add("provider", this.provider).add(
                "rawConfig",
                this.rawConfig
        ).add("config", this.config).toString();
    }

    public ServiceConfig(BalancingPolicy provider, Map<String, ?> map, Object obj) {
        this.provider = Preconditions3.checkNotNull(provider, "provider");
        this.rawConfig = map;
        this.config = obj;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj == null || getClass() != obj.getClass())) {
            ServiceConfig other = (ServiceConfig) obj;
            if (!EqualityUtils.areEqual(this.provider, other.provider) || !EqualityUtils.areEqual(
                    this.rawConfig,
                    other.rawConfig
            ) || !EqualityUtils.areEqual(this.config, other.config)) {
                return false;
            }
            return true;
        }
        return false;
    }
}
