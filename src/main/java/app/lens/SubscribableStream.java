/*
 * Adapts an EventStream into a LensSource. getObservable wraps this object through
 * ObservableFactory, and getScheduler subscribes to the stream and returns the resulting handle.
 */
package app.lens;

public final class SubscribableStream implements LensSource {
  public final EventStream stream;
  
  @Override
  public final EventStream<Object> getObservable() {
      return ObservableFactory.fromSource((LensSource) (this));
  }
  
    @Override
    public StreamHandle getScheduler() {
         // Each call makes a new subscription, and the handle is required to be non-null.
         StreamHandle handle = this.stream.subscribe();
     Checks.checkValue(handle, "stream.subscribe()");
   
      return handle;
   
   }
   
     
    public SubscribableStream(EventStream stream) {
      
       this.stream = stream;
  }
}
