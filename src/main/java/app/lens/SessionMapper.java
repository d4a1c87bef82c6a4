package app.lens;

public final class SessionMapper<T, R> implements Function {
    public final BaseHolder3 holder;

    @Override
    public Object apply(Object t) {
        LensCore lensCore = (LensCore) t;
        Preconditions6.checkNotNull(lensCore, "");
        SessionSpec spec = (SessionSpec) this.holder;
        return ((LensResolver) ((LensComponent) lensCore.component()).resolver.getValue()).fetchAsync(new SessionRequest(spec.first, spec.second));
    }

    public SessionMapper(BaseHolder3 holder) {
        this.holder = holder;
    }
}
