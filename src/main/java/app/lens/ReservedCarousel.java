package app.lens;

public final class ReservedCarousel {

}
