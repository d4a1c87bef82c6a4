package app.lens;

public final class EglLockToken {
    @Override
    public String toString() {
        return "[MediaEngine EGL lock]";
    }
}
