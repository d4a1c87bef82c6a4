/*
 * Rewrites a lens request according to a showAllMedias flag. When the flag is true, the stored
 * request is rebuilt as the same kind (ShowState, LensState or Trigger). The rebuilt request keeps
 * its lensId and gets a new InterfaceControl set to ALL_MEDIAS. When the flag is false, the stored
 * request is returned as it is. A true flag with any other request kind throws vq8.
 */
package app.lens;

import com.belrorix.camerakit.internal.rg4;
import com.belrorix.camerakit.internal.vq8;

public final class ShowAllMediasRequestMapper<T, R> implements Function {

    public final LensProvider4 request;

    public ShowAllMediasRequestMapper(LensProvider4 request) {
        this.request = request;
    }

    @Override
    public Object apply(Object o) {
        Boolean showAllMedias = (Boolean) o;
        LensProvider4 trigger;
        Preconditions6.checkNotNull(showAllMedias, "showAllMedias");
        // The null check above runs before this unboxing, so a null flag is reported there rather
        // than here.
        if (showAllMedias) {
            rg4 allMedias = rg4.ALL_MEDIAS;
            // Each branch copies only lensId from the old request. Whatever InterfaceControl the
            // old request held is replaced by ALL_MEDIAS, and a new request is always built.
            if (this.request instanceof ShowState) {
                ShowState showState = (ShowState) this.request;
                LensId lensId = showState.lensId;
                InterfaceControl interfaceControl = new InterfaceControl(allMedias);
                Preconditions6.checkNotNull(lensId, "lensId");
                Preconditions6.checkNotNull(interfaceControl, "interfaceControl");
                trigger = new ShowState(lensId, interfaceControl);
            } else if (this.request instanceof LensState) {
                LensState lensState = (LensState) this.request;
                LensId lensId2 = lensState.lensId;
                InterfaceControl interfaceControl2 = new InterfaceControl(allMedias);
                Preconditions6.checkNotNull(lensId2, "lensId");
                Preconditions6.checkNotNull(interfaceControl2, "interfaceControl");
                trigger = new LensState(lensId2, interfaceControl2);
            } else if (this.request instanceof Trigger) {
                Trigger trigger2 = (Trigger) this.request;
                LensId lensId3 = trigger2.lensId;
                InterfaceControl interfaceControl3 = new InterfaceControl(allMedias);
                Preconditions6.checkNotNull(lensId3, "lensId");
                Preconditions6.checkNotNull(interfaceControl3, "interfaceControl");
                trigger = new Trigger(lensId3, interfaceControl3);
            } else {
                throw new vq8();
            }
        } else {
            // The same request object is returned, not a copy, so callers share it with this
            // mapper.
            trigger = this.request;
            Preconditions6.checkResult(trigger, "request");
        }
        return trigger;
    }
}
