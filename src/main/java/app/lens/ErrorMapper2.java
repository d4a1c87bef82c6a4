package app.lens;

import com.belrorix.camerakit.internal.ak7;
import com.belrorix.camerakit.internal.xw;

public final class ErrorMapper2<T, R> implements Function {
    public final UriRequest2 request;

    // Turns a request error into a failure result for the request.
    @Override
    public Object apply(Object o) {
        Throwable error = (Throwable) o;
        Preconditions6.checkNotNullParameter(error, "error");
        RequestResult result;
        if (error instanceof ak7) {
            UriRequest2 request = this.request;
            Preconditions6.checkNotNullExpressionValue(request, "request");
            ak7 exception = (ak7)error;
            CallStatus status = exception.l;
            Preconditions6.checkNotNullExpressionValue(status, "error.status");
            int code = status.code.value();
            CallStatus lens = exception.l;
            Preconditions6.checkNotNullExpressionValue(lens, "error.status");
            String description = lens.description;
            if (description == null) {
                description = "Remote call failure";
            }

            Preconditions6.checkNotNullExpressionValue(description, "error.status.description ?: \"Remote call failure\"");
            result = new RequestFailure(request, code, description, null, null, 24, null);
        } else if (error instanceof xw) {
            UriRequest2 request = this.request;
            Preconditions6.checkNotNullExpressionValue(request, "request");
            String message = error.getMessage();
            if (message == null) {
                message = "Protobuf parse failure";
            }
            result = new BadRequestResponse(request, message, null, null, 12, null);
        } else {
            UriRequest2 request = this.request;
            Preconditions6.checkNotNullExpressionValue(request, "request");
            String message = error.getMessage();
            if (message == null) {
                message = "Unexpected failure";
            }
            result = new RequestFailure(request, 500, message, null, null, 24, null);
        }

        return result;
    }

    public ErrorMapper2(UriRequest2 request) {
        super();
        this.request = request;
    }
}
