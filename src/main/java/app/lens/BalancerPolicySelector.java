/*
 * Looks up a balancing policy provider for the policy named by the given factory and at once
 * creates a balancer from it with the given stream factory. Construction fails with
 * IllegalStateException when no provider is found, so a built selector always has a non-null
 * provider.
 */
package app.lens;

public final class BalancerPolicySelector {

    public final BalancerFactory factory;

    public final StreamFactory helper;

    // Provider resolved for the configured policy
    public BalancingPolicy provider ;

    // The LoadBalancer this is using
    public BalancerInstance balancer;
  
    public BalancerPolicySelector(BalancerFactory registry, StreamFactory valueConsumer) {
        this.factory = registry;
        this.helper = valueConsumer;
        // Both the registry and the policy name come from the factory through BalancerFactory's
        // static accessors. A null result means the name was not found.
        this.provider = BalancerFactory.registryOf(registry).getProvider(BalancerFactory.policyOf(registry));
				if (provider == null) {
            throw new IllegalStateException("Could not find policy '" + BalancerFactory.policyOf(registry)
                    + "'. Make sure its implementation is either registered to LoadBalancerRegistry or"
                    + " included in META-INF/services/io.grpc.LoadBalancerProvider from your jar files.");
        }
        balancer = provider.newLoadBalancer(valueConsumer);
    }
					
}
