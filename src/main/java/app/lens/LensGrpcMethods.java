package app.lens;

import com.belrorix.camerakit.internal.GrpcMethodType;

public abstract class LensGrpcMethods {
    public static volatile MethodDescriptor<EventIdMessage, GroupResponse> getGroupDescriptor;
    public static volatile MethodDescriptor<LensGroupRequest, LensConfig> getGroupLensDescriptor;

    public static MethodDescriptor<LensGroupRequest, LensConfig> getGroupLensMethod() {
        MethodDescriptor<LensGroupRequest, LensConfig> descriptor = LensGrpcMethods.getGroupLensDescriptor;
        if (descriptor == null) {
            synchronized (LensGrpcMethods.class) {
                descriptor = LensGrpcMethods.getGroupLensDescriptor;
                if (descriptor == null) {
                    MethodDescriptorBuilder builder = MethodDescriptor.newBuilder();
                    builder.schema = GrpcMethodType.UNARY;
                    builder.fullMethodName = MethodDescriptor.generateFullMethodName("com.belrorix.camerakit.v3.Lenses", "GetGroupLens");
                    builder.safe = true;
                    builder.idempotent = true;
                    builder.sampledToLocalTracing = true;
                    LensGroupRequest request = LensGroupRequest.getDefaultRequest();
                    ExtensionRegistry registry = ProtoMarshallers.registry;
                    builder.requestMarshaller = new MessageParser(request);
                    LensConfig response = LensConfig.emptyInstance();
                    builder.responseMarshaller = new MessageParser(response);
                    descriptor = builder.build();
                    LensGrpcMethods.getGroupLensDescriptor = descriptor;
                }
            }
        }
        return descriptor;
    }

    public static MethodDescriptor<EventIdMessage, GroupResponse> getGroupMethod() {
        MethodDescriptor<EventIdMessage, GroupResponse> descriptor = LensGrpcMethods.getGroupDescriptor;
        if (descriptor == null) {
            synchronized (LensGrpcMethods.class) {
                descriptor = LensGrpcMethods.getGroupDescriptor;
                if (descriptor == null) {
                    MethodDescriptorBuilder builder = MethodDescriptor.newBuilder();
                    builder.schema = GrpcMethodType.UNARY;
                    builder.fullMethodName = MethodDescriptor.generateFullMethodName("com.belrorix.camerakit.v3.Lenses", "GetGroup");
                    builder.safe = true;
                    builder.idempotent = true;
                    builder.sampledToLocalTracing = true;
                    EventIdMessage request = EventIdMessage.getEmptyInstance();
                    ExtensionRegistry registry = ProtoMarshallers.registry;
                    builder.requestMarshaller = new MessageParser(request);
                    GroupResponse response = GroupResponse.getDefaultInstance();
                    builder.responseMarshaller = new MessageParser(response);
                    descriptor = builder.build();
                    LensGrpcMethods.getGroupDescriptor = descriptor;
                }
            }
        }
        return descriptor;
    }
}
