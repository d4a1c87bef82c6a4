/*
 * Wraps one non-null RemoteAssetDescriptor, with equals, hashCode and toString all based on that
 * descriptor alone.
 */
package app.lens;

public final class RemoteAssetResult {
    public final RemoteAssetDescriptor remoteAssetDescriptor;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof RemoteAssetResult) && Preconditions6.equal(this.remoteAssetDescriptor, ((RemoteAssetResult) obj).remoteAssetDescriptor);
        }
        return true;
    }

    @Override
    public int hashCode() {
        RemoteAssetDescriptor descriptor = this.remoteAssetDescriptor;
        // The hash is the descriptor's own hash, so two results with equal descriptors hash alike.
        if (descriptor != null) {
            return descriptor.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        // The label printed is Result, not the class name.
        return "Result(remoteAssetDescriptor=" + this.remoteAssetDescriptor + ")";
    }

    public RemoteAssetResult(RemoteAssetDescriptor descriptor) {
        Preconditions6.checkNotNull(descriptor, "remoteAssetDescriptor");
        this.remoteAssetDescriptor = descriptor;
    }
}
