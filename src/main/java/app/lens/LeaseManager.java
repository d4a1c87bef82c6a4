/*
 * Grants each request a new lease marked GRANTED. On release it marks a non-null lease INVALID and
 * ignores null.
 */
package app.lens;

import com.belrorix.camerakit.internal.PermissionState;

public final class LeaseManager implements LeaseGateway {
    public CodecLease grantLease(CameraRequest request) {
        CodecLease lease = new CodecLease(request);
        lease.setStatus(PermissionState.GRANTED);
        return lease;
    }

    public void releaseLease(CodecLease lease) {
        if (lease != null) {
            lease.setStatus(PermissionState.INVALID);
        }
    }
}
