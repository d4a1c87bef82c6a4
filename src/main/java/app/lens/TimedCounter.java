package app.lens;

/**
 * Subclass of d_2 that passes 1 to its constructor and adds a mutable elapsed field.
 */
public final class TimedCounter extends com.belrorix.camerakit.internal.d_2 {

    public long elapsed;

    public TimedCounter() {
        super(1);
    }
}
