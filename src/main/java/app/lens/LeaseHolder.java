/*
 * Holds a codec lease and requires a non-null status argument. The constructor also reads the
 * current time and the lease's status text without keeping either, so a null lease fails on the
 * status read.
 */
package app.lens;

import com.belrorix.camerakit.internal.PermissionState;

public final class LeaseHolder {

    public final CodecLease lease;

    public LeaseHolder(CodecLease lease, PermissionState leaseStatus) {
        Preconditions6.checkNotNull(leaseStatus, "leaseStatus");
        this.lease = lease;
        System.currentTimeMillis();
        lease.getStatus().toString();
    }
}
