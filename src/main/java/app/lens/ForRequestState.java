package app.lens;

public final class ForRequestState extends ContextBase6 {
    public final RequestKey request;

    public ForRequestState(RequestKey requestKey) {
        super(null);
        Preconditions6.checkNotNullParameter(requestKey, "request");
        this.request = requestKey;
    }

    public boolean equals(Object p1) {
        if (this != p1) {
            return (p1 instanceof ForRequestState) && Preconditions6.areEqual(this.request, ((ForRequestState) p1).request);
        }
        return true;
    }

    public int hashCode() {
        RequestKey requestKey = this.request;
        if (requestKey != null) {
            return requestKey.hashCode();
        }
        return 0;
    }

    public String toString() {
        return "ForRequest(request=" + this.request + ")";
    }
}
