/*
 * Abstract base whose constructors take a string but keep nothing from it.
 */
package app.lens;

public abstract class BaseConfig {
    public BaseConfig(String str) {}

    public BaseConfig(String str, ViewBuilderMarker defaultConstructorMarker) {
        this(str);
    }
}
