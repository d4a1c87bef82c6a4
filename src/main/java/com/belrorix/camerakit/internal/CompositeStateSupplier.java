/*
 * Builds a shared stream of carousel states for the lens carousel. Camera-facing changes from the
 * camera lifecycle are folded into flip events, and a lens list read from the repository is
 * combined with custom carousel actions. The combined values are merged with events mapped from
 * the lenses input and expanded through CombinedStateMapper. The results are reduced by
 * StateReducer into a running CarouselState starting from an empty seed, then mapped once more and
 * replayed to subscribers. The lenses input is replayed and shared, so every branch that reads it
 * uses one upstream subscription.
 */
package com.belrorix.camerakit.internal;

import java.util.List;

import app.lens.AbstractAssetHolder;
import app.lens.AllQueryCriteria;
import app.lens.BinaryOpAdapter;
import app.lens.BothHaveXd6Comparator;
import app.lens.CameraFlipEvent2;
import app.lens.CarouselItems;
import app.lens.CarouselState;
import app.lens.CarouselStateMapper2;
import app.lens.ClassCaster;
import app.lens.CombinedStateMapper;
import app.lens.ConstantMapper15;
import app.lens.CustomAction;
import app.lens.DeferredSourceObservable;
import app.lens.EmptyHolder8;
import app.lens.FloatValue;
import app.lens.InstanceOfFilter4;
import app.lens.InstanceOfPredicate;
import app.lens.LensCarouselSource;
import app.lens.LensEventFilter;
import app.lens.LensStreams;
import app.lens.NoArgFunction;
import app.lens.Observable2;
import app.lens.Preconditions6;
import app.lens.RetryWhenObservable;
import app.lens.SourcePairing;
import app.lens.TakeWhileObservable;
import app.lens.TimedSwitchSource;
import app.lens.Unspecified;
import app.lens.ValueUnwrapper;

public final class CompositeStateSupplier extends LambdaBase implements NoArgFunction {
    public final LensCarouselSource dependencies;

    public CompositeStateSupplier(LensCarouselSource lensCarouselSource) {
        super(0);
        dependencies = lensCarouselSource;
    }

