package app.lens;

/**
 * Represents state from FileState which indicates that there is resource ready to be used.
 */
public final class AvailableState extends FileState {
    public final ForwardingUri uri;
    public final RequestFactory payload;

    /**
     * Constructs the AvailableState from the specified parameters.
     */
    public AvailableState(final ForwardingUri uri, final RequestFactory payload) {
        super(null);
        NullChecks.checkNotNullParameter(uri, "uri");
        NullChecks.checkNotNullParameter(payload, "payload");
        this.uri = uri;
        this.payload = payload;
    }

    @Override
    public ForwardingUri getResource(){
        return this.uri;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AvailableState) {
                AvailableState state = (AvailableState) other;
                if (NullChecks.areEqual(uri, state.uri) && NullChecks.areEqual(payload, state.payload)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ForwardingUri uri = this.uri;
        int result = (uri != null ? uri.hashCode() : 0) * 31;
        RequestFactory payload = this.payload;
        return result + (payload != null ? payload.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Available(uri=" + uri + ", payload=" + payload + ")";
    }
}
