/*
 * Creates a client call for a method descriptor, given a deadline and an RPC service.
 */
package app.lens;

public interface CallFactory {
    <ReqT, RespT> ClientCall<ReqT, RespT> newCall(MethodDescriptor<ReqT, RespT> methodDescriptor, Deadline deadline, RpcService rpc);
}
