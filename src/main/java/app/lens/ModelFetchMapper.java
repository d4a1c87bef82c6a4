package app.lens;

import app.lens.xn5;

public final class ModelFetchMapper<T, R> implements xn5 {
    public final CameraScreenPresenter action;

    public ModelFetchMapper(CameraScreenPresenter cameraScreenPresenter) {
        this.action = cameraScreenPresenter;
    }

    @Override
    public final Object a(Object obj) {
        LensModel model = (LensModel) obj;
        Preconditions6.requireParam(model, "model");
        return LensQueries.queryFirstLens(this.action.lensRepository, model.key).w(new ViewEventAction<>(this));
    }
}
