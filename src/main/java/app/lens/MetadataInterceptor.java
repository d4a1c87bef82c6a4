package app.lens;

public final class MetadataInterceptor implements CallFactory {
    public final ParamFunction metadataProvider;

    public MetadataInterceptor(ParamFunction parm) {
        this.metadataProvider = parm;
    }

    @Override
    public <ReqT, RespT> ClientCall<ReqT, RespT> newCall(MethodDescriptor<ReqT, RespT> method, Deadline callOptions, RpcService next) {
        Preconditions6.checkParameter(method, "method");
        Preconditions6.checkParameter(callOptions, "callOptions");
        Preconditions6.checkParameter(next, "next");
        return new HeaderAwareCall(this, next, method, callOptions, next.invoke(method, callOptions));
    }
}
