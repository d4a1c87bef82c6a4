package app.lens;

/**
 * Its static initializer creates and discards a NoOpMarker when the class is first initialized.
 */
public abstract class PlatformInit {
    static {
        new NoOpMarker();
    }
}
