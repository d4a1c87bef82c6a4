/*
 * Reducer that applies a select-media action to a shown state and returns a new state rather than
 * changing the old one. The lens id, media list and all-fetched flag are copied unchanged, and
 * only the selected media id is replaced. A "no origin" selection falls back to the first media
 * when the list has any. The shared INSTANCE holds no state.
 */
package com.belrorix.camerakit.internal;

import java.util.List;

import app.lens.BinaryFunction;
import app.lens.CollectionUtils;
import app.lens.LensId;
import app.lens.MediaItem;
import app.lens.NoOrigin;
import app.lens.OriginType;
import app.lens.Preconditions6;
import app.lens.SelectMediaAction;
import app.lens.ShownState2;

public final class SelectedMediaReducer extends LambdaBase implements BinaryFunction {
    public static final SelectedMediaReducer INSTANCE = new SelectedMediaReducer();

    public SelectedMediaReducer() {
        super(2);
    }

    @Override
    public Object invoke(Object stateObject, Object actionObject) {
        ShownState2 state = (ShownState2) stateObject;
        SelectMediaAction it = (SelectMediaAction) actionObject;
        OriginType asFirst0202;
        // Example: with medias [A, B], a NoOrigin action selects A and an action for B selects B.
        // With an empty list, the NoOrigin id itself is kept.
        if (Preconditions6.areEqual(it.mediaId, NoOrigin.INSTANCE) && !state.medias.isEmpty()) {
            asFirst0202 = CollectionUtils.first(state.medias).getMediaId();
        } else {
            asFirst0202 = it.mediaId;
        }
        // These values come from the incoming state and pass through as they are; the null checks
        // below guard the new state's inputs.
        LensId lens = state.lensId;
        List<MediaItem> list = state.medias;
        boolean z = state.allMediasFetched;
        Preconditions6.checkParameterIsNotNull(lens, "lensId");
        Preconditions6.checkParameterIsNotNull(asFirst0202, "selectedMediaId");
        Preconditions6.checkParameterIsNotNull(list, "medias");
        return new ShownState2(lens, asFirst0202, list, z);
    }
}
