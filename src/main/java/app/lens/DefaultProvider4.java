/*
 * Stateless shared provider whose get returns whatever DefaultValueFactory.create produces on each
 * call.
 */
package app.lens;

public final class DefaultProvider4<T> implements ValueProvider4 {
    public static final DefaultProvider4 INSTANCE = new DefaultProvider4<>();

    @Override
    public Object get() {
        return DefaultValueFactory.create();
    }
}
