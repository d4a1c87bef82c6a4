/*
 * Maps a visible-state model to an Observable. A VisibleState3 has its LensId item ids collected,
 * and its result is a stream built from EmptyObservable through M, q0 with a ThrowingMapper5 over
 * the model, and a0 with the model. The IgnoredInputState instance is wrapped by Observable.k0,
 * and any other model throws vq8.
 */
package app.lens;

import com.belrorix.camerakit.internal.vq8;

import java.util.ArrayList;

public final class IdsSyncFunction<T, R> implements Function {

    public final LensSwitchTransformer source;

    public IdsSyncFunction(final LensSwitchTransformer presenter) {
        this.source = presenter;
    }

    @Override
    public Object a(Object input) {
        VisibleStateContainer model = (VisibleStateContainer) input;
        Preconditions6.i(model, "model");
        Observable result;
        // Only items that are CarouselLensItem reach the second loop, and among those only ids
        // that are LensId reach the ids list.
        if (model instanceof VisibleState3) {
            Iterable items = ((VisibleState3) model).items;
            ArrayList lensItems = new ArrayList<>();

            for (Object element : items) {
                if (element instanceof CarouselLensItem) {
                    lensItems.add(element);
                }
            }

            ArrayList ids = new ArrayList<>();
            for (CarouselLensItem lensItem : (ArrayList<CarouselLensItem>) lensItems) {
                ItemId itemId = lensItem.id;
                // Non-LensId ids are set to null here, so the null check below skips them.
                if (!(itemId instanceof LensId)) {
                    itemId = null;
                }
                LensId lensId = (LensId) itemId;
                if (lensId != null) {
                    ids.add(lensId);
                }
            }

            Preconditions6.i(ids, "ids");
            ((RunnerContainer) source.statisticsRepository).getClass();
            Observable<Object> idleStateObs = EmptyObservable.INSTANCE;
            Preconditions6.g(idleStateObs, "Observable.empty()");
            result = idleStateObs.M(1L).q0(new ThrowingMapper5<>(model)).a0(model);
        } else {
            // This branch accepts only the IgnoredInputState instance, compared with
            // Preconditions6.f.
            if (!Preconditions6.f(model, IgnoredInputState.instance)) {
                throw new vq8();
            }
            result = Observable.k0(model);
        }
        return result;
    }
}
