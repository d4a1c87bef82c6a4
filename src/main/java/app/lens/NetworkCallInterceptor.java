/*
 * Final step of an HTTP call chain, which runs the exchange over an already-open codec: it writes
 * the request headers and any body, reads the response headers, attaches the body and timing, and
 * returns the response. It takes the codec, allocation, connection and request from a RealChain,
 * so any other Chain fails the cast. A Connection: close header in either direction stops the
 * allocation from opening new streams, and forWebSocket changes how a 101 reply is handled.
 */
package app.lens;

import java.net.ProtocolException;
import java.util.logging.Logger;

public final class NetworkCallInterceptor implements Mapper {
   public final boolean forWebSocket;

   public NetworkCallInterceptor(boolean forWebSocket) {
      this.forWebSocket = forWebSocket;
   }

   @Override
   public Response3 map(Chain chain) {
      try {
         RealChain realChain = (RealChain)chain;
         HttpCodec httpCodec = realChain.codec;
         Allocation allocation = realChain.allocation;
         Connection connection = realChain.connection;
         HttpRequest request = realChain.request;
         long sentRequestMillis = System.currentTimeMillis();
         realChain.eventListener.getClass();
         httpCodec.writeRequestHeaders(request);
         Response3 response3;
         ResponseBuilder responseBuilder = null;
         realChain.eventListener.getClass();
         // A body is sent only when the method permits one and the request actually carries one.
         if (HttpMethod.permitsRequestBody(request.method) && request.body != null) {
            // With Expect: 100-continue, the request is finished and the headers are read early;
            // if that returns a builder, the body is not written.
            if ("100-continue".equalsIgnoreCase(request.headers.get("Expect"))) {
               httpCodec.finishRequest();
               realChain.eventListener.getClass();
               responseBuilder = httpCodec.readResponseHeaders(true);
            }

            // No early response: the body goes through a BufferedSink over a CountingSink2 that
            // wraps the codec's request body stream, and the buffered sink is closed after
            // writeTo.
            if (responseBuilder == null) {
               realChain.eventListener.getClass();
               CountingSink2 requestBodyOut = new CountingSink2(httpCodec.openRequestBody(request, request.body.contentLength()));
               Logger logger = Sinks.logger;
               BufferedSink bufferedSink = new BufferedSink(requestBodyOut);
               request.body.writeTo(bufferedSink);
               bufferedSink.close();
               realChain.eventListener.getClass();
            } else if (!connection.isHealthy()) {
               allocation.noNewStreams();
            }
         }

         httpCodec.flushRequest();
         if (responseBuilder == null) {
            realChain.eventListener.getClass();
            responseBuilder = httpCodec.readResponseHeaders(false);
         }

         responseBuilder.request = request;
         // The connection is read again under the allocation's lock, so the recorded handshake
         // comes from the connection the allocation holds at this point.
         synchronized(allocation) {
            connection = allocation.connection;
         }

         responseBuilder.handshake = connection.handshake;
         responseBuilder.sentRequestAtMillis = sentRequestMillis;
         // The sent time is taken before the headers are written and the received time after the
         // response headers are read, so the two bracket the exchange.
         responseBuilder.receivedResponseAtMillis = System.currentTimeMillis();
         Response3 response = responseBuilder.build();
         realChain.eventListener.getClass();
         int code = response.code;
         ResponseBuilder responseBuilder1;
         // A 101 reply on a WebSocket call gets the shared empty body; every other reply gets its
         // body from httpCodec.prepareRequest.
         if (this.forWebSocket && code == 101) {
            responseBuilder1 = new ResponseBuilder(response);
            responseBuilder1.body = ResponseBodies.EMPTY_BODY;
         } else {
            responseBuilder1 = new ResponseBuilder(response);
            responseBuilder1.body = httpCodec.prepareRequest(response);
         }

         response3 = responseBuilder1.build();
         // Connection: close on the request, or else on the response, marks the allocation for no
         // new streams.
         if (!"close".equalsIgnoreCase(response3.request.headers.get("Connection"))) {
            String header = response3.headers.get("Connection");
            if ("close".equalsIgnoreCase(header)) {
               allocation.noNewStreams();
            }
         } else {
            allocation.noNewStreams();
         }

         // A 204 or 205 whose body length is above zero is rejected; a length of zero or below
         // passes.
         if ((code == 204 || code == 205) && response3.body.contentLength() > 0L) {
            throw new ProtocolException("HTTP " + code + " had non-zero Content-Length: " + response3.body.contentLength());
         } else {
            return response3;
         }
      } catch (Throwable e) {
         // Every throwable, including the ProtocolException above, is rethrown unchanged through
         // sneakyThrow.
         throw sneakyThrow(e);
      }
   }

   // rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast lets a checked Throwable leave a method that declares none; the
      // RuntimeException return type only lets callers write throw in front of the call.
      throw (T) thrown;
   }
}
