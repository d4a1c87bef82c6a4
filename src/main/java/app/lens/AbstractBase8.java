package app.lens;

public abstract class AbstractBase8 {
	public AbstractBase8() {
	}

	public AbstractBase8(ViewBuilderMarker $constructor_marker) {
		this();
	}
}
