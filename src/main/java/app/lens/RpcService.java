/*
 * Abstract RPC service: subclasses give the service name and open a ClientCall for a method
 * descriptor and a deadline.
 */
package app.lens;

public abstract class RpcService {

    public abstract String getServiceName();

    public abstract <RequestT, ResponseT> ClientCall<RequestT, ResponseT> invoke(final MethodDescriptor<RequestT, ResponseT> methodDescriptor, Deadline deadline);
}
