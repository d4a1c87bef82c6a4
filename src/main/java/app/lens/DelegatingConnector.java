package app.lens;

import java.net.URI;

public final class DelegatingConnector extends HttpRequestFactory {
   public final HttpRequestFactory delegate;
   public final String prefix;

   public DelegatingConnector(HttpRequestFactory delegate, String prefix) {
      this.delegate = delegate;
      this.prefix = prefix;
   }

   @Override
   public String getName() {
      return this.delegate.getName();
   }

   @Override
   public AbstractHandler2 createRequest(URI uri, RequestOptions options) {
      AbstractHandler2 handler = this.delegate.createRequest(uri, options);
      if (handler == null) {
         return null;
      }
      return new NamedEntry(this, handler);
   }
}
