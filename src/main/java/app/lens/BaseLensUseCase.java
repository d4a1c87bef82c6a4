/*
 * Abstract use-case base that passes null to its parent constructor; the marker constructor
 * ignores its argument.
 */
package app.lens;

public abstract class BaseLensUseCase extends BaseUseCase {
    public BaseLensUseCase() {
        super(null);
    }

    public BaseLensUseCase(ConstructorMarker marker) {
        this();
    }
}
