package app.lens;

public final class CastToTimedSourceFunction implements Transformer2 {
    public static final CastToTimedSourceFunction INSTANCE = new CastToTimedSourceFunction();

    @Override
    public Object transform(Object it) {
        return (TimedSource)it;
    }
}
