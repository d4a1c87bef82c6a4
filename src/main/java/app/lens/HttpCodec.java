package app.lens;

import com.belrorix.camerakit.internal.d29;
import com.belrorix.camerakit.internal.r09;

import java.net.ProtocolException;

/**
 * readResponseHeaders may throw ProtocolException or d29, and writeRequestHeaders may throw r09.
 */
public interface HttpCodec {

  ResponseSource prepareRequest(Response3 request);

  void writeRequestHeaders(HttpRequest nextRequest) throws r09;

  ResponseBuilder readResponseHeaders(boolean expanded) throws d29, ProtocolException;

  DataSink openRequestBody(HttpRequest request, long contentLength);

  void flushRequest();

  void finishRequest();

  void cancel();
}
