package app.lens;

public final class ExplorerState extends BaseMediaTask {

	public static final app.lens.ExplorerState INSTANCE;

	public ExplorerState() {
		super(null);
	}

	@Override
	public String toString() {
		return "Explorer";
	}

	static {
		ExplorerState explorerState = new ExplorerState();
		INSTANCE = explorerState;
	}

}
