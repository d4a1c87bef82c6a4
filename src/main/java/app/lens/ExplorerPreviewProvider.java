/*
 * Supplier that builds an explorer preview component on each get and wraps its outputs in an
 * OutputsPublisher. The constructor null-checks all three arguments up front, so get only has to
 * use the component supplier.
 */
package app.lens;

public final class ExplorerPreviewProvider implements Supplier {

  public final Supplier<ExplorerPreviewComponent> explorerPreviewComponent;

  public final CameraCustomActionUseCase cameraCustomActionUseCase;

  public final ExplorerCustomActionId explorerCustomActionId;

  public ExplorerPreviewProvider(
      Supplier<ExplorerPreviewComponent> explorerPreviewComponentBuildable,

      CameraCustomActionUseCase cameraCustomActionUseCase,
      ExplorerCustomActionId explorerCustomActionId) {
    Preconditions6.checkNotNull(
        explorerPreviewComponentBuildable, "explorerPreviewComponentBuildable");
    Preconditions6.checkNotNull(cameraCustomActionUseCase, "cameraCustomActionUseCase");
    Preconditions6.checkNotNull(explorerCustomActionId, "explorerCustomActionId");
    this.explorerPreviewComponent = explorerPreviewComponentBuildable;
    this.cameraCustomActionUseCase = cameraCustomActionUseCase;
    this.explorerCustomActionId = explorerCustomActionId;
  }

  @Override
  public Object get() {
    // The component supplier is called on every get, so each publisher is built from whatever
    // component it returns at that moment.
    ExplorerPreviewComponent component = explorerPreviewComponent.get();
    // share() makes the publisher's subscribers reuse a single subscription to the component's
    // previews instead of subscribing once each.
    Observable<Object> previewObservable = component.previews().share();
    TransferChannel cameraSessionHolder = component.transferChannel();
    return new OutputsPublisher(this, previewObservable, cameraSessionHolder);
  }
}
