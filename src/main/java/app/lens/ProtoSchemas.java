package app.lens;

public abstract class ProtoSchemas {
    public static final InstanceSchema FULL_SCHEMA;
    public static final InstanceSchema LITE_SCHEMA;

    static {
        InstanceSchema result = null;
        // The full-runtime schema is only available when that class is on the classpath.
        try {
            result = (InstanceSchema) Class.forName("com.google.protobuf.NewInstanceSchemaFull").getDeclaredConstructor().newInstance();
        } catch (Exception e) {
        }
        FULL_SCHEMA = result;
        LITE_SCHEMA = new NoOpCallback2();
    }
}
