package app.lens;

public final class RetryPolicyProvider implements ResultSource {

  public final ServiceConfigState serviceConfig;
  public final MethodKey methodDescriptor;

  public RetryPolicyProvider(
      ServiceConfigState serviceConfig,
      MethodKey methodDescriptor) {
    this.serviceConfig = serviceConfig;
    this.methodDescriptor = methodDescriptor;
  }

 
  @Override
  public CallPolicy get() {
    if (!serviceConfig.enabled) {
      return CallPolicy.DEFAULT_POLICY;
    }

    CallPolicy p = CallPolicy.DEFAULT_POLICY;
    MethodConfig config = serviceConfig.getMethodConfig(methodDescriptor);
    if (config != null) {
      p = config.policy;
    }

    // validate the policy
    ArgumentChecks.checkArgument(p.equals(CallPolicy.DEFAULT_POLICY)
            || serviceConfig.getMethodType(methodDescriptor).equals(RetryMode.HEDGING),
        "Can not apply both retry and hedging policy for the method '%s'",
        methodDescriptor);

    return p;
  }
}
