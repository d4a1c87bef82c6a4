/*
 * Abstract load-balancing policy described by name, priority and availability, with subclasses
 * building the balancer from a config map. Equality is identity, and the text form lists the three
 * descriptive values.
 */
package app.lens;

import java.util.Map;

public abstract class BalancingPolicy extends RequestMapper3 {
    static {
        new ConfigResult(new UnusedServiceConfig());
    }

    public abstract ConfigResult createLoadBalancer(Map<String, ?> map);

    public abstract String getPolicyName();

    public abstract int getPriority();

    public abstract boolean isAvailable();

    /**
     * Identity only: two distinct policies with the same name and priority are never equal.
     */
    public final boolean equals(Object obj) {
        return this == obj;
    }

    public final int hashCode() {
        return super.hashCode();
    }

    @Override
    public final String toString() {
        // Calls all three abstract getters, so each must work before the subclass is fully used.
        return new p41(getClass().getSimpleName()).a("policy", getPolicyName()).a("priority", String.valueOf(getPriority())).a("available", String.valueOf(isAvailable())).toString();
    }
}
