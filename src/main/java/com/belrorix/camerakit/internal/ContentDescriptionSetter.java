/*
 * Two-argument callback that records a content description for a lens id in the map passed in at
 * construction, then returns the unit value.
 */
package com.belrorix.camerakit.internal;

import java.util.HashMap;

public final class ContentDescriptionSetter extends LambdaBase implements app.lens.BiFunction {
    @Override
    public Object apply(Object lensId, Object contentDescription) {
        String lensIdString = (String) lensId;
        String contentDescriptionString = (String) contentDescription;

        app.lens.Preconditions6.checkNotNullParameter(
                lensIdString,
                "lensId"
        );
        app.lens.Preconditions6.checkNotNullParameter(
                contentDescriptionString,
                "contentDescription"
        );

        // Both arguments are checked before the put, so a null leaves the map unchanged; a
        // repeated lens id overwrites its earlier description in the caller's own map.
        descriptions.put(lensIdString, contentDescriptionString);
        return app.lens.UnitValue.INSTANCE;
    }

    public final HashMap descriptions;

    public ContentDescriptionSetter(HashMap map) {
        super(2);
        this.descriptions = map;
    }
}
