package app.lens;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class ConstructorSupplier implements LensSupplier {

    public final Constructor constructor;

    public ConstructorSupplier(InstanceCreatorRegistry registry, Constructor constructor) {
        this.constructor = constructor;
    }

    @Override
    public Object get() {
        try {
            return this.constructor.newInstance(null);
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke " + this.constructor + " with no args", e);
        } catch (InvocationTargetException e2) {
            throw new RuntimeException("Failed to invoke " + this.constructor + " with no args", e2.getTargetException());
        } catch (IllegalAccessException e3) {
            throw new AssertionError(e3);
        }
    }
}
