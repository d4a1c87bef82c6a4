/*
 * Shared NamedBase3 instance built from an empty name and null.
 */
package app.lens;

public final class EmptyLensHolder2 extends NamedBase3 {
    public static final EmptyLensHolder2 INSTANCE = new EmptyLensHolder2();

    public EmptyLensHolder2() {
        super("", null);
    }
}
