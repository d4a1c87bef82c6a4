package app.lens;

import com.belrorix.camerakit.internal.LensException;

public final class UnaryResponseObserver<RespT> extends AbstractSingleValueSource<RespT> {
    public final ClientCallFuture<RespT> delegateCall;
    public RespT responseValue;

    @Override
    public void onProgress(CallStatus status, Metadata2 trailers) {
        if (status.isOk()) {
            if (this.responseValue == null) {
                this.delegateCall.setException(new LensException(CallStatus.INTERNAL.withDescription("No value received for unary call"), trailers, true));
            }
            this.delegateCall.set(this.responseValue);
            return;
        }
        this.delegateCall.setException(new LensException(status, trailers, true));
    }

    public UnaryResponseObserver(ClientCallFuture<RespT> delegateCall) {
        super(null);
        this.delegateCall = delegateCall;
    }

    @Override
    public void onMessage(RespT value) {
        if (this.responseValue != null) {
            throw CallStatus.INTERNAL.withDescription("More than one value received for unary call").toException();
        }
        this.responseValue = value;
    }

    @Override
    public void onError(Metadata2 metadata) {
    }
}
