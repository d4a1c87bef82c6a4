package app.lens;

import java.util.concurrent.Callable;

public final class ManagerCallable<V> implements Callable {
  public final GrpcMetricEventPublisher publisher;

  @Override
  public final Object call() {
    RpcService service = (RpcService) publisher.channelProvider.get();
    return (MetricEventStub) BlockingStubBase.newBlockingStub(new ChannelFactory(), service);
  }

  public ManagerCallable(GrpcMetricEventPublisher aggregateEventSender) {
    publisher = aggregateEventSender;
  }
}
