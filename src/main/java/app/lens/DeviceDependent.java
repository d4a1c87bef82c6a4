/*
 * Singleton component variant that is known only by its string form; INSTANCE is the shared
 * instance.
 */
package app.lens;

public final class DeviceDependent extends ComponentBase3 {

    public static final DeviceDependent INSTANCE = new DeviceDependent();

    public DeviceDependent() {
        super(null);
    }

    public String toString() {
        return "Static.DeviceDependent";
    }
}
