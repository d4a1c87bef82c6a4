/*
 * Shared ControlButton singleton that passes null to the superclass and prints as
 * "ToggleCameraButton".
 */
package app.lens;

public final class ToggleCameraButtonState extends ControlButton {

    public static final ToggleCameraButtonState INSTANCE = new ToggleCameraButtonState();

    public ToggleCameraButtonState() {
        super(null);
    }

    @Override
    public String toString() {
        return "ToggleCameraButton";
    }
}
