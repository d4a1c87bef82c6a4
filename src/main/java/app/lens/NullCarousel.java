package app.lens;

public final class NullCarousel extends BaseCarousel {

	public static final NullCarousel INSTANCE = new NullCarousel();

	public NullCarousel() {
		super(null);
	}
}
