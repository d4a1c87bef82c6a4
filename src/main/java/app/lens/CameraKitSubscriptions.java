package app.lens;

public final class CameraKitSubscriptions implements ObservableSourceProvider {

  public final LensControlFactory lensCore;

  public CameraKitSubscriptions(LensControlFactory lensCore) {
    this.lensCore = lensCore;
  }

  @Override
  public ActiveSubscription getScheduler() {
    Observable2 allRequests = lensCore.interfaceControl.map(InterfaceControlFilter.INSTANCE);
    Preconditions6.checkValueNotNull(allRequests, "lensCore\n               \u2026ceProcessor.allRequests }");
    com.belrorix.camerakit.internal.jx0 requestType = com.belrorix.camerakit.internal.jx0.LOOKSERY;
    Observable2 lookseryRequests = allRequests.map(AttachAppearanceMapper.INSTANCE);
    Preconditions6.checkValueNotNull(lookseryRequests, "lensCore\n               \u2026  }\n                    }");
    ActiveSubscription importAction = lookseryRequests
        .subscribeOn(lensCore.qualifiedSchedulers.scheduler())
        .observeOn(lensCore.qualifiedSchedulers.scheduler())
        .subscribe(lensCore.externalControlAppearanceActionConsumer);
    Preconditions6.checkValueNotNull(importAction, "lensCore\n               \u2026AppearanceActionConsumer)");
    return importAction;
  }

  @Override public Observable2<Object> getObservable() {
    return ObservableFactory.fromSource(this);
  }
}
