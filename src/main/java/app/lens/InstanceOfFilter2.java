package app.lens;

public final class InstanceOfFilter2<T, R> implements Mapper2 {
    public static final InstanceOfFilter2 INSTANCE = new InstanceOfFilter2<>();
    
    @Override public Object apply(Object obj) {
        LensEvent lensActionEvent = (LensEvent)obj;
        Preconditions6.checkParameterIsNotNull(lensActionEvent, "");
        return lensActionEvent instanceof VideoRecording;
    }
}
