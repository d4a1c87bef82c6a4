/*
 * Abstract property reference whose invoke just reads the property from the given receiver through
 * get, and whose effect view is the object itself.
 */
package com.belrorix.camerakit.internal;

public abstract class PropertyFunction extends PropertyReferenceBase implements app.lens.ValueAccessor {
    public PropertyFunction(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object core) {
        return this.get(core);
    }

    @Override
    public app.lens.Effect asEffect() {
        app.lens.ReflectionFactories.FACTORY.getClass();
        return this;
    }

    @Override
    public abstract Object get(Object obj);
}
