/*
 * Call adapter that reports a fixed Type and returns the ServiceCall itself from adapt, with no
 * wrapping.
 */
package app.lens;

import java.lang.reflect.Type;

public class TypeHolder implements ResponseTypeAdapter {

    public final Type type;

    public TypeHolder(RxCallAdapterFactory factory, Type type) {
        this.type = type;
    }

    @Override
    public Object adapt(ServiceCall value) {
        return value;
    }

    @Override
    public Type getType() {
        return type;
    }
}
