/*
 * Callback interface with one method that receives a single result value.
 */
package app.lens;

public interface ResultCallback6 {
    void onResult(com.belrorix.camerakit.internal.ca_2 result);
}
