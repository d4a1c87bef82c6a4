package app.lens;

import java.util.concurrent.TimeUnit;

public final class ActivationLensSource<T, R> implements xn5 {
    public final CameraUseCaseCallable component;

    @Override
    public Object a(Object obj) {
        LensRequest request = (LensRequest) obj;
        Preconditions6.checkParameterNotNull(request, "activationAction");
        long timeoutMillis = this.component.relay.clock.now(TimeUnit.MILLISECONDS);

        ty6 lensCore = this.component.relay.lensCores.
                x0(new LensAssetLoader2<>(this, request,timeoutMillis)).
                M(1L).d(1).G0();
        Preconditions6.checkValueNotNull(lensCore, "lensCore\n               \u2026              .refCount()");
        LensQueryResult lensesObservable;
        lensesObservable = LensQueries.queryFirstLens(this.component.relay.lensRepository, request.lensId);
        MappingObservable mapped =
                new MappingObservable<>(lensesObservable, new LensRequestMapper2<>(this, lensCore));
        Preconditions6.checkValueNotNull(mapped, "lensRepository\n         \u2026                        }");
        SourcePairing pairing = SourcePairing.INSTANCE;
        ty6 lensIdSource = ty6.k0(request.lensId);
        Preconditions6.checkValueNotNull(lensIdSource, "just(activationAction.lensId)");
        pairing.getClass();
        Preconditions6.checkArgumentNotNull(lensIdSource, "source1");
        Preconditions6.checkArgumentNotNull(lensCore, "source2");
        Preconditions6.checkArgumentNotNull(mapped, "source3");
        return ty6.G(cc5.b(TripleCombiner.INSTANCE), false, BufferSizes.DEFAULT, lensIdSource, lensCore, mapped);
    }

    public ActivationLensSource(CameraUseCaseCallable component) {
        this.component = component;
    }
}
