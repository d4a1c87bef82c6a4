/*
 * Builds a shared observable of screen-zone state for the camera layout. Screen zones are combined
 * with the keyboard zone and grouped by the class mapper key with identity values. The groups are
 * unwrapped, gathered into a concurrent map and turned into the map's values. That stream is
 * paired with the latest distinct camera size, then reduced through ActionStateReducer. The result
 * is deduplicated and unwrapped through StreamMapper before being shared.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.ConcurrentHashMap;

import app.lens.ActionStateReducer;
import app.lens.CameraSize;
import app.lens.ClassMapper;
import app.lens.FloatValue;
import app.lens.Functions;
import app.lens.GroupingObservable;
import app.lens.LensCameraLayout;
import app.lens.MapCollector;
import app.lens.Observable;
import app.lens.Observables;
import app.lens.ObjectSupplier;
import app.lens.ObservableUnwrapper;
import app.lens.Preconditions;
import app.lens.Preconditions6;
import app.lens.StreamMapper;
import app.lens.ValuesMapper;

public final class ScreenZonesTransformer extends LambdaBase implements ObjectSupplier {

    public final LensCameraLayout layout;

    public ScreenZonesTransformer(LensCameraLayout lensCameraLayout) {
        super(0);
        this.layout = lensCameraLayout;
    }

    @Override
    public Object get() {
        LensCameraLayout layout = this.layout;
        Observable combineWith = layout.screenZones.combineWith(layout.keyboardScreenZone);
        int bufferSize = FloatValue.DEFAULT_BUFFER_SIZE;
        // This check guards the grouping stage, which receives this size as its buffer size.
        Preconditions.verifyPositive(bufferSize, "bufferSize");
        Observable map = new GroupingObservable(combineWith, ClassMapper.CLASS_MAPPER, Functions.IDENTITY, bufferSize, false).unwrap(ObservableUnwrapper.INSTANCE).collectInto(new ConcurrentHashMap(), MapCollector.INSTANCE).map(ValuesMapper.INSTANCE);
        Preconditions6.checkExpressionValueIsNotNull(map, "screenZonesObservable");
        // Repeated equal camera sizes are dropped, so an unchanged size does not reach the pairing
        // again.
        Observable<CameraSize> cameraSizeProperties = this.layout.cameraSizeProperties.distinctUntilChanged();
        Preconditions6.checkExpressionValueIsNotNull(cameraSizeProperties, "cameraSizeProperties.distinctUntilChanged()");
        // The reduced state is deduplicated, so only changed values reach StreamMapper.
        Observable distinctUntilChanged = Observables.pairLatest(map, cameraSizeProperties).map(new ActionStateReducer(this)).distinctUntilChanged();
        Preconditions6.checkExpressionValueIsNotNull(distinctUntilChanged, "pairLatest(screenZonesOb…  .distinctUntilChanged()");
        EngineType engineType = EngineType.LOOKSERY;
        Observable unwrap = distinctUntilChanged.unwrap(new StreamMapper(this));
        Preconditions6.checkExpressionValueIsNotNull(unwrap, "pairLatest(screenZonesOb…      }\n                }");
        return Observables.share(unwrap);
    }
}
