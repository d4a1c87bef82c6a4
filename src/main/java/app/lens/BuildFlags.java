package app.lens;

public abstract class BuildFlags {
	public static final boolean DEBUG;

	static {
		DEBUG = false;
	}
}
