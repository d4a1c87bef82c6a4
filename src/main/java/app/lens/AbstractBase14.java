package app.lens;

public abstract class AbstractBase14 {
    public AbstractBase14() {
    }

    public AbstractBase14(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
