package app.lens;

/**
 * Marker interface; it declares no methods.
 */
public interface Marker37 {
}
