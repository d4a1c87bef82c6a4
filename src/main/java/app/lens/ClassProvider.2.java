/*
 * Interface extending ConfigMarker2 that reports a target Class object.
 */
package app.lens;

public interface ClassProvider extends ConfigMarker2 {
    Class<?> getTargetClass();
}
