package app.lens;

public final class SourceWrapper implements Marker47 {

	public final CarouselEventListener2 source;

	public SourceWrapper(CarouselEventListener2 source) {
		this.source = source;
	}
}
