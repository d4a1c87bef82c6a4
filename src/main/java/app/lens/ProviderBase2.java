/*
 * Abstract base whose p84 constructor ignores its argument and delegates to the no-argument
 * constructor.
 */
package app.lens;

public abstract class ProviderBase2 {

    public ProviderBase2() {
    }

    public ProviderBase2(p84 marker) {
        this();
    }

}
