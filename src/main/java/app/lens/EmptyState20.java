package app.lens;

public final class EmptyState20 extends LensBaseState {
	public static final EmptyState20 INSTANCE = new EmptyState20();

	public EmptyState20() {
		super(null);
	}
}
