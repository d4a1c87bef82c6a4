package app.lens;

public abstract class BaseRequest3 implements SelfTyped<Rectangle, BaseRequest3> {

	public BaseRequest3(ViewBuilderMarker marker) {
		this();
	}

	public BaseRequest3() {
	}

}
