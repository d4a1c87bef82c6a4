/*
 * Abstract message base; both constructors end up passing null to MessageBase, and the marker
 * argument goes nowhere.
 */
package app.lens;

public abstract class AbstractMessageBase3 extends MessageBase {
    public AbstractMessageBase3(ViewBuilderMarker marker) {
        this();
    }

    public AbstractMessageBase3() {
        super(null);
    }
}
