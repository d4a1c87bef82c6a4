package app.lens;

import com.belrorix.camerakit.internal.rj7;

public abstract class GrpcAttributeKeys {
    public static final NamedKey<rj7> securityLevelKey = new NamedKey<>("io.grpc.internal.GrpcAttributes.securityLevel");
    public static final NamedKey<AttributeBag> clientEagAttrsKey = new NamedKey<>("io.grpc.internal.GrpcAttributes.clientEagAttrs");
}
