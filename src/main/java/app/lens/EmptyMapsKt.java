/*
 * Returns an empty, immutable map whatever header provider is passed in.
 */
package app.lens;

import java.util.Collections;
import java.util.Map;

public final class EmptyMapsKt {
    public static Map emptyMapFor(HeaderProvider headers) {
        return Collections.emptyMap();
    }
}
