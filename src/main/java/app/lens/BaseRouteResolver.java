package app.lens;

public abstract class BaseRouteResolver extends PlaceholderBase2 {
    public abstract Route resolve();

    public BaseRouteResolver(ViewBuilderMarker viewBuilderMarker) {
        this();
    }

    public BaseRouteResolver() {
        super(null);
    }
}
