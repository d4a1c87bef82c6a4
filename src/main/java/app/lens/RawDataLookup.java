/*
 * Returns the rawData of the first profile whose scope passes ol5.f against the given scope, or
 * the string "{}" when no profile matches or the first match has null rawData.
 */
package app.lens;

import java.util.Iterator;

import app.lens.ol5;

public abstract class RawDataLookup {

    public static final String findRawDataFor(Iterable<Profile> profiles, LensMarker15 scope) {
        ol5.i(profiles, "$this$findRawDataFor");
        ol5.i(scope, "scope");
        Iterator<Profile> iterator = profiles.iterator();
        Object found;
        // The loop stops at the first match; later profiles with the same scope are never
        // examined.
        while(true) {
            if (iterator.hasNext()) {
                Object item = iterator.next();
                if (!ol5.f(((app.lens.Profile)item).scope, scope)) {
                    continue;
                }

                found = item;
                break;
            }

            found = null;
            break;
        }

        app.lens.Profile result = (app.lens.Profile)found;
        if (result != null) {
            String data = result.rawData;
            if (data != null) {
                return data;
            }
        }

        return "{}";
    }
}
