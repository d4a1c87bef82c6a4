/*
 * Immutable wrapper around one non-null RemoteAssetRequest, with equality, hashing and text all
 * taken from that request.
 */
package app.lens;

public final class RemoteAssetAction {

    public final RemoteAssetRequest remoteAssetRequest;

    public RemoteAssetAction(RemoteAssetRequest remoteAssetRequest) {
        // A null request throws here, so the field is set for every constructed instance.
        Preconditions6.checkNotNullParameter(remoteAssetRequest, "remoteAssetRequest");
        this.remoteAssetRequest = remoteAssetRequest;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Equal only to another RemoteAssetAction whose request matches.
            return obj instanceof RemoteAssetAction &&
                Preconditions6.areEqual(this.remoteAssetRequest, ((RemoteAssetAction) obj).remoteAssetRequest);
        }
        return true;
    }

    @Override
    public int hashCode() {
        RemoteAssetRequest remoteAssetRequest = this.remoteAssetRequest;
        if (remoteAssetRequest != null) {
            return remoteAssetRequest.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        // The label printed is "Action", not the class name.
        return "Action(remoteAssetRequest=" + ((Object) this.remoteAssetRequest) + ")";
    }
}
