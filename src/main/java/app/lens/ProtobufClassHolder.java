package app.lens;

public abstract class ProtobufClassHolder {
    public static final Class<?> EXTENSION_REGISTRY_CLASS;

    static {
        Class<?> extensionRegistryClass = null;
        try {
            extensionRegistryClass = Class.forName("com.google.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException e) {
            // the full protobuf runtime is optional; stays null when absent
        }
        EXTENSION_REGISTRY_CLASS = extensionRegistryClass;
    }
}
