package app.lens;

public interface CarouselConfigCallback extends ValueCallback<CarouselConfiguration> {
}
