package app.lens;

public abstract class AbstractHolder2 {

	public AbstractHolder2() {
	}

	public AbstractHolder2(ViewBuilderMarker $constructor_marker) {
		this();
	}
}