    @Override
    public Object get() {
        // Repeated lifecycle values are dropped first, so only real changes can produce
        // camera-facing values below.
        Observable2 ty = dependencies.cameraLifecycle.distinctUntilChanged();
        Preconditions6.checkNotNullExpressionValue(ty, "cameraLifecycle\n        …  .distinctUntilChanged()");
        InstanceOfPredicate l = InstanceOfPredicate.INSTANCE;
        Observable2 ty1 = new TakeWhileObservable<>(ty, l)
                .map(new ClassCaster<>(AbstractAssetHolder.class));
        Preconditions6.checkNotNullExpressionValue(ty1, "this.filter { it is R }.cast(R::class.java)");
        Observable2 ty2 = ty1
                .map(ValueUnwrapper.INSTANCE);
        Preconditions6.checkNotNullExpressionValue(ty2, "cameraLifecycle\n        … .map { it.cameraFacing }");
        EmptyHolder8 d = CameraFlipEvent2.EMPTY;
        // FlipEventMerger folds each facing value into the previous flip event, starting from
        // INITIAL. skip(1) discards the first item, the seed, so only events derived from real
        // facing values go on.
        Observable2 ty3 = ty2.scan(
                CameraFlipEvent2.INITIAL,
                new BinaryOpAdapter(FlipEventMerger.INSTANCE)).skip(1L);
        // Replayed with a buffer of one and reference-counted, so the several consumers below
        // share one subscription to the lenses input and a late subscriber gets the latest value
        // at once.
        Observable2 ty4 = dependencies.lensesSubject
                .observableInput().replay(1).refCount();
        Preconditions6.checkNotNullExpressionValue(ty4, "observableInput()\n      …)\n            .refCount()");
        LensEventFilter a1 = LensEventFilter.INSTANCE;
        TakeWhileObservable n = new TakeWhileObservable<>(ty4, a1);
        InstanceOfFilter4 a2 = InstanceOfFilter4.INSTANCE;
        TakeWhileObservable n1 = new TakeWhileObservable<>(ty4, a2);
        FloatValue fm = dependencies.lensRepository
                .query(AllQueryCriteria.INSTANCE);
        // getClass() on a null query result would throw NullPointerException here, before the
        // result is wrapped.
        fm.getClass();
        // The repository query is deferred until subscription and cut off by takeUntil when n
        // emits; RetryWhenObservable wraps it with n1 handed in through ConstantMapper15.
        Observable2 ty5 = new DeferredSourceObservable<>(fm).takeUntil(n);
        RetryWhenObservable b = new RetryWhenObservable<>(
                ty5,
                new ConstantMapper15<>(n1));
        // Seeded with DefaultDispatcher.INSTANCE, so combineLatest below has a lens-list value
        // before the repository query produces one.
        Observable2 ty7 = new TimedSwitchSource<>(b, n1).startWith(DefaultDispatcher.INSTANCE);
        Preconditions6.checkNotNullExpressionValue(ty7, "lensRepository.query(Len…rtWith(emptyList<Lens>())");
        Observable2 ty8 = ty7;
        LensProviderType lensProviderType = LensProviderType.LOOKSERY;
        // Custom actions are seeded the same way and deduplicated, so the combination does not
        // wait for this repository either.
        Observable2<List<CustomAction>> ty9 = dependencies.carouselCustomActionRepository
                .query(Unspecified.INSTANCE).startWith(DefaultDispatcher.INSTANCE).distinctUntilChanged();
        Preconditions6.checkNotNullExpressionValue(ty9, "carouselCustomActionRepo…  .distinctUntilChanged()");
        Observable2 ty10 = LensStreams.combineLensesAndActions(ty8, ty9);
        SourcePairing a3 = SourcePairing.INSTANCE;
        Preconditions6.checkNotNullExpressionValue(ty3, "cameraFlips");
        // combineLatest emits once the flips, the lenses-with-actions stream and the list
        // transformer have each produced a value, then on every later change. That output is
        // merged with the mapped lens events, each item is expanded with access to the shared
        // lenses input, and consecutive items that BothHaveXd6Comparator judges equal are dropped.
        Observable2 ty11 = Observable2.merge(
                a3.combineLatest(
                        ty3,
                        ty10,
                        dependencies.lensesListTransformer
                ),
                LensStreams.mapLensEvents(ty4))
            .flatMap(new CombinedStateMapper<>(ty4))
            .distinctUntilChanged(BothHaveXd6Comparator.INSTANCE);
        Preconditions6.checkNotNullExpressionValue(ty11, "Observables.combineLates…ctivate\n                }");
        DefaultDispatcher dispatcher = DefaultDispatcher.INSTANCE;
        // Seed for the reducer: dispatcher placeholders, EmptyState, an empty CarouselItems, null
        // for the two nullable fields and false for the flag. The skip(1) below keeps this seed
        // from reaching subscribers.
        CarouselState xq1 = new CarouselState(
                dispatcher,
                dispatcher,
                dispatcher,
                dispatcher,
                EmptyState.INSTANCE,
                new CarouselItems(dispatcher),
                null,
                false,
                null);
        // The reducer receives this supplier and combines each event with the previous state into
        // the next state.
        StateReducer r = new StateReducer(this);
        Observable2 ty12 = ty11.scan(xq1, new BinaryOpAdapter(r)).skip(1L);
        Preconditions6.checkNotNullExpressionValue(ty12, "compositeEvents\n        …e(previousState, event) }");
        Observable2 ty13 = ty12.flatMap(CarouselStateMapper2.INSTANCE);
        Preconditions6.checkNotNullExpressionValue(ty13, "compositeEvents\n        …      }\n                }");
        // replay(1).refCount() shares one pipeline among all subscribers, hands each new one the
        // latest state and keeps the pipeline running only while at least one subscriber remains.
        return ty13.replay(1).refCount();
    }
}
