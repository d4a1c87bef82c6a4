package app.lens;

public abstract class BaseTarget {

	public BaseTarget() {
	}

	public BaseTarget(ViewBuilderMarker viewBuilderMarker) {
		this();
	}

}
