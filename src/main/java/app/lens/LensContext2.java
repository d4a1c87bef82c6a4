/*
 * Marker subclass whose constructor only rejects a null Android context.
 */
package app.lens;

import android.content.Context;

public final class LensContext2 extends AbstractMarker5 {

    public LensContext2(Context context) {
        super();
        Preconditions6.checkNotNullParameter(context, "context");
    }

}
