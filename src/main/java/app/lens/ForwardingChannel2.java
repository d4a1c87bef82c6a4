package app.lens;

/**
 * A {@link LensLoader} that applies {@link MarkerBase} to each call.
 */
public class ForwardingChannel2 implements LensLoader {
  public final LensLoader channel;
  public final MarkerBase interceptor;

  public ForwardingChannel2(LensLoader channel, MarkerBase interceptor) {
    this.channel = channel;
    this.interceptor = interceptor;
  }

  @Override
  public TypeIdentifier getIdentifier() {
    return channel.getIdentifier();
  }

  @Override
  public LensEventListener4 createCall(CallDescriptor<?, ?> methodDescriptor,
                                         Metadata2 metadata, CallSettings callSettings) {
    return channel.createCall(methodDescriptor, metadata, callSettings.withInterceptor(interceptor));
  }
}
