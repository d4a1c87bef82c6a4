/*
 * Turns hint callbacks from the lens SDK's HintsListener into events passed to hintsBus.m.a.a.
 * Each id string becomes a LensId, unless Strings.isBlank reports it. In that case it becomes
 * NoOrigin.INSTANCE and no event is sent.
 */
package app.lens;

import com.looksery.sdk.listener.HintsListener;
import com.belrorix.camerakit.internal.mp4;

/**
 * LensHintsListener.
 *
 * <p>
 * Is triggered when you wanna show/hide hint for filter.
 * </p>
 */
public final class LensHintsListener implements HintsListener {
    public final mp4 hintsBus;

    public LensHintsListener(mp4 hintsBus) {
        this.hintsBus = hintsBus;
    }

    @Override
    public void hideHint(String filterId) {
        Preconditions6.checkNotNull(filterId, "filterId");
        String obj = filterId.toString();
        OriginType filter = Strings.isBlank(obj) ? NoOrigin.INSTANCE : new LensId(obj);
        // Only a LensId is forwarded; a NoOrigin result becomes null here, and hideHint returns
        // without sending anything.
        LensId cast = !(filter instanceof LensId) ? null : (LensId) filter;
        if (cast != null) {
            this.hintsBus.m.a.a(new HideHintEvent(cast));
        }
    }

    @Override
    public void showHint(String filterId, String hintId) {
        Preconditions6.checkNotNull(filterId, "filterId");
        Preconditions6.checkNotNull(hintId, "hintId");
        String obj = filterId.toString();
        OriginType filter = Strings.isBlank(obj) ? NoOrigin.INSTANCE : new LensId(obj);
        String obj2 = hintId.toString();
        OriginType hint = Strings.isBlank(obj2) ? NoOrigin.INSTANCE : new LensId(obj2);
        // Both ids must resolve to LensId; if either one maps to NoOrigin.INSTANCE, no
        // ShowHintRequest is published.
        if (filter instanceof LensId && hint instanceof LensId) {
            this.hintsBus.m.a.a(new ShowHintRequest((LensId) filter, (LensId) hint));
        }
    }
}
