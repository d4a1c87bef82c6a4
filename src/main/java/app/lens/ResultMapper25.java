package app.lens;

import com.belrorix.camerakit.internal.vq8;

public final class ResultMapper25<T, R> implements Function {
    public ResultMapper25(ExplorerPresenter explorerPresenter) {
    }

    @Override
    public Object apply(Object obj) {
        SceneState sceneState = (SceneState) obj;
        Preconditions6.checkParameterNotNull(sceneState, "result");
        if (sceneState instanceof EmptyState17) {
            return EmptyObservable3.EMPTY;
        }
        throw new vq8();
    }
}
