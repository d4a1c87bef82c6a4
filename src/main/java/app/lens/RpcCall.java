package app.lens;

public abstract class RpcCall<ReqT, RespT> {

    public abstract void start(ResultCallback7<RespT> responseListener, CallMetadata headers);

    public abstract void request(int numMessages);

    public abstract void cancel(String message, Throwable cause);

    public abstract void halfClose();

    public abstract void sendMessage(ReqT message);
}
