/*
 * Callback that takes float-array frames and can be switched on or off.
 */
package app.lens;

public interface FrameListener {
    void onFrame(float[] fArr);
    void setEnabled(boolean enabled);
}
