package app.lens;

public class ViewFactory implements StubFactory {
  @Override
  public ChannelStub2 create(RpcService apolloClient, Deadline delegateFactory) {
      return new LensScope(apolloClient, delegateFactory);
  }
}
