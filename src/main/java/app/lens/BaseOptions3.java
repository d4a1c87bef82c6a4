/*
 * Abstract base whose marker constructor just delegates to the no-argument one.
 */
package app.lens;

public abstract class BaseOptions3 {
    public BaseOptions3() {
    }

    public BaseOptions3(ConstructorMarker marker) {
        this();
    }
}
