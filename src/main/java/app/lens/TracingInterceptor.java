package app.lens;

import com.belrorix.camerakit.internal.hm7;

/**
 * Reports call completion to the tracer, then forwards to the delegate listener.
 */
public class TracingInterceptor extends DelegatingListener {

    public final Tracer tracer;

    public final ResultListener delegate;

    public TracingInterceptor(Tracer tracer, ResultListener delegate) {
        this.tracer = tracer;
        this.delegate = delegate;
    }

    @Override
    public void onStatus(TraceContext status, Metadata2 trailers) {
    	tracer.channel.callStats.reportEnded(status.isOk());
        this.delegate.onStatus(status, trailers);
    }

  @Override
  public void onResponse(
      TraceContext totalDuration,
      hm7 bytes,
      Metadata2 metadata) {
  	tracer.channel.callStats.reportEnded(totalDuration.isOk());
    this.delegate.onResponse(totalDuration, bytes, metadata);
  }
}
