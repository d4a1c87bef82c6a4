package app.lens;

public final class EmptyState extends StateBase {

  public static final EmptyState INSTANCE = new EmptyState();

  public EmptyState() {
    super(null);
  }

}
