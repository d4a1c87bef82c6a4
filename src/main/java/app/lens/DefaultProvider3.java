/*
 * Its single instance method returns the ProviderMode.DEFAULT constant on every call.
 */
package app.lens;

public final class DefaultProvider3 {

    public final ProviderMode getDefault() {
        return ProviderMode.DEFAULT;
    }

}
