package app.lens;

public abstract class BaseHolder5 {
	public BaseHolder5() {
	}

	public BaseHolder5(ViewBuilderMarker viewBuilderMarker0) {
		this();
	}
}
