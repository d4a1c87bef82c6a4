/*
 * Builds the shared image-picking action stream from a LensRepository's relay and a lens core
 * stream. Image picker requests from the lens core are replayed and shared; their lens ids are
 * paired with select-image actions and folded by SelectionReducer into a selection state. Lens
 * requests are switched through LensRequestMapper, which gets the requests, the picker actions and
 * the selections, and the result merges those requests with the selections turned into actions.
 */
package com.belrorix.camerakit.internal;

import app.lens.ActionStreams;
import app.lens.EmptyState7;
import app.lens.InstanceFilter4;
import app.lens.LensRepository;
import app.lens.LensRequestMapper;
import app.lens.MediaPickerFilter2;
import app.lens.MediaPickerFilter3;
import app.lens.ModelItemsMapper;
import app.lens.NoParamFunction;
import app.lens.Observable2;
import app.lens.Preconditions6;
import app.lens.ResultExtractor;
import app.lens.RxExtensionsKt;
import app.lens.SelectImageAction;
import app.lens.SelectionReducer;
import app.lens.TakeWhileObservable;
import app.lens.ViewEventPredicate;

public final class LensActionSourceSupplier extends LambdaBase implements NoParamFunction {
    public final Observable2 lensCore;
    public final LensRepository source;

    public LensActionSourceSupplier(LensRepository lensRepository, Observable2 observable2) {
        super(0);
        this.source = lensRepository;
        this.lensCore = observable2;
    }

    @Override // app.lens.NoParamFunction
    public Object invoke() {
        // Filtering by class before the cast means the cast never meets an item of another type.
        Observable2 imagePickerActions = this.source.relay.filter(new InstanceFilter4(EmptyState7.class)).cast(EmptyState7.class);
        Preconditions6.checkValueNotNull(imagePickerActions, "ofType(R::class.java)");
        // MediaPickerFilter2 picks the per-core source, and MediaPickerFilter3 is the predicate
        // TakeWhileObservable applies to it.
        Observable2 imagePickerSources = this.lensCore.switchMap(MediaPickerFilter2.INSTANCE);
        MediaPickerFilter3 mediaPickerFilter3 = MediaPickerFilter3.INSTANCE;
        Observable2 imagePickerRequests = new TakeWhileObservable(imagePickerSources, mediaPickerFilter3);
        Preconditions6.checkExpressionNotNull(imagePickerRequests, "lensCore.switchMap { it.\u2026n IMAGE_PICKER_REQUESTS }");
        DebugTag debugTag = DebugTag.LOOKSERY;
        // Replayed with a buffer of one and ref-counted because it is read twice: for lens ids
        // below and inside LensRequestMapper.
        Observable2 clientInterfaceRequests = imagePickerRequests.replay(1).refCount();
        Preconditions6.checkExpressionNotNull(clientInterfaceRequests, "lensCore.switchMap { it.\u2026              .refCount()");
        Observable2 selectImageActions = this.source.relay.filter(new InstanceFilter4(SelectImageAction.class)).cast(SelectImageAction.class);
        Preconditions6.checkValueNotNull(selectImageActions, "ofType(R::class.java)");
        // ResultExtractor reduces each request to the value paired with selections.
        Observable2 lensIds = clientInterfaceRequests.map(ResultExtractor.INSTANCE);
        Preconditions6.checkExpressionNotNull(lensIds, "clientInterfaceRequests.map { it.value.lensId }");
        // Each select-image action is combined with the latest lens id, consecutive duplicate
        // pairs are dropped, and scan starts from InitialSelection.INSTANCE and applies
        // SelectionReducer to every remaining pair.
        Observable2 imageSelections = RxExtensionsKt.withLatestFrom2(selectImageActions, lensIds).distinctUntilChanged().scan(InitialSelection.INSTANCE, SelectionReducer.INSTANCE);
        Preconditions6.checkExpressionNotNull(imageSelections, "relay.ofType<Action.Sele\u2026tifier)\n                }");
        // Shared the same way because both LensRequestMapper and the final merge read the
        // selections.
        Observable2 sharedImageSelections = imageSelections.replay(1).refCount();
        Preconditions6.checkExpressionNotNull(sharedImageSelections, "relay.ofType<Action.Sele\u2026              .refCount()");
        Observable2 lensSources = this.lensCore.switchMap(ModelItemsMapper.INSTANCE);
        ViewEventPredicate viewEventPredicate = ViewEventPredicate.INSTANCE;
        // The mapper receives this supplier and the three shared streams; distinctUntilChanged
        // stops the same request being emitted twice in a row.
        Observable2 lensRequests = new TakeWhileObservable(lensSources, viewEventPredicate).switchMap(new LensRequestMapper(this, clientInterfaceRequests, imagePickerActions, sharedImageSelections)).distinctUntilChanged();
        Preconditions6.checkExpressionNotNull(lensRequests, "lensCore.switchMap { it.\u2026 }.distinctUntilChanged()");
        return Observable2.merge(lensRequests, ActionStreams.toActions(sharedImageSelections)).share();
    }
}
