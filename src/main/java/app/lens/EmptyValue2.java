/*
 * Shared empty value built by passing null to AbstractValue.
 */
package app.lens;

public final class EmptyValue2 extends AbstractValue {
    public static final EmptyValue2 EMPTY = new EmptyValue2();

    public EmptyValue2() {
        super(null);
    }
}
