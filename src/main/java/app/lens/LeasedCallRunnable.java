package app.lens;

public final class LeasedCallRunnable implements Runnable {
    public final SubscriptionAdapter context;
    public final Object payload;

    public LeasedCallRunnable(SubscriptionAdapter subscriptionAdapter, Object obj) {
        this.context = subscriptionAdapter;
        this.payload = obj;
    }

    @Override
    public final void run() {
        try {
            MetricsQueues metricsQueues = MetricsQueues.INSTANCE;
            SubscriptionAdapter subscriptionAdapter = this.context;
            FileQueue queue = MetricsQueues.getQueue(metricsQueues, subscriptionAdapter.source.name, subscriptionAdapter.type);
            CallSite callsite = this.context.source.callsite;
            ParamFunction<LeasedResource<Object>, VoidResult> block = new com.belrorix.camerakit.internal.tr0(this);
            Preconditions6.requireParam(queue, "$this$withLease");
            Preconditions6.requireParam(callsite, "callsite");
            Preconditions6.requireParam(block, "block");
            LeaseHandle lease = queue.open(callsite);
            try {
                block.invoke(lease.resource);
            } finally {
                lease.closer.close();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
