package app.lens;

public abstract class ForwardingChannel extends Copyable {
   public final Copyable delegate;

   public ForwardingChannel(Copyable delegate) {
      this.delegate = delegate;
   }

   @Override
   public String getServiceName() {
      return this.delegate.getServiceName();
   }

   @Override
   public <RequestT, ResponseT> ClientCall<RequestT, ResponseT> invoke(MethodDescriptor<RequestT, ResponseT> method, Deadline options) {
      return this.delegate.invoke(method, options);
   }

   @Override
   public String toString() {
      return (new ToStringHelper(this.getClass().getSimpleName())).add("delegate", this.delegate).toString();
   }
}
