package app.lens;

import com.belrorix.camerakit.internal.yi7;

public final class MethodDescriptorBuilder<ReqT, RespT> {
    public GenericMarker<ReqT> requestMarshaller;
    public GenericMarker<RespT> responseMarshaller;
    public yi7 type;
    public String fullMethodName;
    public boolean idempotent;
    public boolean safe;
    public boolean sampledToLocalTracing;

    public MethodDescriptor<ReqT, RespT> build() {
        return new MethodDescriptor<>(this.type, this.fullMethodName, this.requestMarshaller, this.responseMarshaller, null, this.idempotent, this.safe, this.sampledToLocalTracing);
    }
}
