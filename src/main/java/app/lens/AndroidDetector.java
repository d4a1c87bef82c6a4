package app.lens;

/**
 * Detects whether the Android framework is available to the given class loader.
 */
public abstract class AndroidDetector {
    public static boolean isAndroidAvailable(ClassLoader classLoader) {
        boolean available;
        try {
            Class.forName("android.app.Application", false, classLoader);
            available = true;
        } catch (Exception e) {
            available = false;
        }
        return available;
    }
}
