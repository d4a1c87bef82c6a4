package app.lens;

public abstract class ForwardingCall<ReqT, RespT> extends ah3<ReqT, RespT> {
    @Override
    public void c(ReqT message) {
        ((UnaryCallWrapper) this).call.c(message);
    }

    @Override
    public void e(ResultCallback7<RespT> responseListener, Metadata2 headers) {
        ((UnaryCallWrapper) this).call.e(responseListener, headers);
    }
}
