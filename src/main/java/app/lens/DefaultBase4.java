package app.lens;

public abstract class DefaultBase4 extends BaseHolder {
	public DefaultBase4() {
		super(null);
	}

	/**
	 * The marker is ignored; this delegates to the no-argument constructor.
	 */
	public DefaultBase4(ConstructorMarker marker) {
		this();
	}
}
