/*
 * Maps any non-null message to Boolean.FALSE; a null input fails the parameter check first.
 */
package app.lens;

public final class ConstantFalseMapper2<T, R> implements Function {

    public static final ConstantFalseMapper2 INSTANCE = new ConstantFalseMapper2<>();

    @Override
    public Object apply(Object obj) {
        Preconditions6.checkNotNullParameter((AbstractBaseMessage) obj, "it");
        return Boolean.FALSE;
    }
}
