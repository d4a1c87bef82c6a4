/*
 * Abstract base whose marker constructor just delegates to the no-argument one.
 */
package app.lens;

public abstract class BaseEvent6 {
    public BaseEvent6() {
    }

    public BaseEvent6(ConstructorMarker marker) {
        this();
    }
}
