/*
 * Abstract base whose marker-taking constructor simply delegates to the no-argument constructor.
 */
package app.lens;

public abstract class AbstractBaseComponent {
    public AbstractBaseComponent() {
    }

    public AbstractBaseComponent(ConstructorMarker marker) {
        this();
    }
}
