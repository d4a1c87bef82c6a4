package app.lens;

public abstract class BaseSourceSession extends SealedBase {

	public BaseSourceSession(Rectangle source, ViewBuilderMarker marker) {
        this(source);
    }

	public BaseSourceSession(Rectangle source) {
        super(null);
	}

	public abstract Rectangle getSource();
}
