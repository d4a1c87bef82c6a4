package app.lens;

public final class InterceptedChannel2 extends ForwardingDispatcher {
    public final CarouselEventListener2 channel;
    public final MetricsCounter interceptor;

    public InterceptedChannel2(CarouselEventListener2 channel, MetricsCounter interceptor) {
        this.channel = channel;
        this.interceptor = interceptor;
    }

        @Override
    public CarouselEventListener2 delegate() {
        return this.channel;
    }

        @Override
    public LensEventListener4 newCall(MethodDescriptor<?, ?> methodDescriptor, Metadata2 metadata2, Deadline callOptions) {
        LensEventListener4 call = delegate().newCall(methodDescriptor, metadata2, callOptions);
        return new InterceptedCall(this, call);
    }
}
