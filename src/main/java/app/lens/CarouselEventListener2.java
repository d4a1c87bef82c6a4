package app.lens;

public interface CarouselEventListener2 extends ListenerRegistry {
}
