/*
 * Abstract base class with only a no-argument constructor.
 */
package app.lens;

public abstract class LensEventBase2 {
    public LensEventBase2() {
    }
}
