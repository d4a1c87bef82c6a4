package app.lens;

import com.belrorix.camerakit.internal.PermissionState;

import java.util.LinkedList;
import java.util.List;

public class CodecLease {
    public PermissionState status;
    public final String requestId;
    public final List<LeaseHolder> transitions;

    public CodecLease(CameraRequest leaseRequest) {
        Preconditions6.checkParameterNotNull(leaseRequest, "leaseRequest");
        this.status = PermissionState.INIT;
        String requestId = leaseRequest.getRequestId();
        Preconditions6.checkValueNotNull(requestId, "leaseRequest.requestId");
        this.requestId = requestId;
        this.transitions = new LinkedList<>();
    }

    public final PermissionState getStatus() {
        return this.status;
    }

    public final void setStatus(PermissionState permissionState) {
        Preconditions6.checkParameterNotNull(permissionState, "leaseStatus");
        this.status = permissionState;
        this.transitions.add(new LeaseHolder(this, permissionState));
    }

    @Override
    public int hashCode() {
        return this.requestId.hashCode();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CodecLease) {
            return Preconditions6.areEqual(this.requestId, ((CodecLease) obj).requestId);
        }
        return false;
    }

    public String toString() {
        return "CodecLease(" + this.requestId + ")";
    }

    @Override
    public final void finalize() {
        setStatus(PermissionState.INVALID);
    }
}
