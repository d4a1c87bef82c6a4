package app.lens;

public final class NoOpRunnable implements Task {

  public static final NoOpRunnable INSTANCE = new NoOpRunnable();

  @Override
  public final void run() {}
}
