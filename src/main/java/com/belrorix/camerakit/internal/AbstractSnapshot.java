/*
 * Base timestamp type whose string form comes from the default SnapshotFormats printer; the
 * Joda-Convert @ToString mark makes that method its string conversion.
 */
package com.belrorix.camerakit.internal;

import app.lens.SnapshotFormats;
import org.joda.convert.ToString;

public abstract class AbstractSnapshot extends AbstractTimestamp {

    @Override
    @ToString
    public String toString() {
        return SnapshotFormats.DEFAULT.print(this);
    }
}
