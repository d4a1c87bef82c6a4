package app.lens;

public final class SinglePayload {

    public final RequestFactory payload;

    @Override
    public boolean equals(Object obj) {
        RequestFactory requestFactory = this.payload;
        return (obj instanceof SinglePayload) && Preconditions6.areEqual(requestFactory, ((SinglePayload) obj).payload);
    }

    @Override
    public int hashCode() {
        RequestFactory requestFactory = this.payload;
        if (requestFactory != null) {
            return requestFactory.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "SinglePayload(payload=" + this.payload + ")";
    }

    public SinglePayload(RequestFactory payload) {
        this.payload = payload;
    }
}
