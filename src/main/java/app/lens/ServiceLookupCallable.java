package app.lens;

import java.util.concurrent.Callable;

import app.services.ServiceComponent;

public final class ServiceLookupCallable<V> implements Callable<ServiceComponent> {
  public final ServiceHolder container;

  public ServiceLookupCallable(ServiceHolder container) {
    this.container = container;
  }

  @Override public ServiceComponent call() {
    return (ServiceComponent) container.services.lookup(ServiceComponent.class);
  }
}
