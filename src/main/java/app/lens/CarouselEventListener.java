package app.lens;

public interface CarouselEventListener extends ValueConsumer2<BaseEntity> {
}
