package app.lens;

import java.util.List;

public final class MultiPayload {

    public final List<RequestFactory> payloads;

    @Override
    public boolean equals(Object obj) {
        List<RequestFactory> messageBuilder = this.payloads;
        return (obj instanceof MultiPayload) && Preconditions6.areEqual(messageBuilder, ((MultiPayload) obj).payloads);
    }

    @Override
    public int hashCode() {
        List<RequestFactory> list = this.payloads;
        if (list != null) {
            return list.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "MultiPayload(payloads=" + this.payloads + ")";
    }

    public MultiPayload(List<? extends RequestFactory> list) {
        Preconditions6.checkNotNullParameter(list, "payloads");
        this.payloads = (List<RequestFactory>) list;
    }
}
