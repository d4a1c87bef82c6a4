/*
 * Empty abstract base whose marker-taking constructor just delegates to the no-argument
 * constructor.
 */
package app.lens;

public abstract class AbstractBaseHolder2 {
    public AbstractBaseHolder2() {
    }

    public AbstractBaseHolder2(ConstructorMarker marker) {
        this();
    }
}
