package app.lens;

import java.lang.reflect.Type;

public class ConstructorInstanceCreator implements LensSupplier {
    public final Class rawType;
    public final Type genericType;
    public final ConstructorFactory constructorFactory;

    public ConstructorInstanceCreator(InstanceCreatorRegistry constructorConstructor, Class rawType, Type type) {
        this.rawType = rawType;
        this.genericType = type;
        this.constructorFactory = ConstructorFactory.create();
    }

    @Override
    public Object supply() {
        Type t = this.genericType;
        try {
            return this.constructorFactory.newInstance(this.rawType);
        } catch (Exception e) {
            throw new RuntimeException("Unable to invoke no-args constructor for " + t + ". " + "Register an InstanceCreator with Gson for this type may fix this problem.", e);
        }
    }
}
