package app.lens;

import com.belrorix.camerakit.internal.t49;

import java.util.Collections;
import java.util.Set;

public final class TimeZoneProvider implements EntryStore {
    public static final Set<String> zoneIds = Collections.singleton("UTC");

    @Override
    public final t49 findEntry(String zoneId) {
        t49 entry;
        if ("UTC".equalsIgnoreCase(zoneId)) {
            entry = t49.l;
        } else {
            entry = null;
        }
        return entry;
    }

    @Override
    public final Set<String> getKeys() {
        return zoneIds;
    }
}
