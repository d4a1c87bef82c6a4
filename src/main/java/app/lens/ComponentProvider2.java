package app.lens;

import java.util.Map;

public final class ComponentProvider2 {
    public final Map<Class<?>, ParamFunction<LensEngine, ?>> factories;

    static {
        new LensHelper();
    }

    public ComponentProvider2(Map<Class<?>, ? extends ParamFunction<? super LensEngine, ?>> factories) {
        Preconditions6.checkParameter(factories, "factories");
        this.factories = (Map<Class<?>, ParamFunction<LensEngine, ?>>) (Map) factories;
    }

    public final <T> T create(Class<T> componentClass, LensEngine lensCore) {
        Preconditions6.checkParameter(componentClass, "componentClass");
        Preconditions6.checkParameter(lensCore, "lensCore");
        ParamFunction cl = this.factories.get(componentClass);
        if (cl != null) {
            Object t = cl.invoke(lensCore);
            if (t != null) {
                return (T) t;
            }
        }
        throw new IllegalArgumentException("No factory defined to create component for: " + componentClass);
    }
}
