/*
 * Shared stateless function that turns a Boolean into EmptyEventSink.INSTANCE when true and
 * NoOpSink2.INSTANCE when false.
 */
package app.lens;

public final class BooleanToResult<T, R> implements Function {

    public static final BooleanToResult INSTANCE = new BooleanToResult<>();

    @Override
    public Object a(Object input) {
        Boolean it = (Boolean) input;
        Preconditions6.i(it, "it");
        return it.booleanValue() ? EmptyEventSink.INSTANCE : NoOpSink2.INSTANCE;
    }
}
