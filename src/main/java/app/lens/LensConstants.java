/*
 * Exposes the shared LensDefaults2 instance as the interface constant DEFAULT_VALUE.
 */
package app.lens;

public interface LensConstants {
    LensDefaults2 DEFAULT_VALUE = LensDefaults2.INSTANCE;
}
