/*
 * Abstract base whose marker-taking constructor ignores the marker and delegates to the
 * no-argument constructor.
 */
package app.lens;

public abstract class AbstractBaseHolder {
    public AbstractBaseHolder(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public AbstractBaseHolder() {
    }
}
