/*
 * Shared RequestFactory instance built with a null superclass argument.
 */
package app.lens;

public final class EmptySource2 extends RequestFactory {

    public static final EmptySource2 INSTANCE = new EmptySource2();

    public EmptySource2() {
        super(null);
    }
}
