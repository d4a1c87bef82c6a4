package app.lens;

public final class StateProvider {
    public final RenderInfo getState() {
        return RenderInfo.DEFAULT;
    }
}
