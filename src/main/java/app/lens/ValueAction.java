package app.lens;

public abstract class ValueAction extends ActionBase {
    public ValueAction(Rectangle rectangle, int i, ViewBuilderMarker viewBuilderMarker) {
        this((i & 1) != 0 ? Rectangle.DEFAULT : null);
    }

    public ValueAction(Rectangle rectangle) {
        super(null);
    }

    @Override
    public Object apply(Object obj) {
        Rectangle rectangle = (Rectangle) obj;
        Preconditions6.checkParameterNotNull(rectangle, "value");
        return this;
    }
}
