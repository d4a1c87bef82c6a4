package app.lens;

public abstract class ReflectionFactories {
    public static final EmptyHolder3 factory;

    static {
        EmptyHolder3 emptyHolder3 = null;
        try {
            // Lets the catch clause name ClassNotFoundException.
            if (false) {
                throw (ClassNotFoundException) null;
            }
            emptyHolder3 = (EmptyHolder3) kotlin.reflect.jvm.internal.ReflectionFactoryImpl.class.newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException ignored) {
        }
        factory = emptyHolder3 == null ? new EmptyHolder3() : emptyHolder3;
    }

    public static ObservableHandle getOrCreateKotlinClass(Class jClass) {
        factory.getClass();
        return new ClassReference(jClass);
    }
}
