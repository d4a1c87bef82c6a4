/*
 * Stateless singleton config value; its constructor passes null to the parent.
 */
package app.lens;

public final class EmptyResult4 extends AbstractConfigBase {
    public static final EmptyResult4 INSTANCE = new EmptyResult4();

    public EmptyResult4() {
        super(null);
    }
}
