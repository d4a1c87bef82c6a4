/*
 * Declares no methods, so implementing it adds only this type.
 */
package app.lens;

public interface CameraEventListener {
}
