/*
 * Builds and caches the gRPC descriptor for the unary targetingQuery method, which marshals
 * SyncRequest requests and CameraConfigResponse responses through default-instance parsers.
 */
package app.lens;

public abstract class TargetingQueryMethod {
    public static volatile MethodDescriptor<SyncRequest, CameraConfigResponse> descriptor;

    public static MethodDescriptor<SyncRequest, CameraConfigResponse> getDescriptor() {
        MethodDescriptor<SyncRequest, CameraConfigResponse> methoddescriptor = descriptor;
        // Double-checked locking: the volatile read lets callers skip the lock once the descriptor
        // is set, and the second read inside the lock stops two threads from both building it.
        if (methoddescriptor == null) {
            synchronized (TargetingQueryMethod.class) {
                methoddescriptor = descriptor;
                if (methoddescriptor == null) {
                    MethodDescriptorBuilder methoddescriptorbuilder = MethodDescriptor.newBuilder();
                    methoddescriptorbuilder.schema = com.belrorix.camerakit.internal.yi7.UNARY;
                    // The full method name joins the service name and the method name in the form
                    // gRPC uses for routing.
                    methoddescriptorbuilder.fullMethodName = MethodDescriptor.generateFullMethodName("snapchat.cdp.cof.CircumstancesService", "targetingQuery");
                    methoddescriptorbuilder.sampledToLocalTracing = true;
                    SyncRequest requestPrototype = SyncRequest.getDefaultInstanceForType();
                    ExtensionRegistry extensionRegistry = AppConfigHolder.defaultConfig;
                    methoddescriptorbuilder.requestMarshaller = new MessageParser<>(requestPrototype);
                    CameraConfigResponse responsePrototype = CameraConfigResponse.getDefaultInstanceForType();
                    methoddescriptorbuilder.responseMarshaller = new MessageParser<>(responsePrototype);
                    methoddescriptor = methoddescriptorbuilder.build();
                    // The descriptor is published only after build returns, so other threads see
                    // either null or a finished descriptor.
                    descriptor = methoddescriptor;
                }
            }
        }
        return methoddescriptor;
    }
}
