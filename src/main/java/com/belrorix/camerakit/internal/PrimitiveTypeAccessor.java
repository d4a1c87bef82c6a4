/*
 * Reads one media setting chosen by a numeric kind, after resolving the given settings through
 * DateTimeUtils.orDefaultZone. Two accessors count as equal when their kinds match, whatever name
 * was passed to the superclass.
 */
package com.belrorix.camerakit.internal;

import app.lens.DateTimeUtils;
import app.lens.Duration;
import app.lens.MediaSettings;

public class PrimitiveTypeAccessor extends TypeAccessor {
    /**
     * Selects which getter get calls; valid kinds run from 1 to 12.
     */
    public final byte kind;

    public PrimitiveTypeAccessor(String str, byte b) {
        super(str);
        this.kind = b;
    }

    @Override
    public Duration get(MediaSettings mediaSettings) {
        // The result of orDefaultZone, not the argument, is what every case reads from.
        MediaSettings orDefaultZone = DateTimeUtils.orDefaultZone(mediaSettings);
        switch (this.kind) {
            case 1:
                return orDefaultZone.getMode();
            case 2:
                return orDefaultZone.getSource();
            case 3:
                return orDefaultZone.getMainAudioTrack();
            case 4:
                return orDefaultZone.getNarrationAudioTrack();
            case 5:
                return orDefaultZone.getAmbientAudioTrack();
            case 6:
                return orDefaultZone.getFadeAudioTrack();
            case 7:
                return orDefaultZone.getKind();
            case 8:
                return orDefaultZone.getPriority();
            case 9:
                return orDefaultZone.getSlot();
            case 10:
                return orDefaultZone.getYield();
            case 11:
                return orDefaultZone.getDubAudioTrack();
            case 12:
                return orDefaultZone.getTrim();
            // Kind 0 or any kind above 12 lands here and throws InternalError on each call to get.
            default:
                throw new InternalError();
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrimitiveTypeAccessor)) {
            return false;
        }
        // The name given to the superclass is not compared, so accessors with different names but
        // the same kind are equal.
        if (this.kind != ((PrimitiveTypeAccessor) obj).kind) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // One bit per kind, such as kind 3 giving 8; kinds from 0 to 31 map to distinct bits, and
        // equal kinds always hash the same, matching equals.
        return 1 << this.kind;
    }
}
