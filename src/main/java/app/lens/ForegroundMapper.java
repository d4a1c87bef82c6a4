/*
 * Maps camera lifecycle values to streams. CameraStarted gives a one-item stream of true and
 * CameraStopped gives one of false. Any other lifecycle value maps to NeverStream.INSTANCE instead
 * of a value.
 */
package app.lens;

public final class ForegroundMapper<T, R> implements ValueMapper {
    public static final ForegroundMapper INSTANCE = new ForegroundMapper<>();

    @Override
    public Object apply(Object o) {
        CameraLifecycle lifecycle = (CameraLifecycle) o;
        Boolean started;
        if (lifecycle instanceof CameraStarted) {
            started = Boolean.TRUE;
        } else {
            if (!(lifecycle instanceof CameraStopped)) {
                return NeverStream.INSTANCE;
            }
            started = Boolean.FALSE;
        }
        return EventStream.just(started);
    }
}
