/*
 * Single shared BaseMessage instance, constructed with a null argument.
 */
package app.lens;

public final class EmptyLensSource extends BaseMessage {
    public static final EmptyLensSource INSTANCE = new EmptyLensSource();

    public EmptyLensSource() {
        super(null);
    }
}
