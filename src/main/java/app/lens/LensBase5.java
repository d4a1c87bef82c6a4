/*
 * Abstract ProviderBase2 subtype that adds one mutable public LensId field.
 */
package app.lens;

public abstract class LensBase5 extends ProviderBase2 {
    public LensId lensId;
}
