/*
 * Interface exposing one constant, DEFAULT_VALUE, bound to ConfigValue.DEFAULT.
 */
package app.lens;

public interface Constants4 {
    public static final ConfigValue DEFAULT_VALUE = ConfigValue.DEFAULT;
}
