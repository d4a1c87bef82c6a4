/*
 * An abstract base type with no fields or behaviour beyond a public no-argument constructor.
 */
package app.lens;

public abstract class LensEventBase4 {

    public LensEventBase4() {
    }
}
