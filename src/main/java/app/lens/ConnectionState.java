package app.lens;

import com.belrorix.camerakit.internal.ConnectivityState;

public final class ConnectionState {

    public static ConnectionState forNonError(ConnectivityState state) {
        Preconditions3.checkArgument(state != ConnectivityState.TRANSIENT_FAILURE,
                "state is TRANSIENT_ERROR. Use forError() instead");
        return new ConnectionState(state, Status.OK);
    }

    public final ConnectivityState state;
    public final Status status;

    public ConnectionState(ConnectivityState state, Status status) {
        this.state = Preconditions3.checkNotNull(state, "state is null");
        this.status = Preconditions3.checkNotNull(status, "status is null");
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ConnectionState)) {
            return false;
        }
        ConnectionState that = (ConnectionState) other;
        return this.state.equals(that.state)
                && this.status.equals(that.status);
    }

    @Override
    public int hashCode() {
        return state.hashCode() ^ status.hashCode();
    }

    @Override
    public String toString() {
        if (status.isOk()) {
            return state.toString();
        } else {
            return state + "(" + status + ")";
        }
    }
}
