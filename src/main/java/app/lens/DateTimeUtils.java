/*
 * Static time helpers: the current wall-clock millis, a fallback to settings for the default time
 * zone, locale date symbols, and a map insert that skips zone ids which fail to resolve.
 */
package app.lens;

import com.belrorix.camerakit.internal.TimeZoneData;
import com.belrorix.camerakit.internal.ZonedSettings;

import java.lang.reflect.Method;
import java.text.DateFormatSymbols;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public abstract class DateTimeUtils {
    public static final MillisProvider defaultClock = new NoOpListener();
    public static final AtomicReference<Map<String, TimeZoneData>> zoneCache = new AtomicReference<>();

    public static final long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * A non-null argument is returned as is. Null is replaced by settings built for TimeZoneData's
     * default zone.
     */
    public static final MediaSettings orDefaultZone(MediaSettings mediaSettings) {
        if (mediaSettings == null) {
            ZonedSettings defaultSettings = ZonedSettings.DEFAULT;
            mediaSettings = ZonedSettings.forZone(TimeZoneData.getDefault());
        }
        return mediaSettings;
    }

    public static final DateFormatSymbols getDateFormatSymbols(Locale locale) {
        try {
            // Looks up the static getInstance(Locale) by reflection. Any failure, including a
            // missing method, falls back to constructing the symbols directly for the same locale.
            Method method = DateFormatSymbols.class.getMethod("getInstance", Locale.class);
            return (DateFormatSymbols) method.invoke(null, locale);
        } catch (Exception unused) {
            return new DateFormatSymbols(locale);
        }
    }

    public static void putZone(Map<String, TimeZoneData> provider, String str, String str2) {
        try {
            // A RuntimeException from forId is swallowed and leaves the map unchanged, so an
            // unresolvable id is skipped silently.
            provider.put(str, TimeZoneData.forId(str2));
        } catch (RuntimeException unused) {
        }
    }
}
