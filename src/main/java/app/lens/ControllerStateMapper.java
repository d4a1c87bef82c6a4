package app.lens;

public final class ControllerStateMapper<T, R> implements Function {
    public static final ControllerStateMapper INSTANCE = new ControllerStateMapper<>();

    @Override
    public Object a(Object o) {
        LensCore lensCore = (LensCore) o;
        Preconditions6.i(lensCore, "");
        return (LensResolver) ((LensesStateManager) lensCore.r()).secondaryFlow.getValue();
    }
}
