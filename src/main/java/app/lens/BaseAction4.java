/*
 * Abstract base whose marker constructor just delegates to the no-argument one.
 */
package app.lens;

public abstract class BaseAction4 {
    public BaseAction4() {
    }

    public BaseAction4(ConstructorMarker marker) {
        this();
    }
}
