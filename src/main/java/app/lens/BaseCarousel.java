package app.lens;

public abstract class BaseCarousel {
    public BaseCarousel() {
    }

    public BaseCarousel(ConstructorMarker marker) {
        this();
    }
}
