package app.lens;

import com.belrorix.camerakit.internal.ProtocolVersion;

public final class MessageSchemaFactory implements ViewMarker {
    public static final ClassResolver defaultMessageInfoFactory = new NeverMatchingFactory();
    public final ClassResolver messageInfoFactory;

    public MessageSchemaFactory() {
        this(createDefaultFactory());
    }

    public MessageSchemaFactory(ClassResolver messageInfoFactory) {
        this.messageInfoFactory = NullChecks.checkNotNull(messageInfoFactory, "messageInfoFactory");
    }

    public static boolean isProto2(SessionMarker2 message) {

        ProtocolVersion protocolVersion =
                (((MessageLayout) message).flags & 1) == 1 ? ProtocolVersion.PROTO2 : ProtocolVersion.PROTO3;
        return protocolVersion == ProtocolVersion.PROTO2;
    }

    public static ClassResolver createDefaultFactory() {
        ClassResolver[] factories = new ClassResolver[2];
        factories[0] = GeneratedInfoFactory.instance;
        ClassResolver descriptorFactory;
        try {
            Class<?> clazz = Class.forName("com.google.protobuf.DescriptorMessageInfoFactory");
            descriptorFactory = (ClassResolver) clazz.getDeclaredMethod("getInstance").invoke(null);
        } catch (Exception e) {
            descriptorFactory = defaultMessageInfoFactory;
        }
        factories[1] = descriptorFactory;
        return new CompositeSchemaFactory(factories);
    }
}
