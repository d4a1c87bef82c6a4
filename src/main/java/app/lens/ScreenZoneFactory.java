package app.lens;

import com.looksery.sdk.domain.ScreenZone;
import com.looksery.sdk.domain.ScreenZoneInfo;

public abstract class ScreenZoneFactory {
    public static final ScreenZoneInfo createInfo( ScreenZone screenZone) {
        return new ScreenZoneInfo(screenZone, true, -1.0f, -1.0f, 1.0f, 1.0f);
    }
}
