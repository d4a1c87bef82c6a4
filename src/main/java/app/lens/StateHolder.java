package app.lens;

public final class StateHolder {
    public final Object holder = new EglLockToken();
}
