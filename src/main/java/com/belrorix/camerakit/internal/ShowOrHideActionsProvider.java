/*
 * Builds one shared stream of camera actions from the media picker store's action subject. Show or
 * hide actions selected by `MediaTypePredicate` each switch to a stream chosen by `ActionRouter`
 * from three branches. The first is an `ActionCombiner` of `NoneState11` events and media
 * selections, the second is a `ShownResultMapper`, and the third is `DebugInfo` events mapped
 * through `EmptyResultMapper`.
 */
package com.belrorix.camerakit.internal;

import app.lens.ActionRouter;
import app.lens.DebugInfo;
import app.lens.EmptyResultMapper;
import app.lens.MediaPickerStore;
import app.lens.MediaTypePredicate;
import app.lens.NoOrigin;
import app.lens.NoneState11;
import app.lens.Observable;
import app.lens.Preconditions6;
import app.lens.SelectMediaAction;
import app.lens.ThunkFunction;

public final class ShowOrHideActionsProvider extends LambdaBase implements ThunkFunction {

    public final MediaPickerStore relay;

    public ShowOrHideActionsProvider(MediaPickerStore relay) {
        super(0);
        this.relay = relay;
    }

    @Override
    public Object create() {
        MediaTypePredicate of = MediaTypePredicate.INSTANCE;
        Observable showOrHideActions = this.relay.actionSubject.filter(of);
        Preconditions6.checkExpressionValueIsNotNull(showOrHideActions, "relay\n            .filte\u2026Action.Hide\n            }");

        DebugTag debugTag = DebugTag.LOOKSERY;

        // `ofType` passes only actions of the given class and casts them.
        Observable ofType = this.relay.actionSubject.ofType(NoneState11.class);
        Preconditions6.checkNotNullExpressionValue(ofType, "ofType(R::class.java)");
        Observable mapAction = this.relay.actionSubject.ofType(SelectMediaAction.class);
        Preconditions6.checkNotNullExpressionValue(mapAction, "ofType(R::class.java)");
        // Seeds the selection stream with an unknown-origin `SelectMediaAction`, so the combiner
        // has a selection before any real one arrives.
        Observable map = mapAction.startWith(new SelectMediaAction(NoOrigin.INSTANCE));
        Preconditions6.checkExpressionValueIsNotNull(map, "relay.ofType<MediaPicker\u2026edia(Identifier.Unknown))");
        ActionCombiner internalHideActions = new ActionCombiner(this, ofType, map);

        ShownResultMapper showActionFallbackMapper = new ShownResultMapper(this);

        Observable switchEventsToAction = this.relay.actionSubject.ofType(DebugInfo.class);
        Preconditions6.checkNotNullExpressionValue(switchEventsToAction, "ofType(R::class.java)");
        Observable hideActions = switchEventsToAction.map(EmptyResultMapper.INSTANCE);

        // Each new show or hide action replaces the branch chosen for the previous one.
        final Observable cameraActions = showOrHideActions.switchMap(
                new ActionRouter<>(
                        internalHideActions,
                        showActionFallbackMapper,
                        hideActions
                )
        );
        Preconditions6.checkExpressionValueIsNotNull(cameraActions, "showOrHideActions\n      \u2026          }\n            }");

        // Shares one subscription among all subscribers and gives late subscribers the latest
        // action.
        return cameraActions
                .replay(1)
                .refCount();
    }
}
