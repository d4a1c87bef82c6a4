package app.lens;

public abstract class PlatformDetector {
    public static final Class<?> memoryClass;
    public static final boolean isRobolectric;

    static {
        Class<?> libcoreMemoryClass;
        try {
            libcoreMemoryClass = Class.forName("libcore.io.Memory");
        } catch (Throwable ignored) {
            libcoreMemoryClass = null;
        }
        memoryClass = libcoreMemoryClass;

        Class<?> robolectricClass;
        try {
            robolectricClass = Class.forName("org.robolectric.Robolectric");
        } catch (Throwable ignored) {
            robolectricClass = null;
        }
        isRobolectric = robolectricClass != null;
    }

    public static boolean isAndroid() {
        return PlatformDetector.memoryClass != null && !PlatformDetector.isRobolectric;
    }

}
