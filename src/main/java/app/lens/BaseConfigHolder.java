package app.lens;

public abstract class BaseConfigHolder {

    public BaseConfigHolder() {
    }

    public BaseConfigHolder(ViewBuilderMarker marker) {
        this();
    }

}
