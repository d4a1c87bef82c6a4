/*
 * Abstract ProviderBase2 subclass adding one public mutable LensId field, handler.
 */
package app.lens;

public abstract class BaseViewComponent extends ProviderBase2 {
    public LensId handler;
}
