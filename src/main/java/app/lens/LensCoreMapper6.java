package app.lens;

public final class LensCoreMapper6<T, R> implements xn5 {
    public final LensUseCaseBinder useCase;

    public LensCoreMapper6(LensUseCaseBinder lensSessionBinder) {
        this.useCase = lensSessionBinder;
    }

    @Override
    public Object a(Object obj) {
        LensCore lensCore = (LensCore) obj;
        Preconditions6.checkParameter(lensCore, "lensCore");
        Observable2 ofType = this.useCase.scope.useCase.outputs().ofType(ShownState2.class);
        Preconditions6.checkNotNull(ofType, "ofType(R::class.java)");
        Observable2 map = ofType.map(new ResultMapper24<>(this, lensCore));
        Preconditions6.checkExpression(map, "useCase.outputs\n        \u2026                        }");
        return Rx.wrap(map);
    }
}
