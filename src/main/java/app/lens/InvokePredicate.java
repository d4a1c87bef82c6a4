package app.lens;

public final class InvokePredicate implements Predicate {

    public InvokePredicate(ParamFunction paramFunction) {
    }

    @Override
    public final boolean matches(Object p0) {
        Object invoke = com.belrorix.camerakit.internal.od1.t.a(p0);
        Preconditions6.checkNotNullExpressionValue(invoke, "invoke(...)");
        return ((Boolean) invoke).booleanValue();
    }
}
