/*
 * Maps a FilterInfo to an observable of actions drawn from the lens core's lens state flow. The
 * flow passes through two TakeWhileObservable stages: first the active lens filter, then a media
 * picker visibility filter given this instance. Each item that survives is flat-mapped through the
 * attach-lens mapper. The results are then mapped through a control request mapper that holds this
 * instance and the filter info. The feature provider and enabled flag are public fields that those
 * mappers can read through this instance.
 */
package com.belrorix.camerakit.internal;

import app.lens.ActiveLensFilter;
import app.lens.AttachLensUseCaseMapper;
import app.lens.ControlRequestMapper;
import app.lens.FilterInfo;
import app.lens.LensApplyMapper;
import app.lens.LensCore;
import app.lens.LensesStateManager;
import app.lens.MediaPickerVisibilityFilter;
import app.lens.Observable;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.TakeWhileObservable;

public final class MediaPickerFilterTransformer extends LambdaBase implements ParamFunction {

    public final LensApplyMapper featureProvider;

    public final LensCore lensCore;

    public final boolean enabled;

    public MediaPickerFilterTransformer(LensApplyMapper featureProvider, LensCore cameraControl, boolean z) {
        super(1);
        this.featureProvider = featureProvider;
        this.lensCore = cameraControl;
        this.enabled = z;
    }

    @Override
    public Object invoke(Object obj) {
        FilterInfo filterInfo = (FilterInfo) obj;
        Preconditions6.checkParameterIsNotNull(filterInfo, "filterInfo");
        // The state manager is cast to LensesStateManager, so any other implementation fails with
        // ClassCastException.
        LensesStateManager stateManager = (LensesStateManager) this.lensCore.getLensesStateManager();
        Observable lensStateFlow = stateManager.getLensStateFlow();
        ActiveLensFilter activeLensFilter = ActiveLensFilter.INSTANCE;
        lensStateFlow.getClass();
        TakeWhileObservable filtered = new TakeWhileObservable(lensStateFlow, activeLensFilter);
        Preconditions6.checkExpressionValueIsNotNull(filtered, "requests.filter { it.val…faceControl.MediaPicker }");
        Observable flatMap = new TakeWhileObservable(filtered, new MediaPickerVisibilityFilter(this)).flatMap(AttachLensUseCaseMapper.INSTANCE);
        Preconditions6.checkExpressionValueIsNotNull(flatMap, "lensCore.clientInterface…                        }");
        EngineType engineType = EngineType.LOOKSERY;
        Observable map = flatMap.map(new ControlRequestMapper(this, filterInfo));
        Preconditions6.checkExpressionValueIsNotNull(map, "lensCore.clientInterface\u2026st.toAction(filterInfo) }");
        return map;
    }
}
