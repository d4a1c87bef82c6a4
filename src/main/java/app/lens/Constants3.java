package app.lens;

public abstract class Constants3 {
    public static final MapEntryLite<String, String> DEFAULT_PAIR;

    static {
        com.belrorix.camerakit.internal.pz fieldType = com.belrorix.camerakit.internal.pz.STRING;
        String defaultValue = "";
        DEFAULT_PAIR = new MapEntryLite<String, String>(fieldType, defaultValue, fieldType, defaultValue);
    }
}
