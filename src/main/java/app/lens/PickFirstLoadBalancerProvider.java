package app.lens;

import java.util.Map;

public final class PickFirstLoadBalancerProvider extends BalancingPolicy {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public ConfigResult createLoadBalancer(Map<String, ?> rawConfig) {
        return new ConfigResult("no service config");
    }

    @Override
    public LoadBalancer newLoadBalancer(StreamFactory helper) {
        return new AddressListPolicy(helper);
    }

    @Override
    public String getPolicyName() {
        return "pick_first";
    }

    @Override
    public int getPriority() {
        return 5;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
