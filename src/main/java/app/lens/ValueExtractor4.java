/*
 * Stateless mapper that unwraps a ValueWrapper to its value, shared through one static INSTANCE.
 */
package app.lens;

public final class ValueExtractor4<T, R> implements ValueMapper {
    public static final ValueExtractor4 INSTANCE;

    @Override
    public Object apply(Object input) {
        // Other input types throw ClassCastException and null fails the "it" check, but a null
        // wrapped value is returned unchanged.
        ValueWrapper wrapper = (ValueWrapper) input;
        Preconditions6.checkNotNullParameter(wrapper, "it");
        return wrapper.getValue();
    }

    static  {
        ValueExtractor4 instance = new ValueExtractor4<>();
        INSTANCE = instance;
    }

}
