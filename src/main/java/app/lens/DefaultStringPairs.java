package app.lens;

import com.belrorix.camerakit.internal.pz;

public abstract class DefaultStringPairs {

    public static final MapEntryLite<String, String> DEFAULT_PAIR = new MapEntryLite<>(pz.STRING, "", pz.STRING, "");

}
