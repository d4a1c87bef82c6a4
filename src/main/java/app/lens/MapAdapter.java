/*
 * Declares an fw1 for Map values; the constructor's s_2 argument is not stored.
 */
package app.lens;

import java.util.Map;

public class MapAdapter extends fw1<Map<?, ?>> {
    public MapAdapter(com.belrorix.camerakit.internal.s_2 owner) {
    }
}
