package app.lens;

public class ChannelFactory implements StubFactory {
   @Override
   public ChannelStub2 create(RpcService callOptions, Deadline channel) {
      return new MetricsStub(callOptions, channel);
   }
}
