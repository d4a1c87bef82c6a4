package app.lens;

public abstract class AbstractBaseController {
    public AbstractBaseController() {
    }

    public AbstractBaseController(ViewBuilderMarker marker) {
        this();
    }
}
