package app.lens;

import com.belrorix.camerakit.internal.SelectionTag;
import com.belrorix.camerakit.internal.UnknownResultException;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CarouselStateMapper2<T, R> implements xn5 {
    public static final CarouselStateMapper2 INSTANCE = new CarouselStateMapper2<>();

    @Override
    public Object a(Object obj) {
        Observable2 withSelectedLens;
        CarouselState state = (CarouselState) obj;
        Preconditions6.i(state, "state");
        if (state.intent instanceof DeactivateEvent2) {
            withSelectedLens = Observable2.k0(new DeactivationResult(((DeactivateEvent2) state.intent).tag));
        } else if (state.intent instanceof IdleState19) {
            withSelectedLens = Observable2.k0(new NoSelectionResult(state.lenses, state.pinnedLenses, state.customActions, state.metadata(), ((IdleState19) state.intent).tag));
        } else if (state.intent instanceof SelectLens) {
            if (state.externalSelection) {
                LensId lensId = state.externalLensId;
                if (lensId != null) {
                    withSelectedLens = Observable2.k0(new WithSelectedLens(lensId, state.lenses, state.pinnedLenses, state.customActions, state.metadata(), SelectionTag.EXTERNAL));
                    Preconditions6.g(withSelectedLens, "just(CarouselUseCase.Res\u2026                       ))");
                } else {
                    withSelectedLens = Observable2.k0(new NoSelectionResult(state.lenses, state.pinnedLenses, state.customActions, state.metadata(), SelectionTag.EXTERNAL));
                    Preconditions6.g(withSelectedLens, "just(CarouselUseCase.Res\u2026                       ))");
                }
            } else if (LensScheduleFormatter.findMatching(ListJoins.u(state.pinnedLenses, state.lenses), ((SelectLens) state.intent).lensId) != null) {
                withSelectedLens = Observable2.k0(new WithSelectedLens(((SelectLens) state.intent).lensId, state.lenses, state.pinnedLenses, state.customActions, state.metadata(), ((SelectLens) state.intent).tag));
            } else if (LensScheduleFormatter.findMatching(state.otherLenses, ((SelectLens) state.intent).lensId) != null) {
                withSelectedLens = Observable2.k0(new NoSelectionResult(state.lenses, state.pinnedLenses, state.customActions, state.metadata(), ((SelectLens) state.intent).tag));
            } else {
                withSelectedLens = EmptyObservable3.EMPTY;
            }
        } else if (state.intent instanceof SelectFirstLens) {
            List lenses = state.lenses;
            Preconditions6.i(lenses, "$this$firstOrNull");
            RequestConfig first = (RequestConfig) (lenses.isEmpty() ? null : lenses.get(0));
            if (first != null) {
                withSelectedLens = Observable2.k0(new WithSelectedLens(first.lensId, state.lenses, state.pinnedLenses, state.customActions, state.metadata(), ((SelectFirstLens) state.intent).tag));
            } else {
                withSelectedLens = EmptyObservable3.EMPTY;
            }
        } else if (state.intent instanceof SelectCustomAction) {
            List<CustomAction> list = state.customActions;
            boolean z = false;
            if (!(list instanceof Collection) || !list.isEmpty()) {
                Iterator<CustomAction> it4 = list.iterator();
                while (true) {
                    if (!it4.hasNext()) {
                        break;
                    } else if (Preconditions6.f(it4.next().id, ((SelectCustomAction) state.intent).actionId)) {
                        z = true;
                        break;
                    }
                }
            }
            if (z) {
                withSelectedLens = Observable2.k0(new CustomActionResult(((SelectCustomAction) state.intent).actionId, state.lenses, state.pinnedLenses, state.customActions, state.metadata(), ((SelectCustomAction) state.intent).tag));
                Preconditions6.g(withSelectedLens, "just(CarouselUseCase.Res\u2026                       ))");
            } else {
                withSelectedLens = Observable2.k0(new NoSelectionResult(state.lenses, state.pinnedLenses, state.customActions, state.metadata(), ((SelectCustomAction) state.intent).tag));
                Preconditions6.g(withSelectedLens, "just(CarouselUseCase.Res\u2026                       ))");
            }
        } else if (state.intent == null) {
            withSelectedLens = EmptyObservable3.EMPTY;
        } else {
            throw new UnknownResultException();
        }
        return withSelectedLens;
    }
}
