package app.lens;

import com.belrorix.camerakit.internal.FirstValueSupplier;

public final class SelectedLensStatusSource implements MediaSourceMarker {

  public final LazyValue status;
  public final Observable2<OriginType> selectedLens;
  public final LensListProvider2 lensRepository;
  public final ContentSourceFactory lensDownloadStatusProvider;

  public SelectedLensStatusSource(Observable2<OriginType> selectedLens, LensListProvider2 lensRepository, ContentSourceFactory lensDownloadStatusProvider) {
    super();
    Preconditions6.checkNotNull(selectedLens, "selectedLens");
    Preconditions6.checkNotNull(lensRepository, "lensRepository");
    Preconditions6.checkNotNull(lensDownloadStatusProvider, "lensDownloadStatusProvider");
    this.selectedLens = selectedLens;
    this.lensRepository = lensRepository;
    this.lensDownloadStatusProvider = lensDownloadStatusProvider;
    this.status = LazyFactory.createLazyDefault(new FirstValueSupplier(this));
  }

  @Override
  public Observable2<BaseHolder6> getStatus() {
    return (Observable2<BaseHolder6>) this.status.getValue();
  }
}
