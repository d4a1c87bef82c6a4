/*
 * Abstract decoder base whose marker constructor just delegates to the no-argument one.
 */
package app.lens;

public abstract class BaseDecoder implements ResourceDecoder<Rectangle, BaseDecoder> {
    public BaseDecoder() {
    }

    public BaseDecoder(ConstructorMarker marker) {
        this();
    }
}
