/*
 * Typed wrapper that stores the given i3_2 source after passing it through b1_2.b.
 */
package app.lens;

import com.belrorix.camerakit.internal.b1_2;
import com.belrorix.camerakit.internal.i3_2;

public final class SafeSource<T> implements TypedMarker4<T> {
    public final i3_2 source;

    public SafeSource(i3_2 source) {
        this.source = b1_2.b(source);
    }
}
