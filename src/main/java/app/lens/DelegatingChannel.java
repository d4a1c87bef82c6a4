package app.lens;

public class DelegatingChannel extends ForwardingDispatcher {
   public final CallTransport delegate;

   @Override
   public CallStream createCall(MethodDescriptor<?, ?> method, Metadata2 headers, CallSettings callOptions) {
      if (callOptions == null) {
         throw new NullPointerException();
      } else {
         return this.delegate.createCall(method, headers, callOptions);
      }
   }

   @Override
   public CallTransport delegate() {
      return this.delegate;
   }

   public DelegatingChannel(TransportFactory factory, CallTransport delegate, String authority) {
      this.delegate = Preconditions3.checkNotNull(delegate, "delegate");
      String checkedAuthority = Preconditions3.checkNotNull(authority, "authority");
   }
}
