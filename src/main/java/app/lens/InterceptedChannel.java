package app.lens;

public class InterceptedChannel extends RpcService {

    public final RpcService delegate;
    public final CallFactory interceptor;

    public InterceptedChannel(RpcService rpcService, CallFactory callFactory) {
        this.delegate = rpcService;
        this.interceptor = Preconditions3.checkPresent(callFactory, "interceptor");
    }

    @Override
    public <ReqT, RespT> eg_2<ReqT, RespT> invoke(hh7<ReqT, RespT> callDescriptor, kg6 options) {
        return this.interceptor.newCall(callDescriptor, options, this.delegate);
    }

    @Override
    public String getServiceName() {
        return this.delegate.getServiceName();
    }
}
