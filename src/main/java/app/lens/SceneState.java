package app.lens;

public abstract class SceneState {
    public SceneState() {
    }

    public SceneState(ViewBuilderMarker marker) {
        this();
    }
}
