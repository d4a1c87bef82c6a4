package app.lens;

public final class VisibilityMapper2<T, R> implements Function {
    public final AbstractSupport source;

    @Override
    public Object a(Object obj) {
        Boolean isVisible = (Boolean) obj;
        Preconditions6.checkNotNullParameter(isVisible, "");
        return isVisible.booleanValue() ? NoopEffect.INSTANCE : new ActivatedState4(((UnlockAction) source).lensId);
    }

    public VisibilityMapper2(AbstractSupport support) {
        this.source = support;
    }
}
