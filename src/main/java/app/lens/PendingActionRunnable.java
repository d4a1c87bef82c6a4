package app.lens;

public final class PendingActionRunnable implements Task {
  public final ArBarLensBuilder owner;

  public PendingActionRunnable(ArBarLensBuilder owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    owner.cameraUseCase.events().accept(NoneState8.INSTANCE);
  }
}
