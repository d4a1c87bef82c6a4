package app.lens;

/**
 * Listener that forwards its callbacks to the delegate held by {@link SimpleDelegatingCall}.
 */
public abstract class DelegatingCall<RespT> extends ResultCallback7<RespT> {

  @Override
  public void reset() {
    ((SimpleDelegatingCall) this).delegate.reset();
  }

  @Override
  public void onError(Metadata2 error) {
    ((SimpleDelegatingCall) this).delegate.onError(error);
  }

  @Override
  public void onProgress(Progress progress, Metadata2 metadata) {
    ((SimpleDelegatingCall) this).delegate.onProgress(progress, metadata);
  }

  @Override
  public String toString() {
    return new ToStringHelper(getClass().getSimpleName()).add("delegate", ((SimpleDelegatingCall) this).delegate).toString();
  }
}
